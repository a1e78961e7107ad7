package com.telvebex.privategallery.album;

public abstract class SingleSchedulerHolder {
    /**
     * Created once at class initialization and shared by all users.
     */
    public static final SingleSchedulerSupplier INSTANCE = new SingleSchedulerSupplier();
}
