/*
 * Marks the view model's booking as in progress, calls confirmPayment for this booking and slot
 * with false, and then clears the flag.
 */
package app.booking.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class CancelSlotAction(
    private val viewModel: ChairViewModel,
    private val bookingId: String,
    private val slot: PendingRechargeOrder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._uiState.update { it.copy(bookingInProgress = true) }
        viewModel.confirmPayment(bookingId, slot, false)
        viewModel._uiState.update { it.copy(bookingInProgress = false) }
    }
}
