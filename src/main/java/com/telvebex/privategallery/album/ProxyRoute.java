/*
 * Value type for one connection route: the target Address, the Proxy used and the resolved socket
 * address. Equality and hashing cover all three fields. toString renders a compact description of
 * the host, the port and the resolved endpoint.
 */
package com.telvebex.privategallery.album;

import okhttp3.Address;
import okhttp3.internal.HostnamesKt;
import kotlin.jvm.internal.Intrinsics;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ProxyRoute {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public ProxyRoute(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        // Address and socket address are checked for null here; proxy is not.
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(socketAddress, "socketAddress");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ProxyRoute) {
            ProxyRoute otherRoute = (ProxyRoute) other;
            if (Intrinsics.areEqual(otherRoute.address, this.address) &&
                    Intrinsics.areEqual(otherRoute.proxy, this.proxy) &&
                    Intrinsics.areEqual(otherRoute.socketAddress, this.socketAddress)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + this.address.hashCode();
        hash = hash * 31 + this.proxy.hashCode();
        hash = hash * 31 + this.socketAddress.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        Address serverAddress = this.address;
        String originalHost = serverAddress.url().host();
        InetAddress socketHost = this.socketAddress.getAddress();
        // An unresolved InetSocketAddress has no InetAddress, which leaves this null; it is later
        // printed as <unresolved>.
        String socketHostNormalized = socketHost == null ? null : socketHost.getHostAddress();
        if (socketHostNormalized != null) {
            // Canonicalized with okhttp's toCanonicalHost so that the IP text can be compared with
            // the URL host.
            socketHostNormalized = HostnamesKt.toCanonicalHost(socketHostNormalized);
        }
        // A colon marks an IPv6 literal, which is bracketed so that the following port separator
        // stays unambiguous.
        if (originalHost.indexOf(':') != -1) {
            builder.append("[");
            builder.append(originalHost);
            builder.append("]");
        } else {
            builder.append(originalHost);
        }
        int addressPort = serverAddress.url().port();
        int socketPort = this.socketAddress.getPort();
        // The port follows the host when it differs from the socket port, or when the host equals
        // the resolved address and nothing more is printed; for example, a matching host on 443
        // yields just host:443.
        if (addressPort != socketPort || originalHost.equals(socketHostNormalized)) {
            builder.append(":");
            builder.append(addressPort);
        }
        // Otherwise the resolved endpoint follows, after " at " for a direct connection or " via
        // proxy " otherwise; a host on 443 resolved directly prints host at ip:443.
        if (!originalHost.equals(socketHostNormalized)) {
            if (this.proxy.equals(Proxy.NO_PROXY)) {
                builder.append(" at ");
            } else {
                builder.append(" via proxy ");
            }
            if (socketHostNormalized == null) {
                builder.append("<unresolved>");
            } else if (socketHostNormalized.indexOf(':') != -1) {
                builder.append("[");
                builder.append(socketHostNormalized);
                builder.append("]");
            } else {
                builder.append(socketHostNormalized);
            }
            builder.append(":");
            builder.append(this.socketAddress.getPort());
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
