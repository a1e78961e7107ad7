package com.telvebex.privategallery.album;

public abstract class PropertyReferenceAdapter extends BasePropertyReference {

    public PropertyReferenceAdapter(Class clazz, String name, String signature) {
        // Passes NO_RECEIVER and 0 flags, giving an unbound reference.
        super(NoReceiverHolder.NO_RECEIVER, clazz, name, signature, 0);
    }
}
