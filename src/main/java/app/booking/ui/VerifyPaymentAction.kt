/*
 * Starts a wallet top-up by setting isProcessingRecharge, asking the payment backend for an order
 * on the IO dispatcher, and then clearing the flag. A usable result is stored as the pending
 * recharge order and its payment page is opened. Any other result shows an error prompt whose
 * confirm action is dismissPrompt.
 */
package app.booking.ui

import app.booking.data.initiatePayment
import android.content.Context
import app.common.MapLauncher
import app.ui.screens.PromptDialogState
import app.ui.screens.PromptSeverity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/** Creates a Razorpay order for the wallet top-up and opens its payment page. */
internal suspend fun verifyPaymentAction(
    viewModel: WalletViewModel,
    paymentId: String,
    amount: Double?,
    context: Context
) {
    val state = viewModel._uiState
    state.update { it.copy(isProcessingRecharge = true) }
    val requestedAmount = amount!!
    val result = withContext(Dispatchers.IO) {
        initiatePayment(viewModel.repository, paymentId, requestedAmount)
    }
    state.update { it.copy(isProcessingRecharge = false) }

    val orderId = result.orderId
    val paymentUrl = result.paymentUrl
    // All three conditions must hold. A success without an order id or a payment URL still takes
    // the error branch, so pendingRechargeOrder is set only when a later status check has an order
    // id to query.
    if (result.success && !orderId.isNullOrBlank() && !paymentUrl.isNullOrBlank()) {
        state.update { it.copy(pendingRechargeOrder = PendingRechargeOrder(orderId, amount, paymentUrl)) }
        MapLauncher.openUrl(context, paymentUrl)
    } else {
        state.update {
            it.copy(
                prompt = PromptDialogState(
                    severity = PromptSeverity.ERROR,
                    title = "Payment Gateway Error",
                    message = result.error ?: "Could not connect to Razorpay gateway.",
                    confirmLabel = "Retry",
                    onConfirm = viewModel::dismissPrompt
                )
            )
        }
    }
}
