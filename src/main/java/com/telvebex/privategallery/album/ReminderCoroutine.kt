/*
 * Posts a reminder notification for a reminder id delivered to a receiver. It loads the reminder
 * by taking the first value from the repository's flow. It then rebuilds the trigger time from the
 * stored day label, hour and minute, and wraps the id, title and time in ReminderNotificationData.
 * With a Context taken from the holder's source, it creates the channel and builds a notification
 * that opens MainActivity. The holder's key carries that notification to a notify call on the
 * holder's store.
 */
package com.telvebex.privategallery.album

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Bundle
import com.telvebex.privategallery.album.activity.MainActivity
import com.telvebex.privategallery.album.callApp.receiverCalls.ReminderCastReceiver
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first

internal suspend fun reminderCoroutine(reminderId: String?, receiver: ReminderCastReceiver,
                                       notificationHolder: PrefStore) {
    // A null id gives a null reminder, and the function returns without posting anything. A
    // non-numeric id makes toInt() throw. first() suspends until the DAO flow emits.
    val reminder: ReminderEntity? = if (reminderId == null) {
        null
    } else {
        receiver.repository.reminderDao1.getReminderById(reminderId.toInt()).first()
    }

    // Trigger time: the reminder's day ("Today" or "EEE, MMM dd") at its stored hour and minute.
    val nextTrigger: Long? = if (reminder == null) {
        null
    } else {
        val today = Calendar.getInstance()
        // The calendar starts at the current moment, and only day, month, hour, minute, second and
        // millisecond are overwritten, so the year stays the current one. In the "Today" branch
        // the day and month come from another reading of now, so they normally stay unchanged.
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = System.currentTimeMillis()
        val day = reminder.date
        if (day == "Today") {
            calendar.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH))
            calendar.set(Calendar.MONTH, today.get(Calendar.MONTH))
        } else {
            // The day picker's labels (ReminderFragment), e.g. "Thu, Mar 05": no year, names in
            // the default locale. A null date leaves parsedCalendar at today.
            val format: DateFormat = SimpleDateFormat("EEE, MMM dd")
            // The label has no year, so the parsed Date lands in 1970. Only its day of month and
            // month are copied. For example, "Thu, Mar 05" at hours "9" and minutes "30" becomes
            // March 5, 09:30:00.000 of this year. A label that doesn't match the pattern makes
            // parse throw ParseException.
            val parsed: Date? = if (day != null) format.parse(day) else null
            val parsedCalendar = Calendar.getInstance()
            if (parsed != null) {
                parsedCalendar.timeInMillis = parsed.time
            }
            calendar.set(Calendar.DAY_OF_MONTH, parsedCalendar.get(Calendar.DAY_OF_MONTH))
            calendar.set(Calendar.MONTH, parsedCalendar.get(Calendar.MONTH))
        }
        // Both fields must be non-null numeric strings, or !! and toInt() throw.
        calendar.set(Calendar.HOUR_OF_DAY, reminder.hours!!.toInt())
        calendar.set(Calendar.MINUTE, reminder.minutes!!.toInt())
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.timeInMillis
    }
    val notificationData: ReminderNotificationData? = if (nextTrigger == null) {
        null
    } else {
        // The !! holds because nextTrigger is non-null only when reminder is non-null.
        val notificationId = reminder!!.id
        ReminderNotificationData(notificationId.toString(),
                reminder.title.toString(), nextTrigger)
    }
    if (notificationData == null) {
        return@reminderCoroutine
    } else {
        val context = notificationHolder.source as Context
        val manager = context.getSystemService("notification") as NotificationManager
        val channelId = "com.telvebex.privategallery.album.newcall"
        val channelName = "Sample Notification"
        val importance = 4
        val mChannel = NotificationChannel(channelId, channelName, importance)
        mChannel.enableVibration(true)
        mChannel.setShowBadge(true)
        mChannel.enableLights(true)
        mChannel.lightColor = Color.parseColor("#e8334a")
        mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        // Creating a channel whose id already exists does not reset the user's settings for it, so
        // calling this on each run is allowed.
        manager.createNotificationChannel(mChannel)
        val title = "Reminder"
        val message = notificationData.title
        val extras = Bundle()
        extras.putString("title", title)
        extras.putString("message", message)
        extras.putBoolean("notification", true)
        val resultIntent = Intent(context, MainActivity::class.java).putExtras(extras)
        resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val mCalendar = Calendar.getInstance()
        mCalendar.timeInMillis = notificationData.triggerTime
        // The id's hashCode serves as both the PendingIntent request code and the notification id.
        // For example, id "7" gives 55 for both. Later runs for the same reminder therefore
        // refresh the extras through FLAG_UPDATE_CURRENT and replace the shown notification rather
        // than adding a second one.
        val pendingIntent = PendingIntent.getActivity(context, notificationData.id.hashCode(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val r = context.resources
        val notificationSound = RingtoneManager.getDefaultUri(2)
        val builder = Notification.Builder(context, channelId).setContentIntent(pendingIntent).
            setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.
        decodeResource(r, R.drawable.ic_launcher_foreground))
            .setAutoCancel(true).setContentTitle(title).setStyle(Notification.BigTextStyle().
            bigText(message)).setContentText(message).build()
        // The notification passes through the holder's key and is read back. The holder's store
        // must be a NotificationManager, or the cast throws ClassCastException.
        notificationHolder.key = builder
        val pId = notificationData.id.hashCode()
        val mNotification = notificationHolder.key as Notification
        (notificationHolder.store as NotificationManager).notify(pId, mNotification)
    }
}

/** What the reminder notification shows: reminder id, title and trigger time in millis. */
internal data class ReminderNotificationData(val id: String, val title: String, val triggerTime: Long)
