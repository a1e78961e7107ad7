/*
 * Single-method contract with the shape of Kotlin's delegated-property getter: receiver and
 * property in, value out.
 */
package com.telvebex.privategallery.album;

import kotlin.reflect.KProperty;

public interface PropertyValueReader {
    Object getValue(Object object, KProperty property);
}
