/*
 * Returns wallet balance content in one of two layouts chosen by variant, both drawn from the same
 * balance value. The compact layout rounds down to whole rupees. The card shows two decimals and
 * an estimate of how many ₹5 passes the balance covers.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors

/** Variant 0 is the compact wallet chip; any other variant is the full balance card. */
internal fun WalletBalanceContent(
    variant: Int,
    balance: Double,
): @Composable () -> Unit = {
    when (variant) {
        0 -> {
            Row(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = AppState.walletIcon(),
                    contentDescription = "Wallet",
                    modifier = Modifier.size(14.dp),
                    tint = AppColors.Primary,
                )
                // toInt drops the fraction, so a balance of 12.9 shows as ₹12 here but as ₹12.90
                // on the full card.
                Text(
                    text = "₹${balance.toInt()}",
                    color = AppColors.Accent,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        else -> {
            Column(modifier = Modifier.padding(18.dp)) {
                Text(
                    text = "AVAILABLE BALANCE",
                    color = AppColors.Secondary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // String.format uses the default locale, so the decimal separator follows the
                // device setting; 12.5 becomes ₹12.50 under an English locale.
                Text(
                    text = String.format("₹%.2f", balance),
                    color = AppColors.Accent,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(6.dp))
                // The count divides by 5 and truncates, so 23.0 gives ~4 and any balance from 0 up
                // to just under 5 gives ~0.
                Text(
                    text = "Covers ~${(balance / 5.0).toInt()} confirmed salon passes (₹5 fee per lock, 100% refundable > 1 hr)",
                    color = AppColors.Secondary,
                    fontSize = 11.sp,
                )
            }
        }
    }
}
