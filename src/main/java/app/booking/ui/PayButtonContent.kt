/*
 * Produces the content lambda for the recharge pay button, which the caller hands to a Button.
 * While state.isProcessingRecharge is true it shows only a small white spinner; otherwise it shows
 * the payment icon, an 8 dp gap and the amount label.
 */
package app.booking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppColors

internal fun PayButtonContent(
    state: CustomerUiState,
    amount: Double,
): @Composable RowScope.() -> Unit = {
    if (state.isProcessingRecharge) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = AppColors.White,
            strokeWidth = 2.dp,
        )
    } else {
        Icon(
            imageVector = AppIcons.Razorpay(),
            contentDescription = null,
            modifier = PaddingModifier,
        )
        Spacer(modifier = SpacerModifier)

        // The amount is cut to whole rupees by toInt, so 49.99 reads as ₹49.
        Text(
            text = "Pay ₹${amount.toInt()} via Razorpay / UPI",
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Both getters build a new Modifier on every read, once per composition of the non-processing
 * branch.
 */
private val PaddingModifier: Modifier
    inline get() = Modifier
        .size(18.dp)

private val SpacerModifier: Modifier
    inline get() = Modifier
        .width(8.dp)
