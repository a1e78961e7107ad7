/*
 * Applies one fixed playback speed when a speed option is tapped. The constructor captures the
 * player activity, its speed seek bar, the four option labels and a mode. onClick then uses the
 * mode to set the player's speed and move the seek bar to the matching position. It also swaps the
 * activity's speed button icon and restyles the labels so only the chosen one is highlighted. The
 * mode is fixed at construction, so a given instance always applies the same speed.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvebex.privategallery.album.activity.OpenVideoActivity;

public final class SpeedClickListener implements View.OnClickListener {
    public final OpenVideoActivity activity;
    /**
     * Labels for 0.5x, 1.0x, 1.5x and 2.0x in that order. On each click all four are restyled, so
     * whichever label was highlighted before is cleared.
     */
    public final TextView speedHalfView, speedOneView, speedOneHalfView, speedTwoView;
    public final SeekBar seekBar;
    /**
     * Selects the speed: 0 gives 0.5x, 1 gives 1.0x, 2 gives 1.5x and any other value gives 2.0x.
     */
    public final int mode;

    public SpeedClickListener(OpenVideoActivity activity, SeekBar seekBar, TextView speedHalfView, TextView speedOneView, TextView speedOneHalfView, TextView speedTwoView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.seekBar = seekBar;
        this.speedHalfView = speedHalfView;
        this.speedOneView = speedOneView;
        this.speedOneHalfView = speedOneHalfView;
        this.speedTwoView = speedTwoView;
    }

    @Override
    public final void onClick(View view) {
        // Every branch sets the same state in the same order: seek bar position, player speed,
        // button icon, label backgrounds, then label text colours. The positions 0, 50, 75 and 100
        // fall in the buckets that SpeedSeekBarListener maps back to the same speeds. So if that
        // listener is attached to this seek bar, the change callback that setProgress fires
        // reapplies identical speed and styling instead of fighting it.
        switch (this.mode) {
            case 0:
                this.seekBar.setProgress(0);
                activity.setPlaybackSpeed(0.5f);
                activity.speedButton.setImageResource(R.drawable.speed_1);
                // The chosen label gets selectspeedbg and white text, and the other three get
                // speedvaluebg and notselectcolor.
                speedHalfView.setBackground(activity.getResources().getDrawable(R.drawable.selectspeedbg));
                speedOneView.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedOneHalfView.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedTwoView.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));

                speedHalfView.setTextColor(activity.getResources().getColor(R.color.white));
                speedOneView.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedOneHalfView.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedTwoView.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                return;
            case 1:
                this.seekBar.setProgress(50);
                activity.setPlaybackSpeed(1.0f);
                activity.speedButton.setImageResource(R.drawable.speed_2);
                speedHalfView.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedOneView.setBackground(activity.getResources().getDrawable(R.drawable.selectspeedbg));
                speedOneHalfView.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedTwoView.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));

                speedHalfView.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedOneView.setTextColor(activity.getResources().getColor(R.color.white));
                speedOneHalfView.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedTwoView.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                return;
            case 2:
                this.seekBar.setProgress(75);
                activity.setPlaybackSpeed(1.5f);
                activity.speedButton.setImageResource(R.drawable.speed_3);
                speedHalfView.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedOneView.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedOneHalfView.setBackground(activity.getResources().getDrawable(R.drawable.selectspeedbg));
                speedTwoView.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));

                speedHalfView.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedOneView.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedOneHalfView.setTextColor(activity.getResources().getColor(R.color.white));
                speedTwoView.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                return;
            // Any mode other than 0, 1 or 2 lands here; mode 3 and mode -1 both select 2.0x.
            default:
                this.seekBar.setProgress(100);
                activity.setPlaybackSpeed(2.0f);
                activity.speedButton.setImageResource(R.drawable.speed_4);
                speedHalfView.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedOneView.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedOneHalfView.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedTwoView.setBackground(activity.getResources().getDrawable(R.drawable.selectspeedbg));

                speedHalfView.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedOneView.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedOneHalfView.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedTwoView.setTextColor(activity.getResources().getColor(R.color.white));
                return;
        }
    }
}
