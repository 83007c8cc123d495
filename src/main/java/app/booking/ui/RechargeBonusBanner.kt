/*
 * Returns the content of the first-recharge bonus banner: a gift icon beside a column holding a
 * fixed headline and one detail line. The detail line depends on hasBonus, and the amounts come
 * from the caller rather than being computed here, so the banner only formats them.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors

internal fun RechargeBonusBanner(
    hasBonus: Boolean,
    depositAmount: Double,
    creditedAmount: Double,
): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Filled.CardGiftcard,
            contentDescription = null,
            modifier = Modifier.size(26.dp),
            tint = AppColors.Accent,
        )
        // weight(1f) gives the text column all the width left after the 26 dp icon and 10 dp gap,
        // so long lines wrap instead of pushing the icon aside.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "\ud83c\udf89 100% First Recharge Double Bonus!",
                color = AppColors.Accent,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
            // With a bonus, the deposit appears twice, as deposit plus an equal bonus, and
            // creditedAmount is shown as given; each value is truncated, so deposit 25.5 with
            // credit 51.0 reads ₹25 + ₹25 = ₹51.
            Text(
                text = if (hasBonus) "Deposit ₹${depositAmount.toInt()} + ₹${depositAmount.toInt()} FREE Bonus = ₹${creditedAmount.toInt()} credited!" else "Minimum ₹10 recharge doubles instantly into your wallet.",
                color = AppColors.Gold,
                fontSize = 11.sp,
            )
        }
    }
}
