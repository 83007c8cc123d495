/*
 * Renders the label of a booking's action button inside a row: the flag picks either a bold red
 * cancel label, worded by the booking's status, or a small secondary keep label that shows the
 * booking's time with an alarm clock emoji.
 */
package app.booking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.AppColors
import com.lanrevex.app.data.model.Booking

// Label of a booking's outlined button: 0 is the cancel button, any other value the keep button.
@Composable
public fun RowScope.BookingActionButtons(
    booking: Booking,
    useLateMessage: Int
) {
    when (useLateMessage) {
        0 -> {
            // A status of exactly "IN_PROGRESS" gives "Cancel Active"; any other status gives
            // "Cancel Slot".
            Text(
                text = if (booking.status == "IN_PROGRESS") "Cancel Active" else "Cancel Slot",
                color = AppColors.Danger,
                fontWeight = FontWeight.Bold
            )
        }
        else -> {
            // A blank displayTime falls back to the raw time, so displayTime "" with time "10:30"
            // reads "Keep 10:30" followed by the clock.
            val displayTime = booking.displayTime
            Text(
                text = "Keep " + (if (displayTime.isBlank()) booking.time else displayTime) + " \u23F0",
                color = AppColors.TextSecondary,
                fontSize = 12.sp
            )
        }
    }
}
