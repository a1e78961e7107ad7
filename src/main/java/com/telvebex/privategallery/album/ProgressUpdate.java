package com.telvebex.privategallery.album;

import com.airbnb.lottie.LottieDrawable;

/**
 * Lottie's frame-range update (LottieDrawable.setMinAndMaxFrame), run through the drawable's
 * public call.
 */
public final class ProgressUpdate implements Runnable {
  public final LottieDrawable owner;
  public final int index;
  public final int progress;

  public ProgressUpdate(LottieDrawable owner, int index, int progress) {
    this.owner = owner;
    this.index = index;
    this.progress = progress;
  }

  @Override
  public final void run() {
    // The drawable queues the update until its composition is loaded, then sets the range with
    // 0.99 added to the end, just short of the next whole step (3 becomes 3.99).
    owner.setMinAndMaxFrame(index, progress);
  }
}
