/*
 * Renders the card bodies for one booking at a time: an early-chair prompt in two forms, a booking
 * summary with a conditional cancel action, a pending-UPI-payment notice, a generic info tile, and
 * the shop screen's top bar. None of these composables keeps state of its own. Each one reads the
 * values it is given and sends every tap back out through a callback, so the caller decides what
 * confirming, cancelling or checking a payment actually does. The one exception is ShopTopBar,
 * which hands its Context and shop to shareShop when the share icon is tapped.
 */
package app.booking.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import com.lanrevex.app.data.model.BarberShop
import com.lanrevex.app.data.model.Booking

/**
 * Shows the early-arrival prompt for a booking identified by bookingId. Both buttons call
 * onRespond with that id: the first passes true to confirm coming early, the second passes false
 * to keep the original slot. When earlyInviteMinutes is null the headline falls back to 15, so a
 * null shows "Chair Ready 15 Mins Early!" and a value of 10 shows "Chair Ready 10 Mins Early!".
 */
@Composable
fun BookingStatusContent(
    booking: Booking,
    bookingId: String,
    onRespond: (String, Boolean) -> Unit
) {
    Column(modifier = Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Icon(Icons.Default.Schedule, contentDescription = null, tint = AppColors.Warning)
            Text(
                text = "Chair Ready ${booking.earlyInviteMinutes ?: 15} Mins Early!",
                color = AppColors.Warning,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.height(6.dp))
        Text(
            text = "Stylist finished early. Head over now or keep your scheduled time.",
            color = AppColors.TextSecondary,
            fontSize = 12.sp
        )
        Spacer(Modifier.height(10.dp))

        // Both buttons carry weight(1f), so the row is split into two equal halves however long
        // each label is.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            Button(
                onClick = { onRespond(bookingId, true) },
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent, contentColor = AppColors.TextOnAccent)
            ) {
                Text("Confirm Early Arrival")
            }
            OutlinedButton(
                onClick = { onRespond(bookingId, false) },
                modifier = Modifier.weight(1f),
                border = BorderStroke(1.dp, AppColors.Border)
            ) {
                Text("Keep Scheduled")
            }
        }
    }
}

/**
 * This is the same early-chair offer in another form. It passes the whole Booking and the shopName
 * back to the caller rather than an id, so the handler needs no separate lookup. The action flag
 * is true for "Come Now" and false for keeping the booked time. A null earlyInviteMinutes again
 * falls back to 15.
 */
@Composable
fun EarlyInviteContent(
    booking: Booking,
    shopName: String,
    onEarlyInviteAction: (Booking, String, Boolean) -> Unit
) {
    Column(modifier = Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // The modifier order matters here: clip comes before background, so the faint accent
            // tint fills only the 38dp circle. If the two were swapped, the background would be
            // painted as a square.
            Box(
                modifier = Modifier
                    .size(38.dp)
                    .clip(CircleShape)
                    .background(AppColors.Accent.copy(alpha = 0.25f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Default.Schedule, contentDescription = null, tint = AppColors.Warning)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Chair Ready ${booking.earlyInviteMinutes ?: 15}m Early! \ud83c\udf89",
                    color = AppColors.Warning,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "Stylist at $shopName finished early. Want your haircut right now?",
                    color = AppColors.TextSecondary,
                    fontSize = 12.sp
                )
            }
        }
        Spacer(Modifier.height(10.dp))

        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            Button(
                onClick = { onEarlyInviteAction(booking, shopName, true) },
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent, contentColor = AppColors.TextOnAccent)
            ) {
                Text("Come Now")
            }
            OutlinedButton(
                onClick = { onEarlyInviteAction(booking, shopName, false) },
                modifier = Modifier.weight(1f),
                border = BorderStroke(1.dp, AppColors.Border)
            ) {
                // This label uses the raw booking.time. BookingManagementContent instead prefers
                // displayTime.
                Text("Keep ${booking.time}")
            }
        }
    }
}

/**
 * Summarises one booking: shop name, a date/time/code line and the status. It always offers the
 * shop page and offers cancellation only for active bookings. Both actions pass the full Booking
 * to their callbacks.
 */
@Composable
fun BookingManagementContent(
    booking: Booking,
    onViewDetails: (Booking) -> Unit,
    onCancel: (Booking) -> Unit
) {
    // The name is the first non-null of the nested shop's name and the flat shopName field, with a
    // fixed label used when both are null.
    val shopName = booking.shop?.name ?: booking.shopName ?: "Barber Shop"
    // A blank displayTime falls back to time. For example, date "12 Mar", displayTime "" and time
    // "10:30" with code "AB12" give "12 Mar", "10:30" and "#AB12" joined by the separator.
    val dateAndTime = "${booking.date} \u00b7 ${booking.displayTime.ifBlank { booking.time }} \u00b7 #${booking.bookingCode}"
    // The check is an exact, case-sensitive match on two status strings. Any other value, such as
    // "COMPLETED" or a lowercase "confirmed", counts as inactive: the status is drawn in the muted
    // colour and the cancel button is hidden.
    val isActive = booking.status == "CONFIRMED" || booking.status == "IN_PROGRESS"
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = shopName,
                    color = AppColors.TextPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = dateAndTime,
                    color = AppColors.TextMuted,
                    fontSize = 11.sp
                )
            }
            // The status string is shown exactly as stored, with no mapping to friendlier text.
            Text(
                text = booking.status,
                color = if (isActive) AppColors.Success else AppColors.TextMuted,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            // When the cancel button is hidden, this is the only weighted child in the row, so it
            // stretches to the full width instead of half.
            OutlinedButton(
                onClick = { onViewDetails(booking) },
                modifier = Modifier.weight(1f),
                border = BorderStroke(1.dp, AppColors.Accent)
            ) {
                Text("Visit Shop Page")
            }
            // Only active bookings can be cancelled
            if (isActive) {
                OutlinedButton(
                    onClick = { onCancel(booking) },
                    modifier = Modifier.weight(1f),
                    border = BorderStroke(1.dp, AppColors.Error.copy(alpha = 0.6f))
                ) {
                    Text("Cancel my booking")
                }
            }
        }
    }
}

/**
 * Shows a payment waiting for bank confirmation, driven entirely by PaymentUiState. While
 * isVerifying is true, the check button is disabled and its label changes, which blocks further
 * taps until the state flips back. Cancel stays enabled throughout.
 */
@Composable
fun PendingPaymentContent(
    state: PaymentUiState,
    onConfirmPaid: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // toInt() drops the fractional part of the amount, so an amount of 149.99 is shown as 149.
        Text(
            text = "Awaiting Bank Confirmation (\u20b9${state.pendingPayment.amount.toInt()})",
            color = AppColors.Warning,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "Complete UPI payment in GPay/PhonePe/Paytm. Tap below if status doesn't auto-update on return.",
            color = AppColors.TextMuted,
            fontSize = 12.sp
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            Button(
                onClick = onConfirmPaid,
                modifier = Modifier.weight(1f),
                enabled = !state.isVerifying,
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent, contentColor = AppColors.TextOnAccent)
            ) {
                Text(if (state.isVerifying) "Checking..." else "Check Status")
            }
            // This button has no weight, so it keeps its natural width and the weighted "Check
            // Status" button takes the rest of the row.
            OutlinedButton(
                onClick = onCancel,
                border = BorderStroke(1.dp, AppColors.Border)
            ) {
                Text("Cancel")
            }
        }
    }
}

/**
 * Stacks three texts (label, title, subtitle) with 2dp gaps between them. None of them sets
 * maxLines, so long text wraps instead of being cut. The subtitle's 16sp line height keeps its
 * wrapped lines evenly spaced.
 */
@Composable
fun InfoTileContent(label: String, title: String, subtitle: String) {
    Column(modifier = Modifier.padding(12.dp)) {
        Text(
            text = label,
            color = AppColors.Accent,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = title,
            color = AppColors.TextPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = subtitle,
            color = AppColors.TextMuted,
            fontSize = 11.sp,
            lineHeight = 16.sp
        )
    }
}

/**
 * Lays out a back button, the shop name and a share button in one row. The name has weight(1f)
 * plus single-line ellipsis, so a long shop name is truncated rather than pushing the two 36dp
 * icons out of view.
 */
@Composable
fun ShopTopBar(onBack: () -> Unit, shop: BarberShop, context: Context) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(AppColors.CardBg)
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AppColors.TextPrimary)
        }
        Text(
            text = shop.name,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 10.dp),
            color = AppColors.TextPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // shareShop runs only inside the click lambda, never during composition. That is the only
        // reason this composable needs the Context parameter.
        IconButton(
            onClick = { shareShop(context, shop) },
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(AppColors.CardBgElevated)
        ) {
            Icon(Icons.Default.Share, contentDescription = null, tint = AppColors.TextPrimary)
        }
    }
}
