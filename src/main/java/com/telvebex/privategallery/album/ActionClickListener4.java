/*
 * Handles taps on the video player screen's controls, with the int action chosen at construction
 * picking one branch: 0–19, or the default for any other value. Some branches act at once on the
 * VideoPlayerActivity: they start playback, toggle the lock button, mute, finish the screen or
 * dismiss one of its dialogs. The others play a 200 ms press animation that shrinks the tapped
 * view to 90%, then register an AnimationEndDispatcher built from a code and this listener.
 * VideoPlayerPopupClickListener reaches the activity back through that dispatcher's listener
 * field. Case 3 and VideoPlayerPopupClickListener create further instances with actions 5, 7 and 8
 * for dialog buttons.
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

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;

public final class ActionClickListener4 implements View.OnClickListener {
    // Selects which player control this listener handles.
    public final int action;
    /**
     * The player screen whose views, dialogs and audio state every branch reads or changes; the
     * player itself is the static VideoPlayerActivity.player.
     */
    public final VideoPlayerActivity activity;

    public ActionClickListener4(VideoPlayerActivity videoPlayerActivity, int i) {
        this.action = i;
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        switch (this.action) {
            // Requests audio focus before setting playWhenReady, so playback starts only after the
            // focus request; the static player must already exist.
            case 0:
                SimpleExoPlayer simpleExoPlayer = VideoPlayerActivity.player;
                videoPlayerActivity.requestAudioFocus();
                VideoPlayerActivity.player.setPlayWhenReady(true);
                return;
            case 1:
                // Scales from full size to 90% about the view's centre over 200 ms (pivot type 1
                // is RELATIVE_TO_SELF, at 0.5 and 0.5). With no fillAfter, the view returns to
                // full size when the animation ends. Cases 4, 9–13, 15–18 and default repeat this
                // with other dispatcher codes.
                Animation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation.setDuration(200L);
                view.startAnimation(scaleAnimation);
                // Codes differ per case: 1→13, 4→14, 13→15, 9→16, 10→17, 11→18, 12→19, 15→20,
                // 16→21, 17→22, 18→23, default→24.
                scaleAnimation.setAnimationListener(new AnimationEndDispatcher(13, this));
                return;
            case 2:
                // A visible lock button is hidden at once, and a hidden one is shown.
                if (videoPlayerActivity.lockButton.getVisibility() == View.VISIBLE) {
                    videoPlayerActivity.lockButton.setVisibility(View.GONE);
                    return;
                } else {
                    videoPlayerActivity.lockButton.setVisibility(View.VISIBLE);
                    // Controls shown here are hidden again after 3 s by DelayedAction. Hiding
                    // them with a tap needs no timer.
                    new Handler().postDelayed(new DelayedAction(this, 14), 3000L);
                    return;
                }
            case 3:
                SimpleExoPlayer simpleExoPlayer2 = VideoPlayerActivity.player;
                videoPlayerActivity.getClass();
                // Builds a fresh playlist bottom sheet on every tap and stores it in audioDialog,
                // which case 5 later dismisses.
                videoPlayerActivity.audioDialog = new BottomSheetDialog(videoPlayerActivity, R.style.TransparentDialog);
                videoPlayerActivity.audioDialog.setContentView(R.layout.allplaylist_bs_layout);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                videoPlayerActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The sheet is 70% of the screen height: a 2400 px display gives (int)(2400 × 0.7)
                // = 1680 px.
                int i2 = (int) (displayMetrics.heightPixels * 0.7f);
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Only there are the window
                // height and the sheet's peek height forced to that value, so the collapsed sheet
                // already shows that much; portrait keeps the default sizing.
                if (videoPlayerActivity.getResources().getConfiguration().orientation == 2) {
                    WindowManager.LayoutParams attributes = videoPlayerActivity.audioDialog.getWindow().getAttributes();
                    attributes.height = i2;
                    videoPlayerActivity.audioDialog.getWindow().setAttributes(attributes);
                    BottomSheetBehavior.from(videoPlayerActivity.audioDialog.findViewById(R.id.design_bottom_sheet)).setPeekHeight(i2, true);
                }
                ((ImageView) videoPlayerActivity.audioDialog.findViewById(R.id.img_close)).setOnClickListener(new ActionClickListener4(videoPlayerActivity, 5));
                videoPlayerActivity.iconRecyclerView = (RecyclerView) videoPlayerActivity.audioDialog.findViewById(R.id.playlist_rv);
                videoPlayerActivity.videoListAdapter = new VideoListAdapter(videoPlayerActivity.mediaList, videoPlayerActivity);
                // Orientation 1 is VERTICAL, not reversed.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(videoPlayerActivity, 1, false);
                videoPlayerActivity.iconRecyclerView.setLayoutManager(linearLayoutManager);
                videoPlayerActivity.iconRecyclerView.setAdapter(videoPlayerActivity.videoListAdapter);
                // Marks the item at the activity's position in mediaList as selected before the
                // list is first laid out.
                videoPlayerActivity.videoListAdapter.selectedPosition = videoPlayerActivity.position;
                videoPlayerActivity.videoListAdapter.notifyDataSetChanged();
                videoPlayerActivity.videoListAdapter.notifyDataSetChanged();
                videoPlayerActivity.audioDialog.show();
                return;
            case 4:
                VideoPlayerActivity videoPlayerActivity2 = this.activity;
                // Cases 4, 13, 18 and default call applyLanguage with the stored
                // savedInstanceState before animating; the other animated cases only animate.
                videoPlayerActivity2.applyLanguage(videoPlayerActivity2.savedInstanceState);
                Animation scaleAnimation2 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation2.setDuration(200L);
                view.startAnimation(scaleAnimation2);
                scaleAnimation2.setAnimationListener(new AnimationEndDispatcher(14, this));
                return;
            case 5:
                // Closes the playlist sheet, so audioDialog must already have been built by case
                // 3.
                videoPlayerActivity.audioDialog.dismiss();
                return;
            case 6:
                videoPlayerActivity.finish();
                return;
            case 7:
                // Cases 7 and 8 behave the same, and both need bottomSheetDialog to exist.
                videoPlayerActivity.bottomSheetDialog.dismiss();
                return;
            case 8:
                videoPlayerActivity.bottomSheetDialog.dismiss();
                return;
            case 9:
                Animation scaleAnimation3 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation3.setDuration(200L);
                view.startAnimation(scaleAnimation3);
                scaleAnimation3.setAnimationListener(new AnimationEndDispatcher(16, this));
                return;
            case 10:
                Animation scaleAnimation4 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation4.setDuration(200L);
                view.startAnimation(scaleAnimation4);
                scaleAnimation4.setAnimationListener(new AnimationEndDispatcher(17, this));
                return;
            case 11:
                Animation scaleAnimation5 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation5.setDuration(200L);
                view.startAnimation(scaleAnimation5);
                scaleAnimation5.setAnimationListener(new AnimationEndDispatcher(18, this));
                return;
            case 12:
                Animation scaleAnimation6 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation6.setDuration(200L);
                view.startAnimation(scaleAnimation6);
                scaleAnimation6.setAnimationListener(new AnimationEndDispatcher(19, this));
                return;
            case 13:
                videoPlayerActivity.applyLanguage(videoPlayerActivity.savedInstanceState);
                Animation scaleAnimation7 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation7.setDuration(200L);
                view.startAnimation(scaleAnimation7);
                scaleAnimation7.setAnimationListener(new AnimationEndDispatcher(15, this));
                return;
            case 14:
                // subtitleDialog must already be set on the activity.
                videoPlayerActivity.subtitleDialog.dismiss();
                return;
            case 15:
                Animation scaleAnimation8 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation8.setDuration(200L);
                view.startAnimation(scaleAnimation8);
                scaleAnimation8.setAnimationListener(new AnimationEndDispatcher(20, this));
                return;
            case 16:
                Animation scaleAnimation9 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation9.setDuration(200L);
                view.startAnimation(scaleAnimation9);
                scaleAnimation9.setAnimationListener(new AnimationEndDispatcher(21, this));
                return;
            case 17:
                Animation scaleAnimation10 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation10.setDuration(200L);
                view.startAnimation(scaleAnimation10);
                scaleAnimation10.setAnimationListener(new AnimationEndDispatcher(22, this));
                return;
            case 18:
                videoPlayerActivity.applyLanguage(videoPlayerActivity.savedInstanceState);
                Animation scaleAnimation11 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation11.setDuration(200L);
                view.startAnimation(scaleAnimation11);
                scaleAnimation11.setAnimationListener(new AnimationEndDispatcher(23, this));
                return;
            case 19:
                // Stream 3 is AudioManager.STREAM_MUSIC and flag 8 is
                // FLAG_REMOVE_SOUND_AND_VIBRATE. Unmuting restores half the maximum volume, not
                // the level before muting: with a maximum of 15, 15 / 2 gives 7.
                if (videoPlayerActivity.isMuted) {
                    videoPlayerActivity.audioManager.setStreamVolume(3, videoPlayerActivity.audioManager.getStreamMaxVolume(3) / 2, 8);
                    videoPlayerActivity.isMuted = false;
                    videoPlayerActivity.volumeIcon.setImageResource(R.drawable.ic_sound);
                } else {
                    videoPlayerActivity.audioManager.setStreamVolume(3, 0, 8);
                    videoPlayerActivity.isMuted = true;
                    videoPlayerActivity.volumeIcon.setImageResource(R.drawable.ic_mutevideo);
                }
                VideoPlayerActivity.updateMuteIcon(videoPlayerActivity);
                return;
            default:
                // Every action outside 0–19 lands here; it sets the shared
                // AppConfig.videoPlayerRotated flag to true before the press animation with code
                // 24.
                videoPlayerActivity.applyLanguage(videoPlayerActivity.savedInstanceState);
                AppConfig.videoPlayerRotated = true;
                Animation scaleAnimation12 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation12.setDuration(200L);
                view.startAnimation(scaleAnimation12);
                scaleAnimation12.setAnimationListener(new AnimationEndDispatcher(24, this));
                return;
        }
    }
}
