/*
 * Base for Kotlin one-receiver property references. computeReflected returns the object itself, so
 * getReflected yields this reference, and invoke reads the property value through get for the
 * given receiver.
 */
package com.telvebex.privategallery.album;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;

public abstract class ReflectiveAdapter extends PropertyReference1 {
    /**
     * Passes the bound receiver, the owner class, the property name, the JVM signature and the
     * flags to PropertyReference1.
     */
    public ReflectiveAdapter(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public KProperty1.Getter getGetter() {
        ((KProperty1) getReflected()).getGetter();
        return null;
    }

    @Override
    public KCallable computeReflected() {
        // null check on the reflection factory
        Reflection.FACTORY.getClass();
        return this;
    }

    public KProperty.Getter getGetterCompat() {
        getGetter();
        return null;
    }

    @Override
    public Object getDelegate(Object obj) {
        return ((KProperty1) getReflected()).getDelegate(obj);
    }

    @Override
    public Object invoke(Object obj) {
        // Calling the reference as a function returns the property's value for the receiver.
        return get(obj);
    }
}
