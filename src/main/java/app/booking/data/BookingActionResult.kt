/*
 * Holds a success flag plus an optional booking, message and error, each null by default.
 */
package app.booking.data

import com.lanrevex.app.data.model.Booking

data class BookingActionResult(
    val success: Boolean,
    val booking: Booking? = null,
    val message: String? = null,
    val error: String? = null
)
