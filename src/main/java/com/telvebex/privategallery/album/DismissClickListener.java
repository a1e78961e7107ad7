/*
 * Click handler that closes the dialog held by a MediaAdapter; the mode set at construction picks
 * a branch, and every mode, including unknown values, dismisses that same dialog.
 */
package com.telvebex.privategallery.album;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final int mode;

    public DismissClickListener(MediaAdapter mediaadapter, int mode) {
        this.mode=mode;
        this.adapter = mediaadapter;
    }
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
            default:
                adapter.dialog.dismiss();
            break;

            case 1:
                adapter.dialog.dismiss();
                break;

        }
    }
}
