/*
 * Singleton holder for the default channel buffer size, read once at class load from a system
 * property by passing 64, 1 and Integer.MAX_VALUE - 1 with the property name.
 */
package com.telvebex.privategallery.album;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int DEFAULT_BUFFER = (int) AppPrefs.systemProp(64, 1, Integer.MAX_VALUE - 1, "kotlinx.coroutines.channels.defaultBuffer");
}
