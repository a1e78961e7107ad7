package com.telvebex.privategallery.album;

public interface ClassHolder extends Typed {

    /**
     * Returns a raw Class, so callers get no generic type checking.
     */
    Class getType();
}
