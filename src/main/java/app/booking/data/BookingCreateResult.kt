/*
 * Holds a success flag plus an optional booking and error, both null by default.
 */
package app.booking.data

import com.lanrevex.app.data.model.Booking

data class BookingCreateResult(
    val success: Boolean,
    val booking: Booking? = null,
    val error: String? = null
)
