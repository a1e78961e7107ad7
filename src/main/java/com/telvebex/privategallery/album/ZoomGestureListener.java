/*
 * Turns pinch gestures into a zoom on one of three video activities, chosen by kind: 0 for
 * OpenVideoActivity, 1 for VideoPlayerActivity and any other value for WpVideoPlayerActivity. Each
 * onScale call multiplies a scale stored in the activity by the gesture's factor and clamps it to
 * 0.5–6.0. It then applies the scale to zoomLayout on both axes and shows it as a percentage in
 * zoomContainer, hiding the brightness and volume overlays. When the pinch ends, the readout hides
 * at once and a runnable is posted for 2.5 seconds later. Because the scale lives in the activity,
 * zoom carries over from one pinch to the next.
 */
package com.telvebex.privategallery.album;

import android.os.Handler;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;
import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;
import com.telvebex.privategallery.album.activity.OpenVideoActivity;
import com.telvebex.privategallery.album.activity.PreviewBaseActivity;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final int kind;
    public final PreviewBaseActivity activity;

    public ZoomGestureListener(PreviewBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        switch (this.kind) {
            case 0:
                OpenVideoActivity openVideoActivity = (OpenVideoActivity) this.activity;
                // Sets isTouchActive on every scale step. Nothing here clears it.
                openVideoActivity.isTouchActive = true;
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                // The factor is relative to the previous event, so the products accumulate:
                // starting at 1.0, factors of 1.2 and then 1.1 give 1.32.
                openVideoActivity.zoomScale *= scaleFactor;
                OpenVideoActivity activity = openVideoActivity;
                // The clamp follows the multiply. For example, 5.5 × 1.2 = 6.6 is stored as 6.0,
                // so a later factor below 1 shrinks from 6.0, not 6.6.
                activity.zoomScale = Math.max(0.5f, Math.min(openVideoActivity.zoomScale, 6.0f));
                openVideoActivity.zoomLayout.setScaleX(openVideoActivity.zoomScale);
                openVideoActivity.zoomLayout.setScaleY(openVideoActivity.zoomScale);
                // The cast truncates rather than rounds, so a scale of 1.257 shows as " 125%".
                int zoomLevel = (int) (openVideoActivity.zoomScale * 100);
                openVideoActivity.zoomPercentage.setText(" " + zoomLevel + "%");
                // 0 is the value of View.VISIBLE.
                openVideoActivity.zoomContainer.setVisibility(0);
                openVideoActivity.brightnessTextContainer.setVisibility(View.GONE);
                openVideoActivity.volumeTextContainer.setVisibility(View.GONE);
                openVideoActivity.brightnessProgressContainer.setVisibility(View.GONE);
                openVideoActivity.volumeProgressContainer.setVisibility(View.GONE);
                return true;
            case 1:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.activity;
                // Same steps as kind 0, but the flag set here is isPlayerKept.
                videoPlayerActivity.isPlayerKept = true;
                float scaleFactor2 = scaleGestureDetector.getScaleFactor();
                videoPlayerActivity.zoomScale *= scaleFactor2;
                VideoPlayerActivity activity2 = videoPlayerActivity;
                activity2.zoomScale = Math.max(0.5f, Math.min(videoPlayerActivity.zoomScale, 6.0f));
                videoPlayerActivity.zoomLayout.setScaleX(videoPlayerActivity.zoomScale);
                videoPlayerActivity.zoomLayout.setScaleY(videoPlayerActivity.zoomScale);
                int zoomLevel2 = (int) (videoPlayerActivity.zoomScale * 100);
                videoPlayerActivity.zoomPercentage.setText(" " + zoomLevel2 + "%");
                videoPlayerActivity.zoomContainer.setVisibility(0);
                videoPlayerActivity.brightnessTextContainer.setVisibility(View.GONE);
                videoPlayerActivity.volumeTextContainer.setVisibility(View.GONE);
                videoPlayerActivity.brightnessProgressContainer.setVisibility(View.GONE);
                videoPlayerActivity.volumeProgressContainer.setVisibility(View.GONE);
                return true;
            default:
                ((WpVideoPlayerActivity) this.activity).isInPip = true;
                float scaleFactor3 = scaleGestureDetector.getScaleFactor();
                WpVideoPlayerActivity wpVideoPlayerActivity = (WpVideoPlayerActivity) this.activity;
                wpVideoPlayerActivity.playbackRate *= scaleFactor3;
                wpVideoPlayerActivity.playbackRate = Math.max(0.5f, Math.min(wpVideoPlayerActivity.playbackRate, 6.0f));
                wpVideoPlayerActivity.zoomLayout.setScaleX(wpVideoPlayerActivity.playbackRate);
                wpVideoPlayerActivity.zoomLayout.setScaleY(wpVideoPlayerActivity.playbackRate);
                int zoom = (int) (wpVideoPlayerActivity.playbackRate * 100);
                wpVideoPlayerActivity.zoomPercentage.setText(" " + zoom + "%");
                wpVideoPlayerActivity.zoomContainer.setVisibility(View.VISIBLE);
                wpVideoPlayerActivity.brightnessTextContainer.setVisibility(View.GONE);
                wpVideoPlayerActivity.volumeTextContainer.setVisibility(View.GONE);
                wpVideoPlayerActivity.brightnessProgressContainer.setVisibility(View.GONE);
                wpVideoPlayerActivity.volumeProgressContainer.setVisibility(View.GONE);
                return true;
        }
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        switch (this.kind) {
            case 0:
                // The runnable gets this listener and code 6. new Handler() binds to the looper of
                // the thread calling onScaleEnd, so it runs there after 2500 ms.
                new Handler().postDelayed(new ActionRunnable2(this, 6), 2500L);
                ((OpenVideoActivity) this.activity).zoomContainer.setVisibility(View.GONE);
                super.onScaleEnd(scaleGestureDetector);
                return;
            case 1:
                // Kind 1 posts a DelayedAction with code 15 and the default branch one with code
                // 18, each after the same 2500 ms.
                new Handler().postDelayed(new DelayedAction(this, 15), 2500L);
                ((VideoPlayerActivity) this.activity).zoomContainer.setVisibility(View.GONE);
                super.onScaleEnd(scaleGestureDetector);
                return;
            default:
                new Handler().postDelayed(new DelayedAction(this, 18), 2500L);
                WpVideoPlayerActivity activity = (WpVideoPlayerActivity) this.activity;
                // Hidden immediately here, just as in the other two branches, before the delayed
                // runnable runs.
                activity.zoomContainer.setVisibility(View.GONE);
                super.onScaleEnd(scaleGestureDetector);
        }
    }

}
