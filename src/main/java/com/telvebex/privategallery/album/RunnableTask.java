package com.telvebex.privategallery.album;

public final class RunnableTask extends TimedTask {
    public final Runnable task;

    public RunnableTask(Runnable runnable, long time, boolean blocking) {
        super(time, blocking);
        this.task = runnable;
    }

    @Override
    public final void run() {
        task.run();
    }

    /**
     * The class name and the identity hash code help tell apart tasks that wrap runnables of
     * the same class.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("Task[");
        builder.append(this.task.getClass().getSimpleName());
        builder.append('@');
        builder.append(Integer.toHexString(System.identityHashCode(task)));

        builder.append(", ");
        builder.append(this.time);
        builder.append(", ");
        builder.append(this.blocking ? "Blocking" : "Non-blocking");
        builder.append(']');
        return builder.toString();
    }
}
