package com.telvebex.privategallery.album;

/**
 * Property reference bound to no receiver for the dataStore extension getter, identified by its
 * JVM signature.
 */
public final class DataStoreAccessor extends PropertyReferenceBase implements Property2 {

    public DataStoreAccessor(Class cls) {
        super(CallableReferenceBase.NO_RECEIVER, cls, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // null check on the reflection factory
        ReflectionSupport.factory.getClass();
        return this;
    }

    public final void callGetDataStore() {
        ((DataStoreAccessor)((Property2) getReflected())).callGetDataStore();
    }

    @Override
    public final Object invoke(Object receiver, Object context) {
        callGetDataStore();
        // Invoking always ends by throwing, since throw null raises a NullPointerException after
        // the call.
        throw null;
    }
}
