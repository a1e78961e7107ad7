package com.telvebex.privategallery.album;

public abstract class OverrideHolder {
    /**
     * Created once at class initialization and shared by all users.
     */
    public static final IoSchedulerSupplier INSTANCE = new IoSchedulerSupplier();
}
