package app.booking.ui

import timeutil.BookingTimeUtils

object TimeUtils {
    /** The slot's start in epoch milliseconds; now when the date or time cannot be read. */
    fun diff(date: String, time: String, now: Long): Long = BookingTimeUtils.toEpochMillis(date, time, now)

    fun formatTime(time: String): String = BookingTimeUtils.formatTime(time)
}
