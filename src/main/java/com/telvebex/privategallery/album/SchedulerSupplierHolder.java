package com.telvebex.privategallery.album;

public abstract class SchedulerSupplierHolder {
    /**
     * Caches RxJava's new-thread scheduler in one static field, created when the class loads.
     */
    public static final io.reactivex.rxjava3.core.Scheduler INSTANCE = io.reactivex.rxjava3.schedulers.Schedulers.newThread();

}
