// The wallet: balance, first-recharge bonus, transactions; and the top-up: amounts, pay, pending order.
package app.booking.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.booking.DeferredAction
import app.booking.FocusActionFunction
import bridge.Decompiled
import com.lanrevex.app.data.model.User
import theme.AppColors

/**
 * Shows the wallet: it reloads the wallet for the user's phone, re-checks a pending top-up each
 * time the screen resumes, and lays out the balance, bonus, pending order, top-up and transaction
 * cards.
 */
@Composable
fun WalletScreen(viewModel: WalletViewModel, user: User?) {
    // collectAsState recomposes the screen on every new uiState value.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val phone = user?.phone
    // Runs on first composition and again whenever the phone changes; a null phone is still passed
    // to loadWallet.
    LaunchedEffect(phone) { viewModel.loadWallet(phone) }
    // Back from the payment page: a few quiet checks of the pending top-up.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle and the phone, so the observer always sees the current phone;
    // onDispose removes it so an old observer never keeps polling.
    DisposableEffect(lifecycle, phone) {
        // Only ON_RESUME with a known phone starts a poll; other events and a signed-out user do
        // nothing.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && phone != null) viewModel.pollPendingPayment(phone)
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    // Blank or non-numeric text counts as 0.0; "250" gives 250.0.
    val payAmount = state.rechargeAmountText.toDoubleOrNull() ?: 0.0
    val transactions = state.customerWallet?.transactions.orEmpty()
    LazyColumn(Modifier.fillMaxSize().background(AppColors.Background), contentPadding = PaddingValues(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { WalletCard(WalletBalanceContent(1, state.customerWallet?.balance ?: 0.0)) }
        // The banner is eligible from 10.0 upward and gets double the amount: 250.0 passes 500.0,
        // while 9.0 is not eligible.
        item { WalletCard(RechargeBonusBanner(payAmount >= 10.0, payAmount, payAmount * 2)) }
        // The pending card is added only while a pending order exists in state.
        state.pendingRechargeOrder?.let { pending ->
            item {
                WalletCard {
                    PendingPaymentContent(PaymentUiState(pending, state.isCheckingBank),
                        onConfirmPaid = { viewModel.checkPaymentStatus(phone.orEmpty()) }) { FocusActionFunction(viewModel, 6).invoke() }
                }
            }
        }
        item {
            // The top-up section gets the same parsed payAmount as the banner, so both always show
            // one figure.
            WalletCard(RechargePackageSection(state, onSelect = viewModel::setRechargeAmount,
                onPay = { DeferredAction(viewModel, context, phone).invoke() },
                onPackageSelected = viewModel::selectQuickAmount,
                payAmount = payAmount))
        }
        item { Text("TRANSACTIONS", color = AppColors.accent, fontSize = 11.sp, fontWeight = FontWeight.Bold) }
        // The empty message appears only when there are no transactions; items() then adds
        // nothing.
        if (transactions.isEmpty()) item { ScreenContentLambda.NO_WALLET_TRANSACTIONS_MESSAGE() }
        // An amount of zero counts as non-negative, the same as a credit.
        items(transactions) { tx -> WalletCard { Decompiled(ItemRowContent(tx.amount >= 0, tx)) } }
    }
}

/**
 * The shared frame for every card here: full width, 18dp corners, surface colour and a 1dp
 * outline.
 */
@Composable
private fun WalletCard(content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(18.dp), color = AppColors.surface,
        border = BorderStroke(1.dp, AppColors.outline), content = content)
}
