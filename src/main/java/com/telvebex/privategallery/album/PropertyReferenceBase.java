/*
 * Base for mutable one-argument property references built from receiver, owner class, name,
 * signature and flags. Delegate lookup goes through the reflected form, and invoking the reference
 * reads the property with get.
 */
package com.telvebex.privategallery.album;

import kotlin.jvm.internal.MutablePropertyReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;

public abstract class PropertyReferenceBase extends MutablePropertyReference implements KMutableProperty1 {
    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public KProperty.Getter getGetterView() {
        getGetter();
        return null;
    }
    @Override
    public KProperty1.Getter getGetter() {
        ((KMutableProperty1)getReflected()).getGetter();
        return null;
    }

    public KMutableProperty.Setter getSetterView() {
        getSetter();
        return null;
    }
    @Override
    public KMutableProperty1.Setter getSetter() {
        ((KMutableProperty1)getReflected()).getSetter();
        return null;
    }

    @Override
    public KCallable computeReflected() {
        // The getClass call throws NullPointerException if Reflection.FACTORY is null; otherwise
        // the reference returns itself as its reflected callable.
        Reflection.FACTORY.getClass();
        return this;
    }
    @Override
    public Object getDelegate(Object receiver) {
        // Casts the reflected object to KMutableProperty1, which throws ClassCastException if it
        // is some other type.
        return ((KMutableProperty1)getReflected()).getDelegate(receiver);
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }
}
