/*
 * Exposes a FirebasePerformance_Factory through ComponentProvider. get forwards each call straight
 * to the factory and stores nothing itself.
 */
package com.telvebex.privategallery.album;

import com.google.firebase.perf.FirebasePerformance_Factory;

public final class FirebasePerformanceProvider implements ComponentProvider {
    public final FirebasePerformance_Factory factory;

    public FirebasePerformanceProvider(FirebasePerformance_Factory firebasePerformance_Factory) {
        this.factory=firebasePerformance_Factory;
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }
}
