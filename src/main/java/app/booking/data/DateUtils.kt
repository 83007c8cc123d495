package app.booking.data

import timeutil.BookingTimeUtils

object DateUtils {
    /** "14:30" as "2:30 PM"; text that is not a time is returned as it is. */
    fun format(time: String): String = BookingTimeUtils.formatTime(time)
}
