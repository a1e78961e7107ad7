package com.telvebex.privategallery.album;

public interface PropertyValueReader {
    /**
     * Reads the value of the given property from the given object.
     */
    Object getValue(Object object, PropertyHandle property);
}
