/*
 * Connects a Call to connection events, taking the call, a finder and a codec once at
 * construction. Most hooks only pass their arguments to null checks. The real state changes are
 * acquireConnection, which attaches a connection to the call, and add/removeConnectPlan, which
 * edit the call's connectPlans. The remaining getters read back the call's connection, retry flag
 * and socket, and the codec request's method.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;
import java.net.Socket;

public final class ConnectionUser {
    public final Call call;
    public final SortComparatorAlt finder;
    public final Codec codec;

    /**
     * codec must be non-null before isNotGet runs, because isNotGet reads codec.request. finder is
     * stored but not read in this class.
     */
    public ConnectionUser(Call call, SortComparatorAlt finder, Codec codec) {
        AppConfig.checkNotNullParameter(call, "call");
        this.call = call;
        this.finder = finder;
        this.codec = codec;
    }

    public final void onConnectionReleased(RealConnection realConnection) {
    }

    public final void acquireConnection(RealConnection connection) {
        AppConfig.checkNotNullParameter(connection, "connection");
        Call call = this.call;
        call.getClass();
        SharedState sharedState = SharedStateHolder.DEFAULT;
        // A call holds at most one connection. A second acquire before call.connection is cleared
        // throws IllegalStateException and leaves the existing link in place.
        if (!(call.connection == null)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        call.connection = connection;
        // The connection records the pairing too, appending one CallReference that carries the
        // call's stack trace for each acquire.
        connection.calls.add(new CallReference(call, call.callStackTrace));
    }

    public final void addConnectPlan(ConnectPlan connectPlan) {
        AppConfig.checkNotNullParameter(connectPlan, "connectPlan");
        this.call.connectPlans.add(connectPlan);
    }

    public final void validateRoute(ProxyRoute proxyRoute) {
        AppConfig.checkNotNullParameter(proxyRoute, "route");
        Call call = this.call;
        call.getClass();
        AppConfig.checkNotNullParameter(proxyRoute.socketAddress, "inetSocketAddress");
    }

    public final RealConnection getConnection() {
        return this.call.connection;
    }

    public final void connectStarted(ProxyRoute proxyRoute) {
        AppConfig.checkNotNullParameter(proxyRoute, "route");
        Call call = this.call;
        call.getClass();
        AppConfig.checkNotNullParameter(proxyRoute.socketAddress, "inetSocketAddress");
    }

    public final void connectFailed(ProxyRoute proxyRoute, IOException iOException) {
        AppConfig.checkNotNullParameter(proxyRoute, "route");
        Call call = this.call;
        call.getClass();
        AppConfig.checkNotNullParameter(proxyRoute.socketAddress, "inetSocketAddress");
    }

    public final void connectionConnected(RealConnection connection) {
        AppConfig.checkNotNullParameter(connection, "connection");
        Call call = this.call;
        call.getClass();
    }

    public final void connectionAcquired(RealConnection connection) {
        AppConfig.checkNotNullParameter(connection, "connection");
        connection.connectionPool.getClass();
        AppConfig.checkNotNullParameter(this.call, "call");
    }

    /**
     * True for any method other than "GET". For example, "POST" gives true and "GET" gives false.
     */
    public final boolean isNotGet() {
        return !AppConfig.areEqual(this.codec.request.method, "GET");
    }

    public final boolean isRetryable() {
        return this.call.canRetry;
    }

    public final void onConnectionClosed(RealConnection realConnection) {
    }

    public final void removeConnectPlan(ConnectPlan connectPlan) {
        AppConfig.checkNotNullParameter(connectPlan, "connectPlan");
        this.call.connectPlans.remove(connectPlan);
    }

    public final Socket getSocket() {
        return this.call.socket();
    }
}
