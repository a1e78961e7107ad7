package com.telvebex.privategallery.album;

/**
 * Adapter that forwards single-receiver property calls to the reflected property and routes invoke
 * through get.
 */
public abstract class ReflectiveAdapter extends PropertyReferenceBase implements Property1 {
    public ReflectiveAdapter(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public Property1Getter getGetter() {
        ((Property1) getReflected()).getGetter();
        // The getter lookup runs on the reflected property for its side effects, but this method
        // always returns null.
        return null;
    }

    @Override
    public ReflectedCallable computeReflected() {
        // null check on the reflection factory
        ReflectionSupport.factory.getClass();
        return this;
    }

    public PropertyGetter getGetterCompat() {
        getGetter();
        return null;
    }

    @Override
    public Object getDelegate(Object obj) {
        // Delegate lookup is always forwarded to the reflected property; this object keeps no
        // delegate of its own.
        return ((Property1) getReflected()).getDelegate(obj);
    }

    @Override
    public Object invoke(Object obj) {
        return get(obj);
    }
}
