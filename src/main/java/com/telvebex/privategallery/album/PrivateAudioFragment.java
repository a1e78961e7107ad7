/*
 * Shows one video file inside a pager page. The page starts with a Glide-loaded preview in a
 * PhotoView while the VideoView is hidden, and StatusVideoClickListener later swaps the two and
 * toggles playback. The path arrives as the "video_path" argument, which onCreate reads before
 * onCreateView uses it. Audio focus and the surrounding screen chrome are reached through the
 * static StatusShowActivity.instance and binding, so that activity must exist while this fragment
 * runs. A playing video is paused in onDestroy and, when transient focus is granted, in onPause.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.telvebex.privategallery.album.activity.StatusShowActivity;
import com.telvebex.privategallery.album.constant.MainApp;

public class PrivateAudioFragment extends Fragment {
    /**
     * Set in onCreateView to the fragment whose view was created most recently; nothing in this
     * class clears it.
     */
    public static PrivateAudioFragment currentInstance;
    public AudioManager audioManager;
    /**
     * A single instance, so every requestAudioFocus call from this fragment passes the same
     * listener.
     */
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this, 2);
    /**
     * Starts true and is flipped by each type 0 or type 1 tap in StatusVideoClickListener, so taps
     * alternate between hiding and showing the chrome.
     */
    public boolean controlsVisible = true;
    public ImageView playPauseButton;
    public PhotoView photoView;
    public SeekBar seekBar;
    public TextView durationText, startText;
    public LinearLayout toolsLayout;
    public String videoPath;
    public VideoView videoView;

    /**
     * Fetches the AudioManager lazily from StatusShowActivity.instance, which must be non-null on
     * the first call. It then requests lasting music-stream focus, and the returned result is not
     * checked before the caller starts playback.
     */
    public static void requestAudioFocus(PrivateAudioFragment privateAudioFragment) {
        if (privateAudioFragment.audioManager == null) {
            privateAudioFragment.audioManager = (AudioManager) StatusShowActivity.instance.getSystemService(Context.AUDIO_SERVICE);
        }
        privateAudioFragment.audioManager.requestAudioFocus(privateAudioFragment.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // Read here so that videoPath is set before onCreateView passes it to Glide and
            // Uri.parse.
            this.videoPath = getArguments().getString("video_path");
        }
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "StatusVideoFragment_onCreate");
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_status_video, viewGroup, false);
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "StatusVideoFragment_onCreateView");
        currentInstance = this;
        this.videoView = (VideoView) inflate.findViewById(R.id.videoView);
        // The VideoView and the tools bar start hidden; the first press of the play button reveals
        // them and hides the preview.
        this.videoView.setVisibility(View.GONE);
        this.playPauseButton = (ImageView) inflate.findViewById(R.id.img_play_pause);
        this.startText = (TextView) inflate.findViewById(R.id.txt_start);
        this.durationText = (TextView) inflate.findViewById(R.id.txt_dur);
        this.seekBar = (SeekBar) inflate.findViewById(R.id.seekbar);
        this.toolsLayout = (LinearLayout) inflate.findViewById(R.id.ll_video_tools);
        this.toolsLayout.setVisibility(View.GONE);
        this.photoView = (PhotoView) inflate.findViewById(R.id.photo_view);
        // The PhotoView shows a still frame decoded by Glide until playback replaces it.
        Glide.with(this).load(this.videoPath).centerInside().into(this.photoView);
        this.seekBar.setMin(0);
        Uri parse = Uri.parse(this.videoPath);
        this.videoView.setVideoURI(parse);
        this.videoView.requestFocus();
        this.videoView.setOnPreparedListener(new PreviewPreparedListener(this, 1));
        // Listener type 0 toggles the chrome from the preview, type 1 toggles the chrome plus the
        // video tools, and type 2 plays or pauses.
        this.photoView.setOnClickListener(new StatusVideoClickListener(this, 0));
        this.videoView.setOnClickListener(new StatusVideoClickListener(this, 1));
        this.playPauseButton.setOnClickListener(new StatusVideoClickListener(this, 2));
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "StatusVideoFragment_onDestroy");
        VideoView videoView = this.videoView;
        // Pauses only if playback is running, and resets the button to the play icon so the state
        // shown matches the player.
        if (videoView != null && videoView.isPlaying()) {
            this.videoView.pause();
            this.playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_video));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "StatusVideoFragment_onPause");
        AudioManager audioManager = (AudioManager) StatusShowActivity.instance.getSystemService(Context.AUDIO_SERVICE);
        // Asks for transient focus with no listener and pauses only when the request returns 1
        // (AUDIOFOCUS_REQUEST_GRANTED); otherwise playback is left as it is.
        if (audioManager != null && audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == 1) {
            VideoView videoView = this.videoView;
            if (videoView != null && videoView.isPlaying()) {
                this.videoView.pause();
                this.playPauseButton.setImageResource(R.drawable.ic_play_video);
            }
        }
    }
}
