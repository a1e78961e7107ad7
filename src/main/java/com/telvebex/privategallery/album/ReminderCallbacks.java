package com.telvebex.privategallery.album;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;

/**
 * Both ends of a channel in one type, as kotlinx's Channel is; nothing refers to it.
 */
public interface ReminderCallbacks extends SendChannel, ReceiveChannel {
}
