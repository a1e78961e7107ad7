/*
 * Pauses the media that an activity or fragment is playing whenever the system reports an audio
 * focus change, picking the target by the kind code given at construction. Kinds 0 and 3, and any
 * other value, go to three video activities whose players are static fields. Each of those checks
 * for a null player, pauses it, then shows the play button and hides the pause button. Kinds 1 and
 * 2 pause a fragment's videoView and set its playPauseButton icon to the play drawable.
 */
package com.telvebex.privategallery.album;

import android.media.AudioManager;
import android.view.View;

import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;
import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;
import com.telvebex.privategallery.album.activity.OpenVideoActivity;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final int kind;
    public final Object  target;

    public AudioFocusListener(Object  target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // focusChange is never read, so any focus change, gain or loss, ends in a pause. The cast
        // of target must match kind, or a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                if (OpenVideoActivity.player != null) {
                    OpenVideoActivity.player.pause();
                    ((OpenVideoActivity) this.target).playButton.setVisibility(View.VISIBLE);
                    ((OpenVideoActivity) this.target).pauseButton.setVisibility(View.GONE);
                }
                break;
            case 1:
                ((PrivateVideoFragment) this.target).videoView.pause();
                // A failure while setting the icon is printed and swallowed, so the pause above
                // still stands.
                try {
                    ((PrivateVideoFragment) this.target).playPauseButton.setImageDrawable(((PrivateVideoFragment) this.target).getResources().getDrawable(R.drawable.ic_play_video));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                ((PrivateAudioFragment) this.target).videoView.pause();
                try {
                    ((PrivateAudioFragment) this.target).playPauseButton.setImageDrawable(((PrivateAudioFragment) this.target).getResources().getDrawable(R.drawable.ic_play_video));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                if (VideoPlayerActivity.player != null) {
                    VideoPlayerActivity.player.pause();
                    ((VideoPlayerActivity) this.target).playButton.setVisibility(View.VISIBLE);
                    ((VideoPlayerActivity) this.target).pauseButton.setVisibility(View.GONE);
                }
                break;
            // Every kind other than 0 to 3 lands here, so an unknown code is treated as
            // WpVideoPlayerActivity.
            default:
                if (WpVideoPlayerActivity.player != null) {
                    WpVideoPlayerActivity.player.pause();
                    ((WpVideoPlayerActivity) this.target).playButton.setVisibility(View.VISIBLE);
                    ((WpVideoPlayerActivity) this.target).pauseButton.setVisibility(View.GONE);
                }
        }
    }


}
