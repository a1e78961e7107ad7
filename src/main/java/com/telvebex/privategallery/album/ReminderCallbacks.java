package com.telvebex.privategallery.album;

public interface ReminderCallbacks extends Typed, BaseCallbacks {
}
