/*
 * Maps the speed seek bar's position to one of four playback speeds and keeps the player's speed
 * button icon and four speed labels in step with it. onProgressChanged runs on every progress
 * change, whether it comes from a drag or from a setProgress call. The mode fixed at construction
 * decides which player activity class the stored PreviewBaseActivity is cast to before its
 * setPlaybackSpeed and speedButton are used. Positions are bucketed into 0.5x, 1.0x, 1.5x and
 * 2.0x, and the highlighted label always matches the speed just applied. The touch start and stop
 * callbacks do no work, so all updates happen during progress changes.
 */
package com.telvebex.privategallery.album;

import android.widget.SeekBar;
import android.widget.TextView;

import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;
import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;
import com.telvebex.privategallery.album.activity.OpenVideoActivity;
import com.telvebex.privategallery.album.activity.PreviewBaseActivity;

public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Chooses the concrete activity type: 0 means OpenVideoActivity, 1 means VideoPlayerActivity
     * and any other value means WpVideoPlayerActivity. The activity given to the constructor must
     * be of that type, or the cast in onProgressChanged throws ClassCastException.
     */
    public final int mode;
    /**
     * Held as the common PreviewBaseActivity type so one listener class can serve all three
     * players. On each change it is cast to the class that mode names before setPlaybackSpeed and
     * speedButton are used.
     */
    public final PreviewBaseActivity activity;
    /**
     * Labels for 0.5x, 1.0x, 1.5x and 2.0x in that order. Each update gives exactly one of them
     * selectspeedbg with white text and the rest speedvaluebg with notselectcolor.
     */
    public final TextView speedHalfView, speedOneView, speedOneHalfView, speedTwoView;

    /**
     * Stores references only. Nothing is applied until the seek bar reports a change, so the
     * labels keep their existing styling until then.
     */
    public SpeedSeekBarListener(PreviewBaseActivity activity, TextView speedHalfView, TextView speedOneView, TextView speedOneHalfView, TextView speedTwoView, int mode){
        this.mode = mode;
        this.activity = activity;
        this.speedHalfView = speedHalfView;
        this.speedOneView = speedOneView;
        this.speedOneHalfView = speedOneHalfView;
        this.speedTwoView = speedTwoView;
    }

    /**
     * fromUser is not checked, so setProgress calls such as those in SpeedClickListener run the
     * same mapping as a drag. The thresholds are written for a 0 to 100 scale.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The three cases run identical bucketing and styling. They differ only in the activity
        // class the cast targets.
        switch (this.mode) {
            case 0:
                PreviewBaseActivity activity = this.activity;
                TextView textView = this.speedHalfView;
                TextView textView2 = this.speedOneView;
                TextView textView3 = this.speedOneHalfView;
                TextView textView4 = this.speedTwoView;

                // Cast once before anything else, so a mismatched activity fails before any speed
                // or view has been changed.
                OpenVideoActivity activity1 = (OpenVideoActivity) activity;
                // Buckets are tested in order and each returns, so a boundary value goes to the
                // lower speed: 0 to 25 give 0.5x, 26 to 50 give 1.0x, and 51 to 75 give 1.5x. The
                // >= lower bounds in the later tests are already implied by the earlier returns.
                if (progress <= 25) {
                    Float f = 0.5f;
                    activity1.setPlaybackSpeed(f.floatValue());
                    activity1.speedButton.setImageResource(R.drawable.speed_1);
                    // All four backgrounds and text colours are set on every update, not just the
                    // old and new selection. This is needed because the listener keeps no record
                    // of the previous bucket.
                    textView.setBackground(activity1.getResources().getDrawable(R.drawable.selectspeedbg));
                    textView2.setBackground(activity1.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView3.setBackground(activity1.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView4.setBackground(activity1.getResources().getDrawable(R.drawable.speedvaluebg));

                    textView.setTextColor(activity1.getResources().getColor(R.color.white));
                    textView2.setTextColor(activity1.getResources().getColor(R.color.notselectcolor));
                    textView3.setTextColor(activity1.getResources().getColor(R.color.notselectcolor));
                    textView4.setTextColor(activity1.getResources().getColor(R.color.notselectcolor));

                    return;
                } else if (progress <= 50 && progress >= 25) {
                    Float f = 1.0f;
                    activity1.setPlaybackSpeed(f.floatValue());
                    activity1.speedButton.setImageResource(R.drawable.speed_2);
                    textView.setBackground(activity1.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView2.setBackground(activity1.getResources().getDrawable(R.drawable.selectspeedbg));
                    textView3.setBackground(activity1.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView4.setBackground(activity1.getResources().getDrawable(R.drawable.speedvaluebg));

                    textView.setTextColor(activity1.getResources().getColor(R.color.notselectcolor));
                    textView2.setTextColor(activity1.getResources().getColor(R.color.white));
                    textView3.setTextColor(activity1.getResources().getColor(R.color.notselectcolor));
                    textView4.setTextColor(activity1.getResources().getColor(R.color.notselectcolor));
                    return;
                } else if (progress <= 75 && progress >= 50) {
                    Float f = 1.5f;
                    activity1.setPlaybackSpeed(f.floatValue());
                    activity1.speedButton.setImageResource(R.drawable.speed_3);
                    textView.setBackground(activity1.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView2.setBackground(activity1.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView3.setBackground(activity1.getResources().getDrawable(R.drawable.selectspeedbg));
                    textView4.setBackground(activity1.getResources().getDrawable(R.drawable.speedvaluebg));

                    textView.setTextColor(activity1.getResources().getColor(R.color.notselectcolor));
                    textView2.setTextColor(activity1.getResources().getColor(R.color.notselectcolor));
                    textView3.setTextColor(activity1.getResources().getColor(R.color.white));
                    textView4.setTextColor(activity1.getResources().getColor(R.color.notselectcolor));
                    return;
                } else if (progress == 100) {
                    Float f = Float.valueOf(2.0f);
                    activity1.setPlaybackSpeed(f.floatValue());
                    activity1.speedButton.setImageResource(R.drawable.speed_4);
                    textView.setBackground(activity1.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView2.setBackground(activity1.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView3.setBackground(activity1.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView4.setBackground(activity1.getResources().getDrawable(R.drawable.selectspeedbg));

                    textView.setTextColor(activity1.getResources().getColor(R.color.notselectcolor));
                    textView2.setTextColor(activity1.getResources().getColor(R.color.notselectcolor));
                    textView3.setTextColor(activity1.getResources().getColor(R.color.notselectcolor));
                    textView4.setTextColor(activity1.getResources().getColor(R.color.white));

                    return;
                }
                // Reached only for positions that match no bucket, such as 80.
                return;
            case 1:
                PreviewBaseActivity activity2 = this.activity;
                TextView textView5 = this.speedHalfView;
                TextView textView6 = this.speedOneView;
                TextView textView7 = this.speedOneHalfView;
                TextView textView8 = this.speedTwoView;

                // Same mapping as case 0, applied to a VideoPlayerActivity.
                VideoPlayerActivity activity3= (VideoPlayerActivity) activity2;
                // Example: progress 40 fails the <= 25 test and passes the 25 to 50 test. That
                // gives setPlaybackSpeed(1.0f), icon speed_2 and the 1.0x label highlighted.
                if (progress <= 25) {
                    Float f2 = 0.5f;
                    activity3.setPlaybackSpeed(f2.floatValue());
                    activity3.speedButton.setImageResource(R.drawable.speed_1);

                    textView5.setBackground(activity3.getResources().getDrawable(R.drawable.selectspeedbg));
                    textView6.setBackground(activity3.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView7.setBackground(activity3.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView8.setBackground(activity3.getResources().getDrawable(R.drawable.speedvaluebg));

                    textView5.setTextColor(activity3.getResources().getColor(R.color.white));
                    textView6.setTextColor(activity3.getResources().getColor(R.color.notselectcolor));
                    textView7.setTextColor(activity3.getResources().getColor(R.color.notselectcolor));
                    textView8.setTextColor(activity3.getResources().getColor(R.color.notselectcolor));

                    return;
                } else if (progress <= 50 && progress >= 25) {
                    Float f = 1.0f;
                    activity3.setPlaybackSpeed(f.floatValue());
                    activity3.speedButton.setImageResource(R.drawable.speed_2);
                    textView5.setBackground(activity3.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView6.setBackground(activity3.getResources().getDrawable(R.drawable.selectspeedbg));
                    textView7.setBackground(activity3.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView8.setBackground(activity3.getResources().getDrawable(R.drawable.speedvaluebg));

                    textView5.setTextColor(activity3.getResources().getColor(R.color.notselectcolor));
                    textView6.setTextColor(activity3.getResources().getColor(R.color.white));
                    textView7.setTextColor(activity3.getResources().getColor(R.color.notselectcolor));
                    textView8.setTextColor(activity3.getResources().getColor(R.color.notselectcolor));
                    return;
                } else if (progress <= 75 && progress >= 50) {
                    Float f = 1.5f;
                    activity3.setPlaybackSpeed(f.floatValue());
                    activity3.speedButton.setImageResource(R.drawable.speed_3);
                    textView5.setBackground(activity3.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView6.setBackground(activity3.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView7.setBackground(activity3.getResources().getDrawable(R.drawable.selectspeedbg));
                    textView8.setBackground(activity3.getResources().getDrawable(R.drawable.speedvaluebg));

                    textView5.setTextColor(activity3.getResources().getColor(R.color.notselectcolor));
                    textView6.setTextColor(activity3.getResources().getColor(R.color.notselectcolor));
                    textView7.setTextColor(activity3.getResources().getColor(R.color.white));
                    textView8.setTextColor(activity3.getResources().getColor(R.color.notselectcolor));
                    return;
                } else if (progress == 100) {
                    // As in case 0, 2.0x is reachable only at the exact top of the scale.
                    Float f = Float.valueOf(2.0f);
                    activity3.setPlaybackSpeed(f.floatValue());
                    activity3.speedButton.setImageResource(R.drawable.speed_4);
                    textView5.setBackground(activity3.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView6.setBackground(activity3.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView7.setBackground(activity3.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView8.setBackground(activity3.getResources().getDrawable(R.drawable.selectspeedbg));

                    textView5.setTextColor(activity3.getResources().getColor(R.color.notselectcolor));
                    textView6.setTextColor(activity3.getResources().getColor(R.color.notselectcolor));
                    textView7.setTextColor(activity3.getResources().getColor(R.color.notselectcolor));
                    textView8.setTextColor(activity3.getResources().getColor(R.color.white));

                    return;
                }
                // Positions 76 to 99 end here with no change to the player.
                return;
            default:
                PreviewBaseActivity activity4 = this.activity;
                TextView textView9 = this.speedHalfView;
                TextView textView10 = this.speedOneView;
                TextView textView11 = this.speedOneHalfView;
                TextView textView12 = this.speedTwoView;

                // Any mode other than 0 or 1 reaches here and treats the activity as a
                // WpVideoPlayerActivity.
                WpVideoPlayerActivity activity5= (WpVideoPlayerActivity) activity4;
                if (progress <= 25) {
                    Float f2 = 0.5f;
                    activity5.setPlaybackSpeed(f2.floatValue());
                    activity5.speedButton.setImageResource(R.drawable.speed_1);
                    textView9.setBackground(activity5.getResources().getDrawable(R.drawable.selectspeedbg));
                    textView10.setBackground(activity5.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView11.setBackground(activity5.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView12.setBackground(activity5.getResources().getDrawable(R.drawable.speedvaluebg));

                    textView9.setTextColor(activity5.getResources().getColor(R.color.white));
                    textView10.setTextColor(activity5.getResources().getColor(R.color.notselectcolor));
                    textView11.setTextColor(activity5.getResources().getColor(R.color.notselectcolor));
                    textView12.setTextColor(activity5.getResources().getColor(R.color.notselectcolor));

                    return;
                } else if (progress <= 50 && progress >= 25) {
                    Float f = 1.0f;
                    activity5.setPlaybackSpeed(f.floatValue());
                    activity5.speedButton.setImageResource(R.drawable.speed_2);
                    textView9.setBackground(activity5.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView10.setBackground(activity5.getResources().getDrawable(R.drawable.selectspeedbg));
                    textView11.setBackground(activity5.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView12.setBackground(activity5.getResources().getDrawable(R.drawable.speedvaluebg));

                    textView9.setTextColor(activity5.getResources().getColor(R.color.notselectcolor));
                    textView10.setTextColor(activity5.getResources().getColor(R.color.white));
                    textView11.setTextColor(activity5.getResources().getColor(R.color.notselectcolor));
                    textView12.setTextColor(activity5.getResources().getColor(R.color.notselectcolor));
                    return;
                } else if (progress <= 75 && progress >= 50) {
                    Float f = 1.5f;
                    activity5.setPlaybackSpeed(f.floatValue());
                    activity5.speedButton.setImageResource(R.drawable.speed_3);
                    textView9.setBackground(activity5.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView10.setBackground(activity5.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView11.setBackground(activity5.getResources().getDrawable(R.drawable.selectspeedbg));
                    textView12.setBackground(activity5.getResources().getDrawable(R.drawable.speedvaluebg));

                    textView9.setTextColor(activity5.getResources().getColor(R.color.notselectcolor));
                    textView10.setTextColor(activity5.getResources().getColor(R.color.notselectcolor));
                    textView11.setTextColor(activity5.getResources().getColor(R.color.white));
                    textView12.setTextColor(activity5.getResources().getColor(R.color.notselectcolor));
                    return;
                } else if (progress == 100) {
                    Float f = Float.valueOf(2.0f);
                    activity5.setPlaybackSpeed(f.floatValue());
                    activity5.speedButton.setImageResource(R.drawable.speed_4);
                    textView9.setBackground(activity5.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView10.setBackground(activity5.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView11.setBackground(activity5.getResources().getDrawable(R.drawable.speedvaluebg));
                    textView12.setBackground(activity5.getResources().getDrawable(R.drawable.selectspeedbg));

                    textView9.setTextColor(activity5.getResources().getColor(R.color.notselectcolor));
                    textView10.setTextColor(activity5.getResources().getColor(R.color.notselectcolor));
                    textView11.setTextColor(activity5.getResources().getColor(R.color.notselectcolor));
                    textView12.setTextColor(activity5.getResources().getColor(R.color.white));

                    return;
                }
                // Positions 76 to 99 end here with no change to the player.
                return;
        }
    }

    /**
     * Both touch callbacks only read mode and change nothing. All speed changes come from
     * onProgressChanged, so a drag updates the player at each bucket it crosses rather than once
     * on release.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int i = this.mode;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = this.mode;
    }
}
