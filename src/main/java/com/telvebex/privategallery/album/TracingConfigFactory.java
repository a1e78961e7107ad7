/*
 * Static helper that returns a fresh WebView TracingConfig builder on each call.
 */
package com.telvebex.privategallery.album;

import android.webkit.TracingConfig;

public abstract class TracingConfigFactory {

  public static TracingConfig.Builder newBuilder() {
    return new TracingConfig.Builder();
  }
}
