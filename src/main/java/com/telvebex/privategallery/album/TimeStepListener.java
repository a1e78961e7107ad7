/*
 * Steps the slideshow delay setting down in mode 0 and up in every other mode. The value is kept
 * in the range 1 to 10 seconds. Each tap reads the saved "settime" value, with a default of 2, and
 * refuses to step past a bound. Otherwise it shows the new value and saves it again.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.TextView;

import com.telvebex.privategallery.album.activity.PreviewActivity;

public final class TimeStepListener implements View.OnClickListener {


    public final TextView timeView;
    public final int mode;
    public final PreviewActivity activity;

    public TimeStepListener(  PreviewActivity activity, TextView textView,int mode) {
        this.mode = mode;
        this.activity = activity;
        this.timeView =   textView;

    }

    @Override
    public final void onClick(View view) {

        switch (mode)  {
            case 0: {
                {
                    // The saved preference, not the activity field, is the starting value. For
                    // example, a saved 2 becomes 1, and a saved 1 is left unchanged.
                    activity.slideshowSeconds = PrefsManager.getInstance().getInt2("settime", 2);

                    if (activity.slideshowSeconds != 1) {
                        // slideshowSeconds keeps the value from before the step, and only
                        // slideshowLimit and the preference hold the new one.
                        activity.slideshowLimit = activity.slideshowSeconds - 1;
                        this.timeView.setText(String.valueOf(activity.slideshowLimit));
                        PrefsManager.getInstance().putInt2(activity.slideshowLimit, "settime");
                    }
                }
                break;

            } default: {
                {

                    activity.slideshowSeconds = PrefsManager.getInstance().getInt2("settime", 2);
                    // At 10 the tap does nothing. Otherwise, for example, a saved 4 becomes 5,
                    // which is shown and saved.
                    if (activity.slideshowSeconds != 10) {
                        activity.slideshowLimit = activity.slideshowSeconds + 1;
                        this.timeView.setText(String.valueOf(activity.slideshowLimit));
                        PrefsManager.getInstance().putInt2(activity.slideshowLimit, "settime");
                    }
                }
                break;

            }


        }
    }
}
