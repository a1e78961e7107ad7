package com.telvebex.privategallery.album;

public abstract class Reflection {
    public static final CoroutineDebugRenderer FACTORY;

    static {
        CoroutineDebugRenderer coroutineDebugRenderer = null;
        try {
            // The full Kotlin reflection factory is used when it can be loaded. Any load or cast
            // failure leaves the plain CoroutineDebugRenderer.
            coroutineDebugRenderer = (CoroutineDebugRenderer) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        FACTORY = coroutineDebugRenderer == null ? new CoroutineDebugRenderer() : coroutineDebugRenderer;
    }

    /**
     * Always returns a new ClassReference whichever factory was chosen.
     */
    public static ClassReference kotlinClass(Class cls) {
        FACTORY.getClass();
        return new ClassReference(cls);
    }
}
