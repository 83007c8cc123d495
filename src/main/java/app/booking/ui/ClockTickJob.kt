package app.booking.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

/**
 * Writes the current time into [clock] once per second while a booking exists.
 * Returns at once when there is no active booking.
 */
internal suspend fun ClockTickJob(state: CustomerUiState, clock: MutableLongState) {
    state.activeBooking ?: return
    // The booking is checked only once, before the loop. Ticks stop only when the calling
    // coroutine is cancelled at delay.
    while (true) {
        val currentTime = System.currentTimeMillis()
        clock.longValue = currentTime
        delay(1000L)
    }
}
