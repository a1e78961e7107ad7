/*
 * Runnable that, when run, wraps the stored throwable in an error init result through the loader
 * factory and passes that result to the listener's onInitialized callback.
 */
package com.telvebex.privategallery.album;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class InitFailureNotifier implements Runnable {

  public final Throwable error;
  public final AudienceNetworkAds.InitListener listener;

  public InitFailureNotifier(AudienceNetworkAds.InitListener listener, Throwable error) {
    this.listener = listener;
    this.error = error;
  }

  @Override
  public void run() {
    final AudienceNetworkAds.InitResult initResult = DynamicLoaderFactory.createErrorInitResult(error);
    listener.onInitialized(initResult);
  }
}
