// Small pieces the screens of this package name: text helpers, rule rows, recharge tiles, share, icons, pass state.
package app.booking.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanrevex.app.data.model.BarberShop
import com.lanrevex.app.data.model.Booking
import theme.AppColors
import java.util.WeakHashMap

typealias AppTypography = app.booking.common.AppTypography

@Composable
fun Bold(text: String, modifier: Modifier = Modifier, color: Color = AppColors.text, size: Int = 14) {
    Text(text, modifier = modifier.fillMaxWidth(), color = color, fontSize = size.sp, fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center)
}

@Composable
fun Regular(text: String, style: TextStyle, fontWeight: FontWeight? = null, color: Color = AppColors.text, maxLines: Int = Int.MAX_VALUE) {
    Text(text, color = color, style = style, fontWeight = fontWeight, maxLines = maxLines)
}

/** One rule of the booking rules sheet. */
@Composable
fun RuleGuidelines(label: String, title: String, body: String) {
    Column {
        Text(label, color = AppColors.accent, fontSize = 9.sp, fontWeight = FontWeight.Bold)
        Text(title, color = AppColors.text, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        Text(body, color = AppColors.subtle, fontSize = 11.sp, lineHeight = 16.sp)
    }
}

/** The pending top-up and whether its bank status is being checked. */
data class PaymentUiState(val pendingPayment: PendingRechargeOrder, val isVerifying: Boolean)

/** Content of one quick-amount tile. */
internal fun PackageItem(amount: Int, selected: Boolean): @Composable () -> Unit = {
    Text("₹$amount", modifier = Modifier.padding(vertical = 12.dp), color = if (selected) AppColors.onAccent else AppColors.text,
        fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
}

internal val RechargeAmountLabel: @Composable () -> Unit get() = ScreenContentLambda.CUSTOM_AMOUNT_LABEL
internal val RechargeAmountPrefix: @Composable () -> Unit get() = ScreenContentLambda.RUPEE_PREFIX

/** Shares the salon's name and address through the system chooser. */
fun shareShop(context: Context, shop: BarberShop) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "${shop.name}\n${shop.address}, ${shop.city}")
    context.startActivity(Intent.createChooser(send, shop.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Placeholder art: the payment icon on the pay button. */
object AppIcons {
    fun Razorpay(): ImageVector = Icons.Filled.Payment
}

object AppState {
    private val passes = WeakHashMap<WalletViewModel, MutableState<Booking?>>()

    fun walletIcon(): ImageVector = Icons.Filled.AccountBalanceWallet

    /** The booking whose pass is shown, per view model (set when a booking is made or a pass opened). */
    fun pass(viewModel: WalletViewModel): MutableState<Booking?> = passes.getOrPut(viewModel) { mutableStateOf(null) }
}
