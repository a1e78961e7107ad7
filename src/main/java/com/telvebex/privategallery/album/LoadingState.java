package com.telvebex.privategallery.album;

/**
 * Reminder screen state before the first list arrives; ReminderListCollector shows the progress
 * bar for it. A singleton, compared with INSTANCE.
 */
public final class LoadingState implements ReminderState {
    public static final LoadingState INSTANCE = new LoadingState();

    /**
     * A private constructor keeps INSTANCE the only one, so identity comparison holds.
     */
    private LoadingState() {
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
