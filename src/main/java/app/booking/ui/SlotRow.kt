/*
 * Draws one slot as a small centred column, with the slot time above a status line; the caller
 * chooses the colours and the status text.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanrevex.app.data.model.SlotAvailability

@Composable
internal fun SlotRow(slot: SlotAvailability, timeColor: Color, statusText: String, statusColor: Color) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 10.dp)
    ) {
        // A blank displayTime, whether empty or whitespace only, falls back to
        // TimeUtils.formatTime on the raw slot time.
        val timeLabel = slot.displayTime.ifBlank { TimeUtils.formatTime(slot.time) }
        Text(timeLabel, color = timeColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        // The status line is set smaller than the time, so the time reads first.
        Text(statusText, color = statusColor, fontSize = 9.sp, fontWeight = FontWeight.Bold)
    }
}
