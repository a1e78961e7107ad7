/*
 * Proxy invocation handler that stores each invoked method in the holder's field and returns null
 * for every call; toString is skipped without being recorded.
 */
package com.telvebex.privategallery.album;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class MethodRecorder implements InvocationHandler {
  public final com.facebook.ads.internal.dynamicloading.OooO0O0 holder;

  public MethodRecorder(com.facebook.ads.internal.dynamicloading.OooO0O0 holder) {
    this.holder = holder;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    if ("toString".equals(method.getName())) {
      return null;
    }

    holder.OooO00o = method;
    return null;
  }
}
