/*
 * Supplies a TLS socket policy that reports no socket as supported and hands out a fresh
 * DefaultSocketAdapter on each negotiation.
 */
package com.telvebex.privategallery.album;

import javax.net.ssl.SSLSocket;

public final class SslSocketProviderImpl implements TlsSocketPolicy {
   @Override
   public final boolean isSupported(SSLSocket socket) {
      // The flag is read and the context fetched, but neither affects the result: `false` is
      // returned for every socket.
      boolean enabled = TlsFlags.enabled;
      ContextHolder.getContext();
      return false;
   }

   @Override
   public final SocketAdapter negotiate(SSLSocket socket) {
      return new DefaultSocketAdapter();
   }
}
