package com.telvebex.privategallery.album;

import javax.net.ssl.SSLSocket;

/**
 * Both hooks take the SSLSocket under inspection and declare no checked exceptions.
 */
public interface TlsSocketPolicy {

    SocketAdapter getAppInfo(SSLSocket socket);

    boolean onRedirect(SSLSocket socket);
}
