/*
 * Holds one Context, set once at construction, for other code to read.
 */
package com.telvebex.privategallery.album;

import android.content.Context;

public final class ApplicationContextModule {
    public final Context application;

    public ApplicationContextModule(Context application) {
        this.application = application;
    }
}
