/*
 * Init result that always reports failure; its message is built from the stored throwable by the
 * loader factory's error formatter.
 */
package com.telvebex.privategallery.album;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class FailedInitResult implements AudienceNetworkAds.InitResult {
  public final Throwable error;

  public FailedInitResult(Throwable error) {
    this.error = error;
  }

  @Override
  public String getMessage() {
    return DynamicLoaderFactory.createErrorMessage(error);
  }

  @Override
  public boolean isSuccess() {
    return false;
  }
}
