/*
 * Routes taps on the video player's controls to actions on a WpVideoPlayerActivity. Each instance
 * is built with an integer index, and onClick switches on that index to work directly on the
 * activity's fields. Many cases only play a short shrink animation on the tapped view. They then
 * hand the real work to an AnimationEndDispatcher or PlayerAnimationListener, built with a numeric
 * code and this listener. The other cases toggle the lock button, build the playlist sheet,
 * dismiss sheets, finish the activity or flip mute. The sheet fields they dismiss must already be
 * set, or the call throws a NullPointerException.
 */
package com.telvebex.privategallery.album;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;

/**
 * The index picks the branch in onClick. Indexes 0 to 19 have their own case; any other value
 * falls to default, which applies the language, sets the rotated flag and hands off with code 6.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final int index;
    public final WpVideoPlayerActivity activity;

    public ControlClickListener(WpVideoPlayerActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Cases 5, 6 and 8 read this.activity instead of this alias, but both refer to the same
        // activity object.
        WpVideoPlayerActivity action = this.activity;
        Animation animation;
        switch (this.index) {
            case 0:
                // Audio focus is requested before playback is started, so the player begins with
                // focus held. The player is a static field, shared by every WpVideoPlayerActivity
                // instance.
                action.requestAudioFocus();
                WpVideoPlayerActivity.player.setPlayWhenReady(true);
                return;
            case 1:
                // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the view shrinks from full size
                // to 90% about its own centre over 200 ms. The same animation is repeated in every
                // animated case.
                animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(200);
                view.startAnimation(animation);
                // startAnimation only schedules the animation for later frames, so a listener
                // attached right after it still receives the end callback that runs the deferred
                // action.
                animation.setAnimationListener(new AnimationEndDispatcher(25, this));
                return;
            case 2:
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. A tap on a visible lock button
                // hides it at once. Otherwise the button is shown, and a DelayedAction with code
                // 17 is posted to run 3000 ms later on the current thread's looper.
                if (action.lockButton.getVisibility() == 0) {
                    action.lockButton.setVisibility(8);
                    return;
                }
                action.lockButton.setVisibility(0);
                new Handler().postDelayed(new DelayedAction(this, 17), 3000);
                return;
            case 3: {
                // Playlist bottom sheet, taller in landscape
                action.audioTrackSheet = new BottomSheetDialog(action, R.style.TransparentDialog);
                action.audioTrackSheet.setContentView(R.layout.allplaylist_bs_layout);
                DisplayMetrics metrics = new DisplayMetrics();
                action.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The sheet height is 70% of the display height, truncated to an int; for example,
                // a 1080 px tall landscape display gives 756.
                int sheetHeight = (int) (metrics.heightPixels * 0.7f);
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Only then are the window
                // height and the peek height forced to sheetHeight; in portrait the sheet keeps
                // its default sizing.
                if (action.getResources().getConfiguration().orientation == 2) {
                    WindowManager.LayoutParams attributes = action.audioTrackSheet.getWindow().getAttributes();
                    attributes.height = sheetHeight;
                    action.audioTrackSheet.getWindow().setAttributes(attributes);
                    BottomSheetBehavior.from(action.audioTrackSheet.findViewById(R.id.design_bottom_sheet))
                            .setPeekHeight(sheetHeight, true);
                }
                ((ImageView) action.audioTrackSheet.findViewById(R.id.img_close))
                        .setOnClickListener(new ControlClickListener(action, 5));
                // The list view and a new adapter over action.mediaList are rebuilt each time the
                // sheet opens, replacing whatever the activity held before.
                action.iconRecycler = (RecyclerView) action.audioTrackSheet.findViewById(R.id.playlist_rv);
                action.mediaAdapter = new VideoListAdapter(action.mediaList, action);
                LinearLayoutManager layoutManager = new LinearLayoutManager(action, 1, false);
                action.iconRecycler.setLayoutManager(layoutManager);
                action.iconRecycler.setAdapter(action.mediaAdapter);
                VideoListAdapter adapter = action.mediaAdapter;
                // Setting selectedPosition to the current playback position marks the playing
                // item. adapter and action.mediaAdapter are the same object, so both notify calls
                // refresh the same list.
                adapter.selectedPosition = action.currentPosition;
                adapter.notifyDataSetChanged();
                action.mediaAdapter.notifyDataSetChanged();
                action.audioTrackSheet.show();
                return;
            }
            case 4:
                // The language is applied before the animation starts, from the activity's saved
                // instance state.
                action.applyLanguage(action.savedInstanceState);
                animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(200);
                view.startAnimation(animation);
                animation.setAnimationListener(new AnimationEndDispatcher(26, this));
                return;
            case 5:
                // Index 5 is only attached by case 3, after audioTrackSheet has been created.
                this.activity.audioTrackSheet.dismiss();
                return;
            case 6:
                this.activity.finish();
                return;
            case 7:
                // Cases 7 and 8 both dismiss moreSheet, so two different controls close the same
                // sheet.
                action.moreSheet.dismiss();
                return;
            case 8:
                this.activity.moreSheet.dismiss();
                return;
            case 9:
                animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(200);
                view.startAnimation(animation);
                animation.setAnimationListener(new AnimationEndDispatcher(28, this));
                return;
            case 10:
                animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(200);
                view.startAnimation(animation);
                animation.setAnimationListener(new AnimationEndDispatcher(29, this));
                return;
            case 11:
                animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(200);
                view.startAnimation(animation);
                animation.setAnimationListener(new PlayerAnimationListener(0, this));
                return;
            case 12:
                animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(200);
                view.startAnimation(animation);
                animation.setAnimationListener(new PlayerAnimationListener(1, this));
                return;
            case 13:
                action.applyLanguage(action.savedInstanceState);
                animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(200);
                view.startAnimation(animation);
                animation.setAnimationListener(new AnimationEndDispatcher(27, this));
                return;
            case 14:
                // subtitleSheet must have been created by the activity before this control is
                // tapped.
                action.subtitleSheet.dismiss();
                return;
            case 15:
                animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(200);
                view.startAnimation(animation);
                animation.setAnimationListener(new PlayerAnimationListener(2, this));
                return;
            case 16:
                animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(200);
                view.startAnimation(animation);
                animation.setAnimationListener(new PlayerAnimationListener(3, this));
                return;
            case 17:
                animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(200);
                view.startAnimation(animation);
                animation.setAnimationListener(new PlayerAnimationListener(4, this));
                return;
            case 18:
                action.applyLanguage(action.savedInstanceState);
                animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(200);
                view.startAnimation(animation);
                animation.setAnimationListener(new PlayerAnimationListener(5, this));
                return;
            case 19:
                if (action.isMuted) {
                    // Stream 3 is AudioManager.STREAM_MUSIC and flag 8 is
                    // FLAG_REMOVE_SOUND_AND_VIBRATE. Unmuting sets the volume to half the maximum
                    // by integer division, for example 15 / 2 = 7, rather than to the level the
                    // stream had before muting.
                    action.audioManager.setStreamVolume(3, action.audioManager.getStreamMaxVolume(3) / 2, 8);
                    action.isMuted = false;
                    action.muteButton.setImageResource(R.drawable.ic_sound);
                } else {
                    action.audioManager.setStreamVolume(3, 0, 8);
                    action.isMuted = true;
                    action.muteButton.setImageResource(R.drawable.ic_mutevideo);
                }
                // The activity's static updateMuteIcon runs only after isMuted and the button
                // image have both been updated.
                WpVideoPlayerActivity.updateMuteIcon(action);
                return;
            default:
                action.applyLanguage(action.savedInstanceState);
                // The static AppConfig.wpVideoPlayerRotated flag is set before the animation, so
                // it is already true when the deferred code-6 action runs.
                AppConfig.wpVideoPlayerRotated = true;
                animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(200);
                view.startAnimation(animation);
                animation.setAnimationListener(new PlayerAnimationListener(6, this));
                return;
        }
    }
}
