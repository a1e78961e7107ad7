/*
 * Steps the slideshow interval setting down by one (mode 0) or up by one (any other mode),
 * stopping at 1 going down and at 10 going up. Each click reads the stored settime value (default
 * 2) rather than the activity's field. It then writes the stepped value back and shows it in the
 * given TextView. For example, a stored 2 with mode 0 becomes 1, and a further mode 0 click leaves
 * 1.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.TextView;

import com.telvebex.privategallery.album.place.PlacePreviewActivity;

public final class TimeSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final PlacePreviewActivity activity;
    public final TextView textView;
    public TimeSettingClickListener(PlacePreviewActivity activity, TextView time, int i) {
        this.mode = i;
        this.activity = activity;
        this.textView = time;
    }
    @Override
    public void onClick(View view) {
        int defaultInt;
        switch (this.mode) {
            case 0:
                defaultInt = PrefsManager.getInstance().getInt2("settime", 2);
                // slideshowInterval gets the value read before the step, so it stays one step
                // behind the stored setting until the next read.
                this.activity.slideshowInterval = defaultInt;
                if (defaultInt != 1) {
                    this.activity.selectedOption = this.activity.slideshowInterval - 1;
                    this.textView.setText(String.valueOf(this.activity.selectedOption));
                    PrefStore prefs = PrefsManager.getInstance();
                    // putInt2 takes the value first and the key second.
                    prefs.putInt2(this.activity.selectedOption, "settime");
                }
                break;
            default:
                defaultInt = PrefsManager.getInstance().getInt2("settime", 2);
                this.activity.slideshowInterval = defaultInt;
                if (defaultInt != 10) {
                    this.activity.selectedOption = this.activity.slideshowInterval + 1;
                    this.textView.setText(String.valueOf(this.activity.selectedOption));
                    PrefStore prefs = PrefsManager.getInstance();
                    prefs.putInt2(this.activity.selectedOption, "settime");
                }
                break;
        }
    }
}
