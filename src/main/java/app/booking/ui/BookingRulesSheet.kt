/*
 * Shows a modal dialog listing five booking and cancellation rules as RuleGuidelines entries
 * inside a scrollable card. Only rule five uses a parameter, the price; the fee amounts in the
 * other rules are fixed text. Closing goes through onDismiss, from either the close icon or the
 * dialog's own dismiss request, while the bottom button calls onConfirm. The sheet describes these
 * rules but does not apply any of them.
 */
package app.booking.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import theme.AppColors

// =========================================================================
// Rules & Fees Dialogs
// =========================================================================
@Composable
fun BookingRulesSheet(price: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // onDismissRequest fires on back press or on a tap outside the dialog, so the caller must stop
    // showing the sheet there or it stays open.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            shape = RoundedCornerShape(22.dp),
            color = AppColors.surface,
            border = BorderStroke(1.dp, AppColors.outline)
        ) {
            // verticalScroll keeps all five rules and the button reachable on short screens. The
            // scroll state is remembered, so the position survives recomposition.
            Column(
                modifier = Modifier.padding(20.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // SpaceBetween pushes the title group to the left edge and the close icon to the
                // right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(Icons.Default.Info, contentDescription = null, tint = AppColors.accent)
                        Text(
                            "Booking & Cancellation Rules",
                            color = AppColors.text,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    IconButton(onClick = onDismiss) {
                        Icon(Icons.Default.Close, contentDescription = null, tint = AppColors.subtle)
                    }
                }
                // Each call passes a header tag, a heading and a body sentence, and the rules
                // appear in the order of these calls.
                RuleGuidelines("RULE 1 · SERVICE FEE", "₹5 Platform Service Fee", "Flat ₹5.00 platform fee from your Trimly wallet locks your exclusive 30-min chair slot.")
                RuleGuidelines("RULE 2 · 100% REFUND", "Free Cancellation (> 1 Hour)", "Cancel > 1 hr before slot for an instant 100% refund of ₹5.00 to your Trimly wallet.")
                RuleGuidelines("RULE 3 · FAIR POLICY", "Late Cancellation & Daily Limit", "Cancellations under 1 hour are non-refundable. Maximum 2 cancellations per day.")
                RuleGuidelines("RULE 4 · GUARANTEE", "Salon Cancellation Guarantee", "If the salon cancels, 100% of your ₹5.00 fee returns instantly to your Trimly wallet.")
                // price is inserted as a whole number after the rupee sign, so 250 reads ₹250 with
                // no decimals, unlike the fixed ₹5.00 figures above.
                RuleGuidelines("RULE 5 · AT SALON", "Pay Haircut Fee Directly", "Pay ₹$price directly to the barber via Cash or UPI after your service.")
                // This button, labelled Back, calls onConfirm rather than onDismiss, so the
                // caller's confirm handler is what runs when it is tapped.
                Button(
                    onClick = onConfirm,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.accent,
                        contentColor = AppColors.onAccent
                    )
                ) { Text("Back", fontWeight = FontWeight.Bold) }
            }
        }
    }
}
