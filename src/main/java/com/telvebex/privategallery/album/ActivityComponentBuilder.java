package com.telvebex.privategallery.album;

import android.app.Activity;

/**
 * Builder of the per-activity component (Hilt's ActivityComponentBuilder role): the activity is
 * set first, then build() creates the component.
 */
public interface ActivityComponentBuilder {
    ActivityComponentBuilder activity(Activity activity);

    /**
     * Call only after activity(...) has been given the activity.
     */
    ActivityComponent build();
}
