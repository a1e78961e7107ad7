/*
 * Kotlin property reference for a two-receiver property named dataStore, whose getter takes an
 * Android Context and returns a DataStore.
 */
package com.telvebex.privategallery.album;

import kotlin.jvm.internal.PropertyReference2Impl;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty2;

public final class DataStoreAccessor extends PropertyReference2Impl {

    public DataStoreAccessor(Class cls) {
        // The owner class, the property name and the JVM getter signature are recorded in
        // PropertyReference2Impl.
        super(cls, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    @Override
    public final KCallable computeReflected() {
        // null check on the reflection factory
        Reflection.FACTORY.getClass();
        // Returning the reference itself makes getReflected yield this same object.
        return this;
    }

    public final void callGetDataStore() {
        ((DataStoreAccessor)((KProperty2) getReflected())).callGetDataStore();
    }

    @Override
    public final Object invoke(Object receiver, Object context) {
        callGetDataStore();
        throw null;
    }
}
