/*
 * Saves call reminders and turns each one into a one-shot alarm that broadcasts to
 * ReminderCastReceiver with the reminder id as an extra. insertAndSchedule writes to the DAO
 * before setting the alarm. scheduleAll sets alarms again from one snapshot of the DAO list.
 * setAlarm builds the fire time from the reminder's date label plus its hours and minutes.
 */
package com.telvebex.privategallery.album

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.telvebex.privategallery.album.callApp.receiverCalls.ReminderCastReceiver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class CallReminderRepositoryImpl(
    private val context1: Context,
    private val alarmManager1: AlarmManager,
    val reminderDao1: CallReminderDao
) {

    suspend fun insertAndSchedule(item: ReminderEntity) {
        reminderDao1.insert(item)
        setAlarm(reminder = item)
    }

    suspend fun scheduleAll() {
        // first() takes only the list the DAO emits first and then stops collecting, so later DAO
        // changes are not scheduled here.
        reminderDao1.getAll().flowOn(Dispatchers.IO).distinctUntilChanged().first().forEach(::setAlarm)
    }

    fun setAlarm(reminder: ReminderEntity) {
        val i = Intent(context1, ReminderCastReceiver::class.java)
        i.putExtra("reminderId", reminder.id.toString())
        val now = Calendar.getInstance()
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = System.currentTimeMillis()
        if (reminder.date == "Today") {
            calendar[Calendar.DAY_OF_MONTH] = now[Calendar.DAY_OF_MONTH]
            calendar[Calendar.MONTH] = now[Calendar.MONTH]

        } else {
            // Only day and month are taken from the stored date; the year stays current
            val sdf = SimpleDateFormat("EEE, MMM dd")
            // The format uses the default locale. A null date leaves cal at the current time, so
            // the alarm falls on today. For example, "Tue, Mar 05" gives day 5 and month index 2.
            val date = reminder.date?.let { sdf.parse(it) }
            val cal = Calendar.getInstance().apply {
                if (date != null) timeInMillis = date.time
            }
            calendar[Calendar.DAY_OF_MONTH] = cal[Calendar.DAY_OF_MONTH]
            calendar[Calendar.MONTH] = cal[Calendar.MONTH]
        }

        // A null hours or minutes value throws before any alarm is set. Zeroing the seconds and
        // milliseconds makes the alarm fire at the start of the minute.
        calendar[Calendar.HOUR_OF_DAY] = reminder.hours!!.toInt()
        calendar[Calendar.MINUTE] = reminder.minutes!!.toInt()
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val timeInMillis = calendar.timeInMillis
        val calendar2 = Calendar.getInstance()
        calendar2.timeInMillis = timeInMillis
        // The reminder id is the request code, and FLAG_CANCEL_CURRENT cancels an earlier
        // PendingIntent with that code, so scheduling the same reminder again replaces its alarm
        // instead of adding a second one.
        val broadcast = PendingIntent.getBroadcast(context1,
            reminder.id!!.toInt(), i, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager1.set(
            0,
            calendar2.timeInMillis,
            broadcast
        )
    }
}
