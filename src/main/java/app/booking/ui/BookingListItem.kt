/*
 * Renders one booking as a tappable bordered card whose body is BookingPassCard. It picks a shop
 * name and turns the slot time into a countdown label measured against the shared clock. It also
 * marks the card as in service when the status string is exactly IN_PROGRESS, and the whole
 * Surface forwards taps to onClick with the booking.
 */
package app.booking.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LongState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanrevex.app.data.model.Booking
import theme.AppColors

@Composable
internal fun BookingListItem(
    booking: Booking,
    shops: CustomerUiState,
    onClick: (Booking) -> Unit,
    clock: LongState
) {
    // Resolve the shop name from whatever is in hand: the embedded shop or a
    // lookup in the locally-fetched shop list.
    val shopName = booking.shop?.name
        ?: shops.shops.firstOrNull { it.id == booking.shopId }?.name
        ?: "Confirmed Salon Appointment"

    // Time left until the slot starts.
    val slotMs = TimeUtils.diff(booking.date, booking.time, clock.longValue)
    // Reading clock.longValue ties the label to that state, so the countdown is recomputed when
    // the clock ticks. Example: 5,400,000 ms gives 90 minutes, so hours 1, minutes 30 and "in 1h
    // 30m"; 2,700,000 ms gives "in 45m"; a positive value under 60,000 ms gives "in 0m" through
    // integer division; zero or less gives "Now".
    val msToSlot = slotMs - clock.longValue
    val timeLabel = if (msToSlot <= 0) "Now" else {
        val totalMinutes = msToSlot / 60_000L
        val hours = totalMinutes / 60L
        val minutes = totalMinutes % 60L
        if (hours > 0) "in ${hours}h ${minutes}m" else "in ${minutes}m"
    }

    val inProgress = booking.status == "IN_PROGRESS"
    Surface(
        modifier = Modifier.fillMaxWidth().clickable { onClick(booking) },
        shape = RoundedCornerShape(18.dp),
        color = AppColors.surface,
        border = BorderStroke(1.2.dp, if (inProgress) AppColors.successDim else AppColors.accent)
    ) {
        BookingPassCard(
            title = shopName,
            booking = booking,
            timeLabel = timeLabel,
            inProgress = inProgress
        )
    }
}
