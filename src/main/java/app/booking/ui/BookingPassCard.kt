/*
 * Lays out the inside of a booking card: a status line, the shop title, a date-and-time line with
 * the countdown, and an arrow badge on the right. It holds no click handling or state of its own.
 * Callers such as BookingListItem wrap it in a clickable Surface and pass in the title, countdown
 * label and in-progress flag they computed.
 */
package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanrevex.app.data.model.Booking
import theme.AppColors

/** Content of the pass card shown for a booking. */
@Composable
fun BookingPassCard(
    title: String,
    booking: Booking,
    timeLabel: String,
    inProgress: Boolean
) {
    Row(
        modifier = Modifier.padding(14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the arrow badge, so long
        // titles ellipsize instead of pushing the badge off the card.
        Column(Modifier.weight(1f)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Status dot
                Box(
                    Modifier.size(8.dp).clip(CircleShape)
                        .background(if (inProgress) AppColors.success else AppColors.accent)
                )
                // An in-progress booking swaps both the wording and the colour, and its header
                // drops the booking code.
                Text(
                    if (inProgress) "CHAIR IN SERVICE" else "CONFIRMED PASS · #${booking.bookingCode}",
                    color = if (inProgress) AppColors.success else AppColors.accentLight,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.height(4.dp))
            Text(
                title,
                color = AppColors.text,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // displayTime is preferred; when it is empty or only whitespace, the raw time field is
            // shown instead.
            Text(
                "${booking.date} · ${booking.displayTime.ifBlank { booking.time }} · ⏳ $timeLabel",
                color = AppColors.subtle, fontSize = 12.sp
            )
        }
        Surface(shape = RoundedCornerShape(10.dp), color = AppColors.accent) {
            // The arrow is decorative, so it has no content description; taps are taken by
            // whatever encloses the card.
            Icon(
                Icons.Default.KeyboardArrowRight,
                contentDescription = null,
                tint = AppColors.onAccent,
                modifier = Modifier.padding(6.dp)
            )
        }
    }
}
