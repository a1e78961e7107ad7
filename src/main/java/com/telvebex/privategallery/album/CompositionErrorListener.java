/*
 * Handles errors from a Lottie composition load by sorting them into two outcomes: network or I/O
 * failures are recorded through LottieLog and swallowed, while any other throwable aborts with an
 * exception.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.LottieListener;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorListener implements LottieListener {
    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        // Only network failures are logged; anything else is a parse error
        if (!(th instanceof SocketException) && !(th instanceof ClosedChannelException)
                && !(th instanceof InterruptedIOException) && !(th instanceof ProtocolException)
                && !(th instanceof SSLException) && !(th instanceof UnknownHostException)
                && !(th instanceof UnknownServiceException)) {
            // instanceof also matches subclasses, so an SSLHandshakeException counts as an
            // SSLException and is recorded, not thrown; a null result matches nothing and throws
            // with a null cause.
            throw new IllegalStateException("Unable to parse composition", th);
        }
        // Only the message text is stored; the throwable itself is not kept.
        LottieLog.logError("Unable to load composition.", th);
    }
}
