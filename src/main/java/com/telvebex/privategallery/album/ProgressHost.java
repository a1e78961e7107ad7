package com.telvebex.privategallery.album;

/**
 * A screen that shows a job's outcome to the person: a message, a warning or an error (HostMessageJob
 * picks one by its mode).
 */
public interface ProgressHost {
    /**
     * Each method takes the full text to show. The severity is chosen by which method is called.
     */
    void showMessage(String message);

    void showWarning(String message);

    void showError(String message);
}
