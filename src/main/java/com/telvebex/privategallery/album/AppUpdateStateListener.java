/*
 * Reacts to Play in-app update progress for MainActivity, acting only when the install status is
 * 11, which Play Core defines as DOWNLOADED. Variant 0 builds a Snackbar on the activity's content
 * view with a RESTART action, and any other variant hands off to the activity's own
 * showUpdateSnackbar. Every other status is ignored.
 */
package com.telvebex.privategallery.album;

import androidx.appcompat.widget.ContentFrameLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.telvebex.privategallery.album.activity.MainActivity;

public final class AppUpdateStateListener implements InstallStateUpdatedListener {
    // selects which reaction onStateUpdate performs
    public final int variant;
    public final MainActivity activity;

    public AppUpdateStateListener(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override // com.google.android.play.core.install.InstallStateUpdatedListener
    public final void onStateUpdate(InstallState obj) {
        MainActivity mainActivity = this.activity;
        switch (this.variant) {
            case 0:
                InstallState installState = (InstallState) obj;
                installState.installStatus();
                if (installState.installStatus() == 11) {
                    // Duration 0 is Snackbar.LENGTH_LONG, and the RESTART action is handled by
                    // ActionClickListener2 with code 5, built around the same activity.
                    Snackbar action = Snackbar.make((ContentFrameLayout) mainActivity.findViewById(android.R.id.content), "App Update Almost done.", 0).setAction("RESTART", new ActionClickListener2(mainActivity, 5));
                    action.setActionTextColor(mainActivity.getResources().getColor(R.color.white));
                    action.show();
                    return;
                }
                return;
            default:
                InstallState installState2 = (InstallState) obj;
                installState2.installStatus();
                // This is the same status test as variant 0, but the message, action and styling
                // all come from MainActivity.showUpdateSnackbar.
                if (installState2.installStatus() == 11) {
                    mainActivity.showUpdateSnackbar();
                    return;
                }
                return;
        }
    }
}
