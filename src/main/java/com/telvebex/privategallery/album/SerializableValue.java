/*
 * Abstract serializable type whose subclasses supply getValue and isReady.
 */
package com.telvebex.privategallery.album;

import java.io.Serializable;

public abstract class SerializableValue implements Serializable {
    public abstract Object getValue();

    public abstract boolean isReady();
}
