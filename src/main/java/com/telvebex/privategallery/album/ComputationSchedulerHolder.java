package com.telvebex.privategallery.album;

public abstract class ComputationSchedulerHolder {
    /**
     * Created once at class initialization and shared by all users.
     */
    public static final ComputationSupplier INSTANCE = new ComputationSupplier();
}
