/*
 * Base for Kotlin property references with no bound receiver; subclasses pass only the owning
 * class, the property name and its signature.
 */
package com.telvebex.privategallery.album;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference;

public abstract class PropertyReferenceAdapter extends PropertyReference {

    public PropertyReferenceAdapter(Class clazz, String name, String signature) {
        super(CallableReference.NO_RECEIVER, clazz, name, signature, 0);
    }
}
