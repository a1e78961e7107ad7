/*
 * Handles taps on OpenVideoActivity's controls, choosing the behaviour from a type code fixed when
 * the listener is built. Most types play a short press animation and hand an
 * AnimationEndDispatcher a separate code plus this listener, so their follow-up work is reached
 * through the dispatcher rather than here. The remaining types act at once: they dismiss the
 * activity's bottom sheets, finish it, toggle mute or resume playback. Activity fields are read at
 * click time rather than captured, so a sheet replaced on the activity elsewhere is the one
 * dismissed.
 */
package com.telvebex.privategallery.album;

import android.media.AudioManager;
import android.os.Handler;
import android.view.View;
import android.view.animation.ScaleAnimation;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.telvebex.privategallery.album.activity.OpenVideoActivity;

/**
 * Each instance stores one type and one activity, both final, so a control that needs a different
 * behaviour needs a different instance.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; any value outside 0 to 17 falls to the default branch,
     * which resumes playback.
     */
    public final int type;
    public final OpenVideoActivity activity;

    public ActionClickListener3(OpenVideoActivity openVideoActivity, int i) {
        this.type = i;
        this.activity = openVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        OpenVideoActivity openVideoActivity = this.activity;
        switch (i) {
            case 0:
                // Shrinks the view from 100% to 90% on both axes around its own centre (pivot type
                // 1 with 0.5 fractions) over 200 ms; every animated type uses these values. The
                // listener is attached after startAnimation, which still works because the
                // animation begins on the next draw pass, not inside startAnimation.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation.setDuration(200);
                view.startAnimation(scaleAnimation);
                // The dispatcher code differs from the type: type 0 passes code 1, type 6 passes
                // code 0 and type 13 passes code 4, so keep both numberings in mind when adding a
                // branch.
                scaleAnimation.setAnimationListener(new AnimationEndDispatcher(1, this));
                return;
            case 1:
                ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation2.setDuration(200);
                view.startAnimation(scaleAnimation2);
                scaleAnimation2.setAnimationListener(new AnimationEndDispatcher(2, this));
                return;
            case 2:
                // A tap toggles the controls. Hiding is immediate. Showing also posts
                // ActionRunnable2 code 5 to run 3000 ms later on this thread's looper.
                if (openVideoActivity.lockButton.getVisibility() == 0) {
                    openVideoActivity.lockButton.setVisibility(8);
                    return;
                } else {
                    openVideoActivity.lockButton.setVisibility(0);
                    new Handler().postDelayed(new ActionRunnable2(this, 5), 3000);
                    return;
                }
            case 3:
                // Only types 3, 13, 15 and 17 call applyLanguage before animating.
                openVideoActivity.applyLanguage(openVideoActivity.savedInstanceState);
                ScaleAnimation scaleAnimation3 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation3.setDuration(200);
                view.startAnimation(scaleAnimation3);
                scaleAnimation3.setAnimationListener(new AnimationEndDispatcher(3, this));
                return;
            case 4:
                // Types 4 and 5 both dismiss whichever bottomSheetDialog the activity holds when
                // tapped. OpenVideoPopupClickListener wires them to the details sheet's OK and
                // close controls.
                openVideoActivity.bottomSheetDialog.dismiss();
                return;
            case 5:
                openVideoActivity.bottomSheetDialog.dismiss();
                return;
            case 6:
                ScaleAnimation scaleAnimation4 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation4.setDuration(200);
                view.startAnimation(scaleAnimation4);
                scaleAnimation4.setAnimationListener(new AnimationEndDispatcher(0, this));
                return;
            case 7:
                // This is the OK action of the playback error dialog that PlayerEventListener
                // builds, so that dialog leads straight to closing the activity.
                openVideoActivity.finish();
                return;
            case 8:
                ScaleAnimation scaleAnimation5 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation5.setDuration(200);
                view.startAnimation(scaleAnimation5);
                scaleAnimation5.setAnimationListener(new AnimationEndDispatcher(5, this));
                return;
            case 9:
                ScaleAnimation scaleAnimation6 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation6.setDuration(200);
                view.startAnimation(scaleAnimation6);
                scaleAnimation6.setAnimationListener(new AnimationEndDispatcher(6, this));
                return;
            case 10:
                ScaleAnimation scaleAnimation7 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation7.setDuration(200);
                view.startAnimation(scaleAnimation7);
                scaleAnimation7.setAnimationListener(new AnimationEndDispatcher(7, this));
                return;
            case 11:
                ScaleAnimation scaleAnimation8 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation8.setDuration(200);
                view.startAnimation(scaleAnimation8);
                scaleAnimation8.setAnimationListener(new AnimationEndDispatcher(8, this));
                return;
            case 12:
                // Dismisses the separate moreBottomSheet, not bottomSheetDialog.
                openVideoActivity.moreBottomSheet.dismiss();
                return;
            case 13:
                openVideoActivity.applyLanguage(openVideoActivity.savedInstanceState);
                ScaleAnimation scaleAnimation9 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation9.setDuration(200);
                view.startAnimation(scaleAnimation9);
                scaleAnimation9.setAnimationListener(new AnimationEndDispatcher(4, this));
                return;
            case 14:
                ScaleAnimation scaleAnimation10 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation10.setDuration(200);
                view.startAnimation(scaleAnimation10);
                scaleAnimation10.setAnimationListener(new AnimationEndDispatcher(9, this));
                return;
            case 15:
                openVideoActivity.applyLanguage(openVideoActivity.savedInstanceState);
                ScaleAnimation scaleAnimation11 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation11.setDuration(200);
                view.startAnimation(scaleAnimation11);
                scaleAnimation11.setAnimationListener(new AnimationEndDispatcher(10, this));
                return;
            case 16:
                // isMuted alone decides the direction of the toggle. Unmuting sets stream 3 to
                // half its maximum with integer division, so a maximum of 15 gives 7; muting sets
                // it to 0.
                if (openVideoActivity.isMuted) {
                    AudioManager audioManager = openVideoActivity.audioManager;
                    audioManager.setStreamVolume(3, audioManager.getStreamMaxVolume(3) / 2, 8);
                    openVideoActivity.isMuted = false;
                    openVideoActivity.muteButton.setImageResource(R.drawable.ic_sound);
                } else {
                    openVideoActivity.audioManager.setStreamVolume(3, 0, 8);
                    openVideoActivity.isMuted = true;
                    openVideoActivity.muteButton.setImageResource(R.drawable.ic_mutevideo);
                }
                // Runs after both the volume and isMuted have changed, so it sees the new state.
                OpenVideoActivity.updateMuteIcon(openVideoActivity);
                return;
            case 17:
                openVideoActivity.applyLanguage(openVideoActivity.savedInstanceState);
                // The static flag is set before the animation starts, so it is already true
                // whenever the dispatcher's code 11 work runs.
                AppConfig.openVideoRotated = true;
                ScaleAnimation scaleAnimation12 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleAnimation12.setDuration(200);
                view.startAnimation(scaleAnimation12);
                scaleAnimation12.setAnimationListener(new AnimationEndDispatcher(11, this));
                return;
            default:
                SimpleExoPlayer simpleExoPlayer = OpenVideoActivity.player;
                // Audio focus is requested before playback is switched on. The static player must
                // already exist, or this branch throws.
                openVideoActivity.requestAudioFocus();
                OpenVideoActivity.player.setPlayWhenReady(true);
                return;
        }
    }
}
