/*
 * Runs one of three deferred jobs for an OpenVideoActivity, chosen by kind. Kind 0 reads the
 * video's width and height from its metadata and hands them to an OrientationRunnable on the UI
 * thread. Kind 1 hides lvLayout and the navigation view, and any other kind hides the toolbar.
 * Both of those then set the same system UI flags on the root layout.
 */
package com.telvebex.privategallery.album;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import com.telvebex.privategallery.album.activity.OpenVideoActivity;

import java.io.IOException;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final OpenVideoActivity activity;

    public DeferredActionRunnable(OpenVideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                // Uri.encode escapes every reserved character of the path, slashes included,
                // before it is parsed.
                android.net.Uri parse = Uri.parse(Uri.encode(this.activity.videoPath));
                try {
                    mediaMetadataRetriever.setDataSource(this.activity, parse);
                    // 18 and 19 are the video width and height keys
                    String extractMetadata = mediaMetadataRetriever.extractMetadata(18);
                    String extractMetadata2 = mediaMetadataRetriever.extractMetadata(19);
                    // Either key may be absent and come back null, and then no orientation change
                    // is posted. A non-numeric value makes parseInt throw, and the catch below
                    // prints it.
                    if (!(extractMetadata == null || extractMetadata2 == null)) {
                        // Kind 0 tells OrientationRunnable to cast its target back to this
                        // runnable to reach the activity.
                        this.activity.runOnUiThread(new OrientationRunnable(this, Integer.parseInt(extractMetadata), Integer.parseInt(extractMetadata2),0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // release sits in finally so the retriever is freed on success and on failure
                    // alike. Its IOException is rethrown unchecked.
                    try {
                        mediaMetadataRetriever.release();
                    } catch (IOException e3) {
                        throw new RuntimeException(e3);
                    }
                }
                break;
            case 1:
                this.activity.lvLayout.setVisibility(View.GONE);
                this.activity.navigationView.setVisibility(View.GONE);
                this.activity.rootLayout.setSystemUiVisibility(4811);
                return;
            default:
                this.activity.toolbar.setVisibility(View.GONE);
                this.activity.rootLayout.setSystemUiVisibility(4811);
        }
    }


}
