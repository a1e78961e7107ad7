package com.telvebex.privategallery.album

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import android.util.CloseGuard

import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidSocketPlatform : PlatformBase(0) {
    /**
     * Adapters are listed in priority order and the first one that matches a socket wins. The
     * modern adapter exists only on Android 10 or later. Adapters not supported on this device are
     * dropped.
     */
    val socketAdapters: List<SocketAdapter> =
        listOfNotNull(if (isAndroid10Plus) ModernSocketAdapter() else null, ReflectiveSocketAdapter(OptionalProviders.socketAdapterFactory), ReflectiveSocketAdapter(
            ConscryptPlatformSupport.factory), ReflectiveSocketAdapter(DefaultSocketAdapter.factory)).filter { obj -> obj.isSupported() }

    override fun isCleartextTrafficPermitted2(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // When no adapter matches the socket, no TLS extensions are set.
        socketAdapters.firstOrNull { socketAdapter -> socketAdapter.matchesSocket(sslSocket) }
            ?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    /**
     * Returns null when no adapter matches or none was negotiated.
     */
    override fun selectedProtocol(sslSocket: SSLSocket): String? = socketAdapters.
        firstOrNull { socketAdapter -> socketAdapter.matchesSocket(sslSocket) }?.selectedProtocol(sslSocket)


    /**
     * From API 30 this returns a platform CloseGuard. logCloseableLeak casts to CloseGuard at the
     * same threshold, so the two version checks must stay equal.
     */
    override fun openCloseGuard(): Any? {
        if (Build.VERSION.SDK_INT >= 30) {
            return PlatformCompat.createCloseGuard().apply { PlatformCompat.openCloseGuard(this) }
        }
        return super.openCloseGuard()
    }

    override fun logCloseableLeak(closer: Any?, message: String) {
        if (Build.VERSION.SDK_INT >= 30) {
            (closer as CloseGuard).warnIfOpen()
        } else super.logCloseableLeak(closer, message)
    }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): ChainCleaner {
        // X509TrustManagerExtensions throws IllegalArgumentException for trust managers it cannot
        // wrap. In that case the chain is cleaned against a trust root index instead.
        val trustManagerExtensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        return if (trustManagerExtensions != null) TrustManagerExtensionsCleaner(trustManager, trustManagerExtensions)
        else TrustRootChainCleaner(buildTrustRootIndex(trustManager))
    }

    companion object {
        /**
         * Worked out once when the class loads.
         */
        val isAndroid10Plus: Boolean = AppConfig.isAndroid() && Build.VERSION.SDK_INT >= 29
    }
}
