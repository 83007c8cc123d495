package app.booking.ui

import androidx.compose.runtime.MutableLongState
import com.lanrevex.app.data.model.Booking
import kotlinx.coroutines.delay

class BookingStatusPoller(
    private val booking: Booking,
    private val ticker: MutableLongState
) {
    /**
     * This only runs for CONFIRMED bookings. It loops until the coroutine is cancelled, and delay
     * is where that cancellation takes effect.
     */
    suspend fun run() {
        if (booking.status != "CONFIRMED") {
            return
        }
        // Refresh the clock every second while the booking is confirmed
        while (true) {
            ticker.longValue = System.currentTimeMillis()
            delay(1000)
        }
    }
}
