/*
 * Runs one of three jobs on a VideoPlayerActivity, picked by action. Action 0 reads the current
 * video's width and height with MediaMetadataRetriever and posts them through runOnUiThread to an
 * OrientationRunnable with action 1. Action 1 hides the list layout and navigation view, and any
 * other value hides the toolbar; both then set system UI visibility flags 4811 on the root layout.
 */
package com.telvebex.privategallery.album;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.IOException;

public final class PlaybackLoader implements Runnable {
    public final int action;
    public final VideoPlayerActivity activity;

    public PlaybackLoader(VideoPlayerActivity videoPlayerActivity,
            int i) {
        this.action = i;
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                VideoPlayerActivity videoPlayerActivity = this.activity;
                // The current item is mediaList at position, read when run executes rather than
                // when the loader was built, so a changed position picks another file.
                Uri parse = Uri.parse(Uri.encode(((MediaModel) videoPlayerActivity.mediaList.get(videoPlayerActivity.position)).getFilePath()));
                try {
                    mediaMetadataRetriever.setDataSource(videoPlayerActivity, parse);
                    // keys 18 and 19 are the video width and height
                    String extractMetadata = mediaMetadataRetriever.extractMetadata(18);
                    String extractMetadata2 = mediaMetadataRetriever.extractMetadata(19);
                    // If either value is missing nothing is posted; a non-numeric value makes
                    // parseInt throw, which the catch below only logs.
                    if (extractMetadata != null && extractMetadata2 != null) {
                        int parseInt = Integer.parseInt(extractMetadata);
                        int parseInt2 = Integer.parseInt(extractMetadata2);
                        videoPlayerActivity.runOnUiThread(new OrientationRunnable(this, parseInt, parseInt2, 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Release runs after success and failure alike; an IOException from it is
                    // rethrown unchecked.
                    try {
                        mediaMetadataRetriever.release();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
                return;
            case 1:
                VideoPlayerActivity videoPlayerActivity2 = this.activity;
                videoPlayerActivity2.listLayout.setVisibility(View.GONE);
                videoPlayerActivity2.navigationView.setVisibility(View.GONE);
                videoPlayerActivity2.rootLayout.setSystemUiVisibility(4811);
                return;
            default:
                VideoPlayerActivity videoPlayerActivity3 = this.activity;
                videoPlayerActivity3.toolbarLayout.setVisibility(View.GONE);
                videoPlayerActivity3.rootLayout.setSystemUiVisibility(4811);
                return;
        }
    }
}
