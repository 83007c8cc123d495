/*
 * Adds up to two full-width items to a lazy list: a bordered View Bill button and a red Cancel
 * Appointment bar. Each item is added only when its callback is non-null, so passing null for both
 * adds nothing. When both are present, View Bill comes first.
 */
package app.booking.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors

/** The bottom action items — view-bill and/or cancel. */
fun LazyListScope.actionButtonItem(onCancel: (() -> Unit)?, onViewBill: (() -> Unit)?) {
    // item is only called when the lambda exists, so the list never gets an empty slot for a
    // missing action.
    if (onViewBill != null) item {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(18.dp),
            color = AppColors.surface,
            border = BorderStroke(1.dp, AppColors.outline)
        ) {
            TextButton(onClick = onViewBill, modifier = Modifier.fillMaxWidth()) {
                Bold("View Bill", size = 14, modifier = Modifier.padding(vertical = 14.dp))
            }
        }
    }
    if (onCancel != null) item {
        // The tap is handled by clickable on the Surface itself rather than by a button, so the
        // whole red bar is the touch target.
        Surface(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onCancel),
            shape = RoundedCornerShape(16.dp),
            color = AppColors.danger,
            border = BorderStroke(1.dp, AppColors.accent.copy(alpha = .55f))
        ) { Bold("Cancel Appointment", color = Color.White, size = 14, modifier = Modifier.padding(vertical = 14.dp)) }
    }
}
