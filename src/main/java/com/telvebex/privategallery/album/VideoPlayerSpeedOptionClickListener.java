/*
 * Sets one of four playback speeds when a speed option is clicked and redraws the speed picker to
 * match. The action chosen at construction picks the speed, the seek bar position and the speed
 * button icon. The text view for that speed gets the selected background and white text, while the
 * other three get the unselected background and notselectcolor.
 */
package com.telvebex.privategallery.album;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;

public final class VideoPlayerSpeedOptionClickListener implements View.OnClickListener {
    /**
     * 0 means 0.5x, 1 means 1.0x, 2 means 1.5x, and any other value 2.0x.
     */
    public final int action;
    public final VideoPlayerActivity activity;
    public final TextView doubleSpeedText;
    public final TextView halfSpeedText;
    public final TextView normalSpeedText;
    public final TextView onePointFiveSpeedText;
    public final SeekBar seekBar;

    /**
     * The four text views are half, normal, 1.5x and double speed in that order, followed by the
     * action; swapping them highlights the wrong option.
     */
    public VideoPlayerSpeedOptionClickListener(VideoPlayerActivity videoPlayerActivity, SeekBar seekBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, int i) {
        this.activity = videoPlayerActivity;
        this.seekBar = seekBar;
        this.halfSpeedText = textView;
        this.normalSpeedText = textView2;
        this.onePointFiveSpeedText = textView3;
        this.doubleSpeedText = textView4;
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        // Each branch does the same steps in the same order: bar progress, speed, icon, then
        // backgrounds and text colors.
        switch (this.action) {
            case 0:
                // Half speed puts the seek bar at 0, uses speed_1 and highlights only
                // halfSpeedText.
                this.seekBar.setProgress(0);
                this.activity.setPlaybackSpeed(Float.valueOf(0.5f));
                this.activity.speedButton.setImageResource(R.drawable.speed_1);
                // Every case sets all four backgrounds and colors, so the result doesn't depend on
                // which option was highlighted before.
                this.halfSpeedText.setBackground(this.activity.getResources().getDrawable(R.drawable.selectspeedbg));
                this.normalSpeedText.setBackground(this.activity.getResources().getDrawable(R.drawable.speedvaluebg));
                this.onePointFiveSpeedText.setBackground(this.activity.getResources().getDrawable(R.drawable.speedvaluebg));
                this.doubleSpeedText.setBackground(this.activity.getResources().getDrawable(R.drawable.speedvaluebg));
                // Colors and drawables are fetched from resources on every click, one lookup per
                // view.
                this.halfSpeedText.setTextColor(this.activity.getResources().getColor(R.color.white));
                this.normalSpeedText.setTextColor(this.activity.getResources().getColor(R.color.notselectcolor));
                this.onePointFiveSpeedText.setTextColor(this.activity.getResources().getColor(R.color.notselectcolor));
                this.doubleSpeedText.setTextColor(this.activity.getResources().getColor(R.color.notselectcolor));
                return;
            case 1:
                // Normal speed puts the bar at 50 and uses speed_2, the same icon
                // PlayerEventHandler restores when a video ends.
                this.seekBar.setProgress(50);
                this.activity.setPlaybackSpeed(Float.valueOf(1.0f));
                this.activity.speedButton.setImageResource(R.drawable.speed_2);
                this.halfSpeedText.setBackground(this.activity.getResources().getDrawable(R.drawable.speedvaluebg));
                this.normalSpeedText.setBackground(this.activity.getResources().getDrawable(R.drawable.selectspeedbg));
                this.onePointFiveSpeedText.setBackground(this.activity.getResources().getDrawable(R.drawable.speedvaluebg));
                this.doubleSpeedText.setBackground(this.activity.getResources().getDrawable(R.drawable.speedvaluebg));
                this.halfSpeedText.setTextColor(this.activity.getResources().getColor(R.color.notselectcolor));
                this.normalSpeedText.setTextColor(this.activity.getResources().getColor(R.color.white));
                this.onePointFiveSpeedText.setTextColor(this.activity.getResources().getColor(R.color.notselectcolor));
                this.doubleSpeedText.setTextColor(this.activity.getResources().getColor(R.color.notselectcolor));
                return;
            case 2:
                // 1.5x uses speed_3 at progress 75. Progress values are not evenly spaced: 0.5x to
                // 1.0x spans 50 steps, while 1.0x to 1.5x and 1.5x to 2.0x span 25 each.
                this.seekBar.setProgress(75);
                this.activity.setPlaybackSpeed(Float.valueOf(1.5f));
                this.activity.speedButton.setImageResource(R.drawable.speed_3);
                this.halfSpeedText.setBackground(this.activity.getResources().getDrawable(R.drawable.speedvaluebg));
                this.normalSpeedText.setBackground(this.activity.getResources().getDrawable(R.drawable.speedvaluebg));
                this.onePointFiveSpeedText.setBackground(this.activity.getResources().getDrawable(R.drawable.selectspeedbg));
                this.doubleSpeedText.setBackground(this.activity.getResources().getDrawable(R.drawable.speedvaluebg));
                this.halfSpeedText.setTextColor(this.activity.getResources().getColor(R.color.notselectcolor));
                this.normalSpeedText.setTextColor(this.activity.getResources().getColor(R.color.notselectcolor));
                this.onePointFiveSpeedText.setTextColor(this.activity.getResources().getColor(R.color.white));
                this.doubleSpeedText.setTextColor(this.activity.getResources().getColor(R.color.notselectcolor));
                return;
            default:
                // Any action other than 0 to 2, negative ones included, lands here and selects
                // 2.0x with speed_4 and progress 100.
                this.seekBar.setProgress(100);
                this.activity.setPlaybackSpeed(Float.valueOf(2.0f));
                this.activity.speedButton.setImageResource(R.drawable.speed_4);
                this.halfSpeedText.setBackground(this.activity.getResources().getDrawable(R.drawable.speedvaluebg));
                this.normalSpeedText.setBackground(this.activity.getResources().getDrawable(R.drawable.speedvaluebg));
                this.onePointFiveSpeedText.setBackground(this.activity.getResources().getDrawable(R.drawable.speedvaluebg));
                this.doubleSpeedText.setBackground(this.activity.getResources().getDrawable(R.drawable.selectspeedbg));
                this.halfSpeedText.setTextColor(this.activity.getResources().getColor(R.color.notselectcolor));
                this.normalSpeedText.setTextColor(this.activity.getResources().getColor(R.color.notselectcolor));
                this.onePointFiveSpeedText.setTextColor(this.activity.getResources().getColor(R.color.notselectcolor));
                this.doubleSpeedText.setTextColor(this.activity.getResources().getColor(R.color.white));
                return;
        }
    }
}
