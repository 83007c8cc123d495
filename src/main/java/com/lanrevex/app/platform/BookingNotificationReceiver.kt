/*
 * Turns a reminder alarm's broadcast into a notification. It reads the booking extras that
 * AppIcons.schedule puts on the intent, picks an id, title and text from the type extra, and posts
 * on the reminder channel only when notifications are allowed. The id also serves as the
 * PendingIntent request code, so a booking's two reminders get separate notifications and separate
 * tap intents.
 */
package com.lanrevex.app.platform

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.lanrevex.app.MainActivity
import com.lanrevex.app.R
import notifications.AppIcons

/**
 * Posts a booking's reminder when its alarm fires: REMINDER_70 (id bookingId + "_70") and
 * COUNTDOWN_30 (id bookingId + "_30"), the ids CancelBookingFlow removes. A tap opens the app.
 */
class BookingNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Without a booking id no notification id can be derived, so nothing is posted.
        val bookingId = intent.getStringExtra("bookingId") ?: return
        val shopName = intent.getStringExtra("shopName").orEmpty()
        val time = intent.getStringExtra("bookingTime").orEmpty()
        val serviceName = intent.getStringExtra("serviceName").orEmpty()
        // Whole minutes until the slot, never below 0: a slot 29.5 minutes ahead gives 29, and a
        // past slot or a missing epoch (0) gives 0.
        val minutesLeft = ((intent.getLongExtra("bookingEpochMs", 0L) - System.currentTimeMillis()) / 60_000L).coerceAtLeast(0L)
        // Any other type returns without posting anything.
        val (id, title, text) = when (intent.getStringExtra("type")) {
            "REMINDER_70" -> Triple(
                (bookingId + "_70").hashCode(), "Your chair at $shopName is in about an hour",
                "$serviceName at $time. Plan to leave on time."
            )
            "COUNTDOWN_30" -> Triple(
                (bookingId + "_30").hashCode(), "$minutesLeft min to your slot at $shopName ✂️",
                "$serviceName at $time. Head to the salon now."
            )
            else -> return
        }
        // On Android 13 and later the reminder is skipped without a word when POST_NOTIFICATIONS
        // has not been granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) return
        // The channels are created before posting because on API 26+ a notification on a channel
        // that does not exist is not shown.
        AppIcons.init(context)
        val open = PendingIntent.getActivity(
            context, id,
            Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, AppIcons.REMINDER_CHANNEL)
            .setSmallIcon(R.drawable.ic_notif)
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(open)
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, notification)
    }
}
