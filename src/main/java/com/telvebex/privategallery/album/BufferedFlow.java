/*
 * Joins the channel sending and receiving contracts into one type and exposes the shared
 * ChannelDefaults instance.
 */
package com.telvebex.privategallery.album;

public interface BufferedFlow extends ChannelSender, ChannelReceiver {
    public static final ChannelDefaults DEFAULTS = ChannelDefaults.INSTANCE;
}
