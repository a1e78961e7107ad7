package com.telvebex.privategallery.album;

public abstract class SchedulerSupplierHolder {
    /**
     * Created once at class initialization and shared by all users.
     */
    public static final SchedulerSupplier INSTANCE = new SchedulerSupplier();
}
