/*
 * Adapts OkHttp's platform hooks to Android. TLS extension setup and reading back the negotiated
 * protocol both go to the first adapter in socketAdapters that matches the socket. Cleartext
 * permission comes from the system NetworkSecurityPolicy. On API 30 and up, closeable-leak
 * tracking uses a CloseGuard. Certificate chain cleaning uses Android10Platform's cleaner only
 * when the trust manager can be wrapped in X509TrustManagerExtensions.
 */
package com.telvebex.privategallery.album

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import android.util.CloseGuard
import okhttp3.Protocol
import okhttp3.internal.platform.Platform as PlatformBase
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.platform.android.Android10SocketAdapter as ModernSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter as ReflectiveSocketAdapter
import okhttp3.internal.platform.android.AndroidSocketAdapter as OptionalProviders
import okhttp3.internal.platform.android.ConscryptSocketAdapter as ConscryptPlatformSupport
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter as DefaultSocketAdapter
import okhttp3.internal.platform.Android10Platform
import okhttp3.internal.tls.CertificateChainCleaner as ChainCleaner
import okhttp3.internal.tls.BasicCertificateChainCleaner as TrustRootChainCleaner

import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidSocketPlatform : PlatformBase() {
    /**
     * Built once per instance, and adapters whose isSupported() is false are dropped here. Order
     * matters because lookups take the first match, so the API 29+ adapter wins over the
     * reflective ones. If the list ends up empty, configureTlsExtensions does nothing and
     * getSelectedProtocol returns null.
     */
    val socketAdapters: List<SocketAdapter> =
        listOfNotNull(if (isAndroid10Plus) ModernSocketAdapter() else null, ReflectiveSocketAdapter(OptionalProviders.playProviderFactory), ReflectiveSocketAdapter(
            ConscryptPlatformSupport.factory), ReflectiveSocketAdapter(DefaultSocketAdapter.factory)).filter { obj -> obj.isSupported() }

    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // When no adapter matches the socket, the call is skipped and the handshake proceeds
        // without the extensions.
        socketAdapters.firstOrNull { socketAdapter -> socketAdapter.matchesSocket(sslSocket) }
            ?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = socketAdapters.
        firstOrNull { socketAdapter -> socketAdapter.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)


    override fun getStackTraceForCloseable(closer: String): Any? {
        if (Build.VERSION.SDK_INT >= 30) {
            // The opened CloseGuard is the object later passed back to logCloseableLeak, so both
            // methods must use the same SDK threshold.
            return CloseGuard().apply { open(closer) }
        }
        return super.getStackTraceForCloseable(closer)
    }

    /**
     * On API 30 and up, closer must be the CloseGuard made by getStackTraceForCloseable, since any
     * other value fails the cast.
     */
    override fun logCloseableLeak(message: String, closer: Any?) {
        if (Build.VERSION.SDK_INT >= 30) {
            (closer as CloseGuard).warnIfOpen()
        } else super.logCloseableLeak(message, closer)
    }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): ChainCleaner {
        // The constructor throws IllegalArgumentException for trust managers it cannot wrap; that
        // failure is turned into null so the fallback cleaner is chosen.
        val trustManagerExtensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        return if (trustManagerExtensions != null) Android10Platform().buildCertificateChainCleaner(trustManager)
        else TrustRootChainCleaner(buildTrustRootIndex(trustManager))
    }

    companion object {
        /**
         * Evaluated once, when the companion is initialised; it requires both an Android runtime
         * and SDK 29 or higher.
         */
        val isAndroid10Plus: Boolean = PlatformBase.isAndroid && Build.VERSION.SDK_INT >= 29
    }
}
