// One label/value line of the booking ticket.
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors

/**
 * Puts the label at the left edge and the value at the right, with SpaceBetween spreading them
 * across the full width.
 */
@Composable
fun DetailStrip(label: String, value: String, highlight: Boolean = false) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = AppColors.subtle, fontSize = 12.sp)
        // The start padding keeps at least 12dp between value and label. highlight switches the
        // value to the accent colour and bold; otherwise it is semibold in the text colour.
        Text(value, modifier = Modifier.padding(start = 12.dp), color = if (highlight) AppColors.accent else AppColors.text,
            fontSize = 12.sp, fontWeight = if (highlight) FontWeight.Bold else FontWeight.SemiBold)
    }
}
