package timeutil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Booking dates are "yyyy-MM-dd" and times "HH:mm", in the phone's time zone. */
object BookingTimeUtils {
    fun currentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** The start of the slot in epoch milliseconds, or fallback when date or time cannot be read. */
    fun toEpochMillis(date: String, time: String, fallback: Long): Long =
        runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("$date $time")!!.time }.getOrDefault(fallback)

    fun formatTime(time: String): String = runCatching {
        SimpleDateFormat("h:mm a", Locale.US).format(SimpleDateFormat("HH:mm", Locale.US).parse(time)!!)
    }.getOrDefault(time)
}
