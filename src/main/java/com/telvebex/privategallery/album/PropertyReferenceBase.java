package com.telvebex.privategallery.album;

/**
 * Property reference whose getter, setter and delegate lookups go through the reflected object.
 */
public abstract class PropertyReferenceBase extends CallableRef implements MutablePropertyInfo {
    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public PropertyGetterView getGetterView() {
        getGetter();
        return null;
    }
    @Override
    public PropertyGetter getGetter() {
        ((MutablePropertyInfo)getReflected()).getGetter();
        return null;
    }

    public PropertySetterView getSetterView() {
        getSetter();
        return null;
    }
    @Override
    public PropertySetter getSetter() {
        ((MutablePropertyInfo)getReflected()).getSetter();
        return null;
    }

    @Override
    public ReflectedCallable computeReflected() {
        // Returns this same reference as its reflected form.
        ReflectionHolder.FACTORY.getClass();
        return this;
    }
    @Override
    public Object getDelegate(Object receiver) {
        // Casts the reflected object to MutablePropertyInfo, which throws ClassCastException if it
        // is some other type.
        return ((MutablePropertyInfo)getReflected()).getDelegate(receiver);
    }

    @Override
    public Object invoke(Object receiver) {
        // Calling the reference with a receiver reads the property's value through get.
        return get(receiver);
    }
}
