/*
 * Re-registers alarms for all stored reminders through the boot receiver's repository.
 */
package com.telvebex.privategallery.album

import com.telvebex.privategallery.album.callApp.receiverCalls.BootCastReceiver

suspend fun bootCoroutine(receiver: BootCastReceiver) {
    receiver.repository.scheduleAll()
}
