/*
 * Handles the three tap targets of PrivateAudioFragment, with the type set at construction
 * choosing the action. Types 0 and 1 switch between a full-screen look and the normal one by
 * changing system UI flags and hiding or showing views on StatusShowActivity's static binding,
 * then flip the fragment's controlsVisible. Type 1 also hides or shows the video tools and the
 * play button. Any other type is play/pause: on the first press it replaces the preview with the
 * VideoView, then starts or pauses playback and swaps the button icon. Both toggles do nothing
 * while StatusShowActivity.instance is null.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.RelativeLayout;

import com.telvebex.privategallery.album.activity.StatusShowActivity;

public final class StatusVideoClickListener implements View.OnClickListener {
    public final int type;
    public final PrivateAudioFragment fragment;

    public StatusVideoClickListener(PrivateAudioFragment privateAudioFragment, int type) {
        this.type = type;
        this.fragment = privateAudioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PrivateAudioFragment privateAudioFragment = this.fragment;
                // With no activity instance, nothing changes and controlsVisible is not flipped.
                if (StatusShowActivity.instance != null) {
                    View decorView = privateAudioFragment.getActivity().getWindow().getDecorView();
                    if (privateAudioFragment.controlsVisible) {
                        // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and a visibility of 8 is
                        // View.GONE, while 0 in the else branch is View.VISIBLE.
                        decorView.setSystemUiVisibility(8192);
                        StatusShowActivity.binding.rootView.setVisibility(8);
                        ((RelativeLayout) StatusShowActivity.binding.sizely).setSystemUiVisibility(4811);
                        StatusShowActivity.binding.tvSize.setVisibility(8);
                        ((RelativeLayout) StatusShowActivity.binding.sizely).setSystemUiVisibility(4811);
                    } else {
                        decorView.setSystemUiVisibility(0);
                        StatusShowActivity.binding.rootView.setVisibility(0);
                        ((RelativeLayout) StatusShowActivity.binding.sizely).setSystemUiVisibility(0);
                        StatusShowActivity.binding.tvSize.setVisibility(0);
                    }
                    // The flip comes after both branches, so the first tap (true) hides the chrome
                    // and the second tap shows it again.
                    privateAudioFragment.controlsVisible = !privateAudioFragment.controlsVisible;
                    return;
                }
                return;
            case 1:
                PrivateAudioFragment privateAudioFragment2 = this.fragment;
                if (StatusShowActivity.instance != null) {
                    View decorView2 = privateAudioFragment2.getActivity().getWindow().getDecorView();
                    if (privateAudioFragment2.controlsVisible) {
                        decorView2.setSystemUiVisibility(8192);
                        StatusShowActivity.binding.rootView.setVisibility(8);
                        ((RelativeLayout) StatusShowActivity.binding.sizely).setSystemUiVisibility(4811);
                        StatusShowActivity.binding.tvSize.setVisibility(8);
                        ((RelativeLayout) StatusShowActivity.binding.sizely).setSystemUiVisibility(4811);
                        // Unlike type 0, this type also hides the video tools and the play button
                        // together with the chrome.
                        privateAudioFragment2.toolsLayout.setVisibility(8);
                        privateAudioFragment2.playPauseButton.setVisibility(8);
                    } else {
                        decorView2.setSystemUiVisibility(0);
                        StatusShowActivity.binding.rootView.setVisibility(0);
                        ((RelativeLayout) StatusShowActivity.binding.sizely).setSystemUiVisibility(0);
                        StatusShowActivity.binding.tvSize.setVisibility(0);
                        privateAudioFragment2.toolsLayout.setVisibility(0);
                        privateAudioFragment2.playPauseButton.setVisibility(0);
                    }
                    privateAudioFragment2.controlsVisible = !privateAudioFragment2.controlsVisible;
                    return;
                }
                return;
            default:
                PrivateAudioFragment privateAudioFragment3 = this.fragment;
                if (privateAudioFragment3.videoView != null) {
                    // 0 is View.VISIBLE: while the preview is still showing, the first press swaps
                    // it for the VideoView and shows the tools bar.
                    if (privateAudioFragment3.photoView.getVisibility() == 0) {
                        privateAudioFragment3.photoView.setVisibility(8);
                        privateAudioFragment3.videoView.setVisibility(0);
                        privateAudioFragment3.toolsLayout.setVisibility(0);
                        // A GONE tvSize is taken as the sign that an earlier tap hid the chrome,
                        // so the chrome is shown again before playback starts.
                        if (StatusShowActivity.instance != null && StatusShowActivity.binding.tvSize.getVisibility() == 8) {
                            StatusShowActivity.binding.tvSize.setVisibility(0);
                            privateAudioFragment3.toolsLayout.setVisibility(0);
                            ((RelativeLayout) StatusShowActivity.binding.sizely).setSystemUiVisibility(0);
                            StatusShowActivity.binding.rootView.setVisibility(0);
                        }
                    }
                    // A running video is paused and shown with the play icon; otherwise audio
                    // focus is taken, playback starts and the pause icon is shown.
                    if (privateAudioFragment3.videoView.isPlaying()) {
                        privateAudioFragment3.videoView.pause();
                        privateAudioFragment3.playPauseButton.setImageResource(R.drawable.ic_play_video);
                        return;
                    }
                    // This call needs StatusShowActivity.instance to be non-null if the fragment
                    // has not fetched its AudioManager yet.
                    PrivateAudioFragment.requestAudioFocus(privateAudioFragment3);
                    privateAudioFragment3.videoView.start();
                    privateAudioFragment3.playPauseButton.setImageResource(R.drawable.ic_pause_video);
                    return;
                }
                return;
        }
    }
}
