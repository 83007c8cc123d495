/*
 * Bundles three no-argument UI actions into one callable chosen by an integer kind, and casts its
 * untyped slots back on each call. Kind 0 checks a wallet recharge amount and starts payment
 * verification, kind 1 opens map directions to a booking's shop, and any other kind hides a dialog
 * and passes text to a callback. A slot whose type does not match its kind throws a
 * ClassCastException only when the action is invoked.
 */
package app.booking

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.booking.ui.WalletViewModel
import app.booking.util.IntentUtils
import app.ui.screens.PromptDialogState
import app.ui.screens.PromptSeverity
import com.lanrevex.app.data.model.Booking
import java.net.URLEncoder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Wallet recharge check, directions to a booked shop, and closing a dialog before passing its text on
class DeferredAction private constructor(private val kind: Int, private val first: Any?, private val second: Any?, private val text: String?): () -> Unit {

    /**
     * For kind 0 the view model goes in the first slot, the context in the second and the order id
     * in the text slot.
     */
    constructor(viewModel: WalletViewModel, app: Context, orderId: String?) : this(0, viewModel, app, orderId)

    /**
     * The argument order differs from the primary constructor, so callers must place each value in
     * the slot that the chosen kind's casts expect.
     */
    constructor(first: Any?, text: String?, second: Any?, kind: Int) : this(kind, first, second, text)

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = first as WalletViewModel
                val app = second as Context
                val orderId = text
                val state = viewModel.state
                // Text that does not parse gives null and is treated as too low, so "abc" or an
                // empty field shows the minimum-amount warning.
                val amount = state.value.rechargeAmountText.toDoubleOrNull()
                if (amount == null || amount < 10.0) {
                    state.update { it.copy(prompt = PromptDialogState(severity = PromptSeverity.WARNING, title = "Invalid Amount", message = "Minimum wallet recharge amount is ₹10.", confirmButtonText = "OK", onConfirm = viewModel::dismissPrompt)) }
                    return
                }
                // Both bounds are inclusive: 10 and 10000 pass, while 9.99 and 10000.01 are
                // rejected.
                if (amount > 10000.0) {
                    state.update { it.copy(prompt = PromptDialogState(severity = PromptSeverity.WARNING, title = "Limit Exceeded", message = "Maximum single recharge amount is ₹10,000.", confirmButtonText = "OK", onConfirm = viewModel::dismissPrompt)) }
                    return
                }
                // A valid amount with a null or blank order id verifies nothing and shows no
                // prompt.
                if (!orderId.isNullOrBlank()) {
                    viewModel.viewModelScope.launch { viewModel.verifyPayment(orderId, amount, app) }
                }
                return
            }

            1 -> {
                val booking = first as Booking
                val latitude = booking.shop?.latitude
                val longitude = booking.shop?.longitude
                // exact coordinates when the shop has them, otherwise a search for the address
                val url = if (latitude != null && longitude != null) {
                    "https://www.google.com/maps/dir/?api=1&destination=$latitude,$longitude"
                } else {
                    "https://www.google.com/maps/search/?api=1&query=" + URLEncoder.encode(text, "UTF-8")
                }
                IntentUtils.openUrl(second as Context, url)
                return
            }

            else -> {
                (second as MutableState<Boolean>).value = false
                (first as (String?) -> Unit).invoke(text)
                return
            }
        }
    }
}
