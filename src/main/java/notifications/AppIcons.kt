/*
 * Creates the two high-importance notification channels and schedules the booking reminder alarms
 * whose broadcasts BookingNotificationReceiver turns into notifications. On API 26+ init has to
 * run before anything is posted on these channels; the receiver calls it on every broadcast.
 */
package notifications

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.lanrevex.app.platform.BookingNotificationReceiver

/** Notification channels and the booking reminder alarms. */
object AppIcons {
    const val CONFIRMATION_CHANNEL = "1cut_booking_confirmation"
    const val REMINDER_CHANNEL = "1cut_booking_reminders"

    /**
     * Creating a channel whose id already exists changes nothing but its name, so init can be
     * called as often as needed.
     */
    fun init(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CONFIRMATION_CHANNEL, "Booking confirmations", NotificationManager.IMPORTANCE_HIGH)
        )
        manager.createNotificationChannel(
            NotificationChannel(REMINDER_CHANNEL, "Booking reminders", NotificationManager.IMPORTANCE_HIGH)
        )
    }

    /**
     * Sets an alarm at [triggerMs] that broadcasts [type] for the booking to
     * BookingNotificationReceiver; [requestCode] is the one CancelBookingFlow cancels with.
     */
    fun schedule(
        context: Context, triggerMs: Long, bookingId: String, type: String, shopName: String, time: String,
        serviceName: String, bookingEpochMs: Long, requestCode: Int
    ) {
        // Every booking detail the receiver needs travels as an extra, because the alarm fires
        // later with no other state available.
        val intent = Intent(context, BookingNotificationReceiver::class.java).apply {
            putExtra("type", type)
            putExtra("bookingId", bookingId)
            putExtra("shopName", shopName)
            putExtra("bookingTime", time)
            putExtra("serviceName", serviceName)
            putExtra("bookingEpochMs", bookingEpochMs)
        }
        // With the same requestCode and target, this PendingIntent matches an earlier one, so
        // FLAG_UPDATE_CURRENT swaps in the new extras and the alarm set below replaces the earlier
        // alarm instead of adding a second.
        val pending = PendingIntent.getBroadcast(
            context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Without the exact-alarm grant (API 31+) the reminder still comes, inexactly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarms.canScheduleExactAlarms()) {
            // RTC_WAKEUP takes a wall-clock epoch time in milliseconds and wakes the device; the
            // AllowWhileIdle variants let the alarm fire during Doze.
            alarms.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerMs, pending)
        } else {
            alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerMs, pending)
        }
    }
}
