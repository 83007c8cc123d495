/*
 * Holds a success flag, a refunded flag that defaults to false, and an optional message and error.
 */
package app.booking.data

data class BookingCancelResult(
    val success: Boolean,
    val refunded: Boolean = false,
    val message: String? = null,
    val error: String? = null
)
