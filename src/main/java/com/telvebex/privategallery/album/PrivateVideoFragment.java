/*
 * Fragment that previews one video from a path passed in its arguments. It first shows a still of
 * the path in a PhotoView via Glide and keeps the VideoView and tools hidden. It wires
 * PreviewPreparedListener and three PreviewClickListener modes, so taps toggle the controls and
 * playback. The fragment whose view was created last is published in the static currentInstance,
 * which PrivateViewPageListener uses to pause playback while paging. Audio focus goes through an
 * AudioManager fetched from the static PrivateViewActivity.instance, so that activity must be set
 * before playback starts or onPause runs.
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
import com.telvebex.privategallery.album.activity.PrivateViewActivity;
import com.telvebex.privategallery.album.constant.MainApp;

public class PrivateVideoFragment extends Fragment {
    /**
     * Set in onCreateView and not cleared in this class, so it points at the fragment whose view
     * was created most recently.
     */
    public static PrivateVideoFragment currentInstance;
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this, 1);
    public AudioManager audioManager;
    /**
     * Read and flipped by PreviewClickListener modes 0 and 1; while it is true, the next tap hides
     * the bars.
     */
    public boolean controlsVisible = true;
    public TextView durationText;
    public ImageView playPauseButton;
    public SeekBar seekBar;
    public LinearLayout toolsLayout;
    public TextView startText;
    public PhotoView photoView;
    public VideoView videoView;
    /**
     * Read from the "video_path" argument; it must be set before onCreateView, which parses it as
     * a URI.
     */
    public String videoPath;

    /**
     * Requests full audio focus on the music stream with this fragment's audioFocusListener; the
     * AudioManager is fetched once and cached in the field.
     */
    public static void requestAudioFocus(PrivateVideoFragment fragment) {
        if (fragment.audioManager == null) {
            // Needs PrivateViewActivity.instance to be non-null the first time this runs.
            fragment.audioManager = (AudioManager) PrivateViewActivity.instance.getSystemService(Context.AUDIO_SERVICE);
        }
        fragment.audioManager.requestAudioFocus(fragment.audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.videoPath = getArguments().getString("video_path");
        }
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PrivateVideoFragment_onCreate");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_preview_video, viewGroup, false);
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PrivateVideoFragment_onCreateView");
        // Published before the views are wired, so other classes reach the fragment with the
        // newest view.
        currentInstance = this;
        this.videoView = (VideoView) inflate.findViewById(R.id.videoView);
        this.videoView.setVisibility(View.GONE);
        this.playPauseButton = (ImageView) inflate.findViewById(R.id.img_play_pause);
        this.startText = (TextView) inflate.findViewById(R.id.txt_start);
        this.durationText = (TextView) inflate.findViewById(R.id.txt_dur);
        this.seekBar = (SeekBar) inflate.findViewById(R.id.seekbar);
        this.toolsLayout = (LinearLayout) inflate.findViewById(R.id.ll_video_tools);
        this.toolsLayout.setVisibility(View.GONE);
        this.photoView = (PhotoView) inflate.findViewById(R.id.photo_view);
        // Glide loads the video path into the PhotoView as a still image; the VideoView stays
        // hidden until PreviewClickListener mode 2 swaps it in.
        Glide.with(this).load(this.videoPath).centerInside().into(this.photoView);
        this.seekBar.setMin(0);
        Uri parse = Uri.parse(this.videoPath);
        // PreviewPreparedListener mode 0, set below, starts playback once the player reports that
        // this URI is prepared.
        this.videoView.setVideoURI(parse);
        this.videoView.requestFocus();
        this.videoView.setOnPreparedListener(new PreviewPreparedListener(this, 0));
        this.photoView.setOnClickListener(new PreviewClickListener(this, 0));
        this.videoView.setOnClickListener(new PreviewClickListener(this, 1));
        this.playPauseButton.setOnClickListener(new PreviewClickListener(this, 2));
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PrivateVideoFragment_onDestroy");
        VideoView videoView = this.videoView;
        // Only a playing video is paused and has its button reset; otherwise nothing happens.
        if (videoView != null && videoView.isPlaying()) {
            this.videoView.pause();
            this.playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_video));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PrivateVideoFragment_onPause");
        AudioManager audioManager = (AudioManager) PrivateViewActivity.instance.getSystemService(Context.AUDIO_SERVICE);
        // The video is paused only when a transient focus request with a null listener is granted
        // and it is playing. A missing AudioManager, a denied request, no VideoView or a stopped
        // video each return early, but the focus request is still made whenever an AudioManager
        // exists.
        if (audioManager == null || audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED || videoView == null || !this.videoView.isPlaying()) {
            return;
        }
        this.videoView.pause();
        this.playPauseButton.setImageResource(R.drawable.ic_play_video);
    }


}
