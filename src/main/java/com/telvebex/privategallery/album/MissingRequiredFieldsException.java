/*
 * Unchecked exception with one fixed message and no cause; it carries no names of fields.
 */
package com.telvebex.privategallery.album;

public final class MissingRequiredFieldsException extends RuntimeException {
    public MissingRequiredFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
