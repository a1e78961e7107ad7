/*
 * Click handler for the preview screen of PrivateVideoFragment, with behaviour chosen by a mode.
 * Modes 0 and 1 toggle full screen: they hide or show the status bar styling and the bars on
 * PrivateViewActivity's static binding. Mode 1 also hides or shows the fragment's video tools and
 * play button, and both modes flip fragment.controlsVisible afterwards. Any other mode swaps the
 * thumbnail PhotoView for the VideoView on the first tap and then toggles playback.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.activity.PrivateViewActivity;

public final class PreviewClickListener implements View.OnClickListener {
    public final PrivateVideoFragment fragment;

    public PreviewClickListener(PrivateVideoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // PrivateVideoFragment attaches mode 0 to the photo view, mode 1 to the video view and
        // mode 2 to the play/pause button.
        switch (this.mode) {
            case 0:
                // With no PrivateViewActivity instance set nothing changes, not even
                // controlsVisible, because the binding used here is static on that activity.
                if (PrivateViewActivity.instance != null) {
                    // When controlsVisible is true this branch hides the bars; setVisibility
                    // values 8 and 0 are the framework's View.GONE and View.VISIBLE.
                    if (this.fragment.controlsVisible) {
                        this.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(8192);
                        PrivateViewActivity.binding.textTabBottom.setVisibility(8);
                        PrivateViewActivity.binding.imageTab.setVisibility(8);
                        PrivateViewActivity.binding.deleteAction.setVisibility(8);
                        PrivateViewActivity.binding.contentView.setSystemUiVisibility(4811);
                        PrivateViewActivity.binding.topLayout.setVisibility(8);
                        PrivateViewActivity.binding.contentView.setSystemUiVisibility(4811);
                    } else {
                        // Showing resets both the decor and the content system UI flags to 0,
                        // which clears whatever the hide branch set.
                        this.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(0);
                        PrivateViewActivity.binding.textTabBottom.setVisibility(0);
                        PrivateViewActivity.binding.imageTab.setVisibility(0);
                        PrivateViewActivity.binding.deleteAction.setVisibility(0);
                        PrivateViewActivity.binding.contentView.setSystemUiVisibility(0);
                        PrivateViewActivity.binding.topLayout.setVisibility(0);
                    }
                    // Flipped after the views change, so the next tap takes the opposite branch.
                    this.fragment.controlsVisible = !this.fragment.controlsVisible;
                    return;
                }
                return;
            case 1:
                if (PrivateViewActivity.instance != null) {
                    // Same toggle as mode 0, except that it also hides or shows the fragment's own
                    // toolsLayout and playPauseButton.
                    if (this.fragment.controlsVisible) {
                        this.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(8192);
                        PrivateViewActivity.binding.textTabBottom.setVisibility(8);
                        PrivateViewActivity.binding.imageTab.setVisibility(8);
                        PrivateViewActivity.binding.deleteAction.setVisibility(8);
                        PrivateViewActivity.binding.contentView.setSystemUiVisibility(4811);
                        PrivateViewActivity.binding.topLayout.setVisibility(8);
                        PrivateViewActivity.binding.contentView.setSystemUiVisibility(4811);
                        this.fragment.toolsLayout.setVisibility(8);
                        this.fragment.playPauseButton.setVisibility(8);
                    } else {
                        this.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(0);
                        PrivateViewActivity.binding.textTabBottom.setVisibility(0);
                        PrivateViewActivity.binding.imageTab.setVisibility(0);
                        PrivateViewActivity.binding.deleteAction.setVisibility(0);
                        PrivateViewActivity.binding.contentView.setSystemUiVisibility(0);
                        PrivateViewActivity.binding.topLayout.setVisibility(0);
                        this.fragment.toolsLayout.setVisibility(0);
                        this.fragment.playPauseButton.setVisibility(0);
                    }
                    this.fragment.controlsVisible = !this.fragment.controlsVisible;
                    return;
                }
                return;
            default:
                // Before onCreateView has run, videoView is null and the tap is ignored.
                if (this.fragment.videoView != null) {
                    // A tap while the thumbnail is still visible swaps it for the VideoView and
                    // its tools, which onCreateView starts hidden.
                    if (this.fragment.photoView.getVisibility() == 0) {
                        this.fragment.photoView.setVisibility(8);
                        this.fragment.videoView.setVisibility(0);
                        this.fragment.toolsLayout.setVisibility(0);
                        // If a full-screen toggle had hidden the activity's bars, they are brought
                        // back here too; this path does not change controlsVisible.
                        if (PrivateViewActivity.instance != null && PrivateViewActivity.binding.topLayout.getVisibility() == 8) {
                            PrivateViewActivity.binding.topLayout.setVisibility(0);
                            PrivateViewActivity.binding.textTabBottom.setVisibility(0);
                            this.fragment.toolsLayout.setVisibility(0);
                            PrivateViewActivity.binding.contentView.setSystemUiVisibility(0);
                            PrivateViewActivity.binding.deleteAction.setVisibility(0);
                            PrivateViewActivity.binding.imageTab.setVisibility(0);
                        }
                    }
                    // Toggles playback: pausing shows the play icon, while starting first requests
                    // audio focus and then shows the pause icon.
                    if (this.fragment.videoView.isPlaying()) {
                        this.fragment.videoView.pause();
                        this.fragment.playPauseButton.setImageResource(R.drawable.ic_play_video);
                        return;
                    } else {
                        PrivateVideoFragment.requestAudioFocus(this.fragment);
                        this.fragment.videoView.start();
                        this.fragment.playPauseButton.setImageResource(R.drawable.ic_pause_video);
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Fixed at construction; it picks the branch in onClick.
     */
    public final int mode;
}
