/*
 * Holds one set of client connection settings, all filled with defaults by the no-argument
 * constructor. Most fields are final, so only proxy and the three timeouts can be reassigned after
 * construction. The two interceptor lists are final references but stay mutable, so callers can
 * add entries to them.
 */
package com.telvebex.privategallery.album;

import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;

public final class ClientConfig {
    public final ReminderDaoImpl routeDatabase;
    public final ConverterAdapter dispatcher;
    public final boolean retryOnConnectionFailure;
    public final boolean followSslRedirects;
    public final SortComparatorAlt authenticator;
    public final boolean followRedirects;
    public final boolean hostnameVerifierEnabled;
    public final SortComparatorAlt proxyAuthenticator;
    public final SortComparatorAlt connectionPool;
    public final SortComparatorAlt dns;
    public final List protocols;
    public final List connectionSpecs;
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;
    public final CookieJarHolder cookieJar;
    public final CertPinner certificatePinner;
    public final SocketFactory socketFactory;
    /**
     * The constructor does not assign this field, so it stays null until a caller sets it.
     */
    public ActivityResultHandler proxy;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public ClientConfig() {
        MediaScanner listener = LogConstants.EMPTY_LISTENER;
        this.routeDatabase = new ReminderDaoImpl();
        this.dispatcher = new ConverterAdapter(13);
        this.retryOnConnectionFailure = true;
        this.followSslRedirects = true;
        this.authenticator = SortComparatorAlt.DEFAULT;
        this.followRedirects = true;
        this.hostnameVerifierEnabled = true;
        this.proxyAuthenticator = SortComparatorAlt.NONE;
        this.connectionPool = SortComparatorAlt.SYSTEM;
        this.dns = SortComparatorAlt.DEFAULT;
        SocketFactory factory = SocketFactory.getDefault();
        AppConfig.checkExpressionValue(factory, "getDefault(...)");
        this.socketFactory = factory;
        // The spec and protocol lists are shared DefaultValues references, while the interceptor
        // lists below are new for each instance.
        this.connectionSpecs = DefaultValues.CONNECTION_SPECS;
        this.protocols = DefaultValues.PROTOCOLS;
        this.cookieJar = CookieJarHolder.NO_COOKIES;
        this.certificatePinner = CertPinner.DEFAULT;
        // Each timeout starts at 10000 and, being non-final, may be changed on an instance after
        // construction.
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
    }
}
