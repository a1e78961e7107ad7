/*
 * Marker type that joins the send and receive sides of a kotlinx channel into a single interface.
 */
package com.telvebex.privategallery.album;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;

public interface CoroutineJob extends SendChannel, ReceiveChannel {
}
