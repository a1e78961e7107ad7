/*
 * Builds at class load a table from Proxy.Type ordinal to case number: DIRECT gives 1, HTTP gives
 * 2, any other type keeps the default 0.
 */
package com.telvebex.privategallery.album;

import java.net.Proxy;

public abstract class ProxyTypeSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] is = new int[Proxy.Type.values().length];
        // a constant may be missing from the runtime's enum
        try {
            is[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = is;
    }
}
