/*
 * Runs one ad SDK initialization pass. It registers activity lifecycle callbacks, then tries to
 * create the dynamic loader while holding the factory's class lock. Afterwards it hands either the
 * loader or the last error to the factory's initialize step and finally clears the shared
 * initializing flag.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.os.SystemClock;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DexLoadErrorReporter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.internal.util.common.ANActivityLifecycleCallbacksListener;

public final class InitTask implements Runnable {
  public final Context context;
  public final boolean skipFallback;
  public final MultithreadedBundleWrapper wrapper;
  public final AudienceNetworkAds.InitListener listener;

  public InitTask(
          Context context, MultithreadedBundleWrapper wrapper, AudienceNetworkAds.InitListener listener,
          boolean skipFallback) {
    this.context = context;
    this.skipFallback = skipFallback;
    this.wrapper = wrapper;
    this.listener = listener;
  }

  @Override
  public void run() {
    ANActivityLifecycleCallbacksListener.registerActivityCallbacks(context);
    DynamicLoader loader = null;
    Throwable error = null;
    // Holding the factory class lock makes loader creation wait for any other code synchronized on
    // that class.
    synchronized (DynamicLoaderFactory.class) {
      // Up to three attempts, with a short pause between failed ones
      for (int i = 0; i < 3; i++) {
        try {
          loader = DynamicLoaderFactory.doMakeLoader(context, false);
          break;
        } catch (Throwable t) {
          // Only the third failure is kept. Unless skipFallback is set, it is reported with a 0.1
          // argument and fallback mode is switched on. The first two failures each pause for 200
          // ms and retry.
          if (i == 2) {
            error = t;
            if (!skipFallback) {
              DexLoadErrorReporter.reportDexLoadingIssue(
                      context, DynamicLoaderFactory.createErrorMessage(t), 0.1);
              DynamicLoaderFactory.setFallbackMode(true);
            }
          } else {
            SystemClock.sleep(200L);
          }
        }
      }
    }
    // Called whether or not loading succeeded; exactly one of loader and error is non-null when it
    // is reached.
    DynamicLoaderFactory.doCallInitialize(
            context, loader, error, skipFallback, wrapper, listener);
    DynamicLoaderFactory.sInitializing.set(false);
  }
}
