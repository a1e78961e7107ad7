/*
 * Click handler for the wallpaper preview screen, with one of three behaviours picked by action.
 * Action 0 shows the activity's progress dialog and, after 200 ms, runs a WallpaperSetTask whose
 * mode matches the activity's setMode. Action 1 acts as back. Any other action flips the screen
 * between a view with the size and OK controls hidden and system UI flags set, and the normal view
 * with them shown, using firstLaunch to track which view is up.
 */
package com.telvebex.privategallery.album;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvebex.privategallery.album.activity.ShowWallPaperActivity;

public final class WallpaperOptionsClickListener implements View.OnClickListener {
    public final int action;
    public final ShowWallPaperActivity activity;

    public WallpaperOptionsClickListener(ShowWallPaperActivity showWallPaperActivity, int i) {
        this.action = i;
        this.activity = showWallPaperActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ShowWallPaperActivity showWallPaperActivity = this.activity;
                // The guard skips show() when the dialog is already visible, as on a second tap
                // before the task runs.
                if (!showWallPaperActivity.progressDialog.isShowing()) {
                    showWallPaperActivity.progressDialog.show();
                }
                int i = showWallPaperActivity.setMode;
                if (i == 0) {
                    // The Handler uses this thread's looper, so the task runs here 200 ms later,
                    // after the just-shown dialog has had frames to draw.
                    new Handler().postDelayed(new WallpaperSetTask(showWallPaperActivity, 0), 200L);
                    return;
                } else if (i == 1) {
                    new Handler().postDelayed(new WallpaperSetTask(showWallPaperActivity, 1), 200L);
                    return;
                } else if (i != 2) {
                    return;
                } else {
                    new Handler().postDelayed(new WallpaperSetTask(showWallPaperActivity, 2), 200L);
                    return;
                }
            case 1:
                this.activity.onBackPressed();
                return;
            default:
                ShowWallPaperActivity showWallPaperActivity2 = this.activity;
                View decorView = showWallPaperActivity2.getWindow().getDecorView();
                // When firstLaunch is true this branch hides the controls; the flag is inverted at
                // the end, so taps alternate between the two branches.
                if (showWallPaperActivity2.firstLaunch) {
                    decorView.setSystemUiVisibility(8192);
                    showWallPaperActivity2.binding.resolutionly.setVisibility(8);
                    showWallPaperActivity2.binding.tvSize.setVisibility(8);
                    showWallPaperActivity2.binding.txtOk.setVisibility(8);
                    RelativeLayout relativeLayout = (RelativeLayout) showWallPaperActivity2.binding.sizely;
                    // The same flags are set on sizely both before and after rootView is hidden.
                    relativeLayout.setSystemUiVisibility(4811);
                    LinearLayout linearLayout = (LinearLayout) showWallPaperActivity2.binding.rootView;
                    linearLayout.setVisibility(8);
                    relativeLayout.setSystemUiVisibility(4811);
                } else {
                    // 0 clears all system UI flags on the decor view.
                    decorView.setSystemUiVisibility(0);
                    showWallPaperActivity2.binding.resolutionly.setVisibility(0);
                    showWallPaperActivity2.binding.tvSize.setVisibility(0);
                    showWallPaperActivity2.binding.txtOk.setVisibility(0);
                    RelativeLayout relativeLayout2 = (RelativeLayout) showWallPaperActivity2.binding.sizely;
                    relativeLayout2.setSystemUiVisibility(0);
                    LinearLayout linearLayout2 = (LinearLayout) showWallPaperActivity2.binding.rootView;
                    linearLayout2.setVisibility(0);
                }
                // Inverted after either branch, so after each tap true means the next tap will
                // hide the controls.
                showWallPaperActivity2.firstLaunch = !showWallPaperActivity2.firstLaunch;
                return;
        }
    }
}
