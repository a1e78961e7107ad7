package com.telvebex.privategallery.album;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class Reflection {
    public static final ReflectionFactory FACTORY;

    static {
        ReflectionFactory coroutineDebugRenderer = null;
        try {
            // The full Kotlin reflection factory is used when it can be loaded. Any load or cast
            // failure leaves the plain ReflectionFactory.
            coroutineDebugRenderer = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        FACTORY = coroutineDebugRenderer == null ? new ReflectionFactory() : coroutineDebugRenderer;
    }

    /**
     * Always returns a new ClassReference whichever factory was chosen.
     */
    public static ClassReference kotlinClass(Class cls) {
        FACTORY.getClass();
        return new ClassReference(cls);
    }
}
