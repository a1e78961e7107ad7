/*
 * When playback ends, resets the play/pause button to the play icon on the video fragment (kind 0)
 * or the audio fragment (any other kind). The fragment is reached through the
 * PreviewPreparedListener passed in, so that listener must hold the fragment type matching the
 * kind.
 */
package com.telvebex.privategallery.album;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    /**
     * Typed as OnPreparedListener but cast to PreviewPreparedListener in onCompletion; a different
     * implementation would make that cast throw.
     */
    public final MediaPlayer.OnPreparedListener listener;

    public VideoCompletionListener(MediaPlayer.OnPreparedListener onPreparedListener, int i) {
        this.kind = i;
        this.listener = onPreparedListener;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                // A null player leaves the button unchanged.
                if (mediaPlayer != null) {
                    PrivateVideoFragment privateVideoFragment = (PrivateVideoFragment) ((PreviewPreparedListener) this.listener).fragment;
                    privateVideoFragment.playPauseButton.setImageDrawable(privateVideoFragment.getResources().getDrawable(R.drawable.ic_play_video));
                    return;
                }
                return;
            default:
                if (mediaPlayer != null) {
                    PrivateAudioFragment privateAudioFragment = (PrivateAudioFragment) ((PreviewPreparedListener) this.listener).fragment;
                    privateAudioFragment.playPauseButton.setImageDrawable(privateAudioFragment.getResources().getDrawable(R.drawable.ic_play_video));
                    return;
                }
                return;
        }
    }
}
