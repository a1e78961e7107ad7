/*
 * Supplies the simple class name of the bound receiver as a Kotlin property reference.
 */
package com.telvebex.privategallery.album;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.reflect.KCallable;

public final class SimpleNameReference extends PropertyReference0Impl implements Supplier {
    @Override
    public final KCallable computeReflected() {
        // Returns this reference itself as its reflected form.
        Reflection.FACTORY.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        // For an ArrayList receiver this yields "ArrayList"; a null receiver throws
        // NullPointerException.
        return this.receiver.getClass().getSimpleName();
    }

    public SimpleNameReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
