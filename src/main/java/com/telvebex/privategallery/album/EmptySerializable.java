/*
 * Serializable with no fields, exposed through a shared INSTANCE.
 */
package com.telvebex.privategallery.album;

import java.io.Serializable;

public final class EmptySerializable implements Serializable {
    public static final EmptySerializable INSTANCE = new EmptySerializable();
}
