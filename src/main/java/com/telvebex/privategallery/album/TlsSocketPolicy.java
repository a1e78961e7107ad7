/*
 * Contract over an SSLSocket: one method returns an okhttp SocketAdapter, the other a boolean.
 */
package com.telvebex.privategallery.album;

import okhttp3.internal.platform.android.SocketAdapter;
import javax.net.ssl.SSLSocket;

public interface TlsSocketPolicy {

    SocketAdapter getAppInfo(SSLSocket socket);

    boolean onRedirect(SSLSocket socket);
}
