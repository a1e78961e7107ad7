/*
 * Declares one method through which an implementer receives a ReminderCastReceiver instance.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.callApp.receiverCalls.ReminderCastReceiver;

public interface ReminderInjector {
    void injectReminderCastReceiver(ReminderCastReceiver mReminderCastReceiver);
}
