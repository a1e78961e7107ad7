package com.telvebex.privategallery.album;

/**
 * A job that can both send on and receive from its channel.
 */
public interface CoroutineJob extends ChannelSender, ChannelReceiver {
}
