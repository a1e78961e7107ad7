/*
 * Click handler for one of four playback speed choices in the video player. On a click it moves
 * the seek bar, sets the activity's playback speed, swaps the icon on the speed button, and
 * restyles all four labels so only the chosen one is highlighted. Index 0 maps to 0.5x at progress
 * 0, 1 to 1.0x at 50, 2 to 1.5x at 75, and any other index to 2.0x at 100. Only the four labels
 * passed in get restyled, so the listeners for one panel should be built with the same four views.
 */
package com.telvebex.privategallery.album;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;

public final class SpeedOptionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 2 each pick a fixed speed; any other value,
     * negatives included, falls through to 2.0x.
     */
    public final int speedIndex;
    /**
     * Receives the new speed and owns speedButton, whose icon changes with each choice.
     */
    public final WpVideoPlayerActivity activity;
    public final SeekBar seekBar;
    /**
     * Labels in slot order. The label matching speedIndex gets selectspeedbg and white text, and
     * the other three get speedvaluebg and notselectcolor.
     */
    public final TextView speedLabelOne;
    public final TextView speedLabelTwo;
    public final TextView speedLabelThree;
    public final TextView speedLabelFour;

    public SpeedOptionClickListener(WpVideoPlayerActivity activity, SeekBar seekBar,
                                    TextView speedLabelOne, TextView speedLabelTwo,
                                    TextView speedLabelThree, TextView speedLabelFour,
                                    int speedIndex) {
        this.speedIndex = speedIndex;
        this.activity = activity;
        this.seekBar = seekBar;
        this.speedLabelOne = speedLabelOne;
        this.speedLabelTwo = speedLabelTwo;
        this.speedLabelThree = speedLabelThree;
        this.speedLabelFour = speedLabelFour;
    }

    @Override
    public final void onClick(View view) {
        // Every branch resets all four backgrounds and colours, not only the new label, so the
        // previous choice is cleared without anything tracking which one it was.
        switch (speedIndex) {
            case 0:
                // Progress steps of 0, 50, 75 and 100 do not scale with speeds 0.5, 1.0, 1.5 and
                // 2.0; any code that reads a speed back from the bar has to use these same steps.
                seekBar.setProgress(0);
                activity.setPlaybackSpeed(0.5F);
                activity.speedButton.setImageResource(R.drawable.speed_1);

                speedLabelOne.setBackground(activity.getResources().getDrawable(R.drawable.selectspeedbg));
                speedLabelTwo.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedLabelThree.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedLabelFour.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));

                speedLabelOne.setTextColor(activity.getResources().getColor(R.color.white));
                speedLabelTwo.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedLabelThree.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedLabelFour.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                break;
            case 1:
                seekBar.setProgress(50);
                activity.setPlaybackSpeed(1.0F);
                activity.speedButton.setImageResource(R.drawable.speed_2);

                speedLabelOne.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedLabelTwo.setBackground(activity.getResources().getDrawable(R.drawable.selectspeedbg));
                speedLabelThree.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedLabelFour.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));

                speedLabelOne.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedLabelTwo.setTextColor(activity.getResources().getColor(R.color.white));
                speedLabelThree.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedLabelFour.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                break;
            case 2:
                seekBar.setProgress(75);
                activity.setPlaybackSpeed(1.5F);
                activity.speedButton.setImageResource(R.drawable.speed_3);

                speedLabelOne.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedLabelTwo.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedLabelThree.setBackground(activity.getResources().getDrawable(R.drawable.selectspeedbg));
                speedLabelFour.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));

                speedLabelOne.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedLabelTwo.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedLabelThree.setTextColor(activity.getResources().getColor(R.color.white));
                speedLabelFour.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                break;
            // Handles index 3 as well as out-of-range values such as 7 or -1, all of which give
            // 2.0x and highlight the fourth label.
            default:
                seekBar.setProgress(100);
                activity.setPlaybackSpeed(2.0F);
                activity.speedButton.setImageResource(R.drawable.speed_4);

                speedLabelOne.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedLabelTwo.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedLabelThree.setBackground(activity.getResources().getDrawable(R.drawable.speedvaluebg));
                speedLabelFour.setBackground(activity.getResources().getDrawable(R.drawable.selectspeedbg));

                speedLabelOne.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedLabelTwo.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedLabelThree.setTextColor(activity.getResources().getColor(R.color.notselectcolor));
                speedLabelFour.setTextColor(activity.getResources().getColor(R.color.white));
                break;
        }
    }
}
