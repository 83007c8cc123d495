/*
 * Sends the user's answer for one booking to the repository. If the call succeeds and returns a
 * booking, it reloads wallet data for salonId, hands the updated booking to onBooked, and then
 * puts a prompt into the view model's state. The answer decides which prompt appears: exactly
 * "ACCEPT" gives a success prompt with a confirm and a dismiss action, and any other value gives a
 * kept-slot prompt with a single confirm. The prompt is written through a compare-and-set retry
 * loop, so a state change made between the read and the write is not lost.
 */
package app.booking.ui

import app.booking.data.respondToEarlyArrival
import android.content.Context
import app.booking.BookingFlowTask
import app.booking.FocusActionFunction
import app.ui.screens.PromptDialogState
import app.ui.screens.PromptSeverity
import com.lanrevex.app.data.model.Booking
import kotlinx.coroutines.CoroutineScope

/** Sends the answer to an early-arrival offer and shows the matching prompt. */
class EarlyArrivalCoroutine(
    val viewModel: WalletViewModel,
    val bookingId: String,
    val action: String,
    val salonId: String,
    val onBooked: (Booking) -> Unit,
    val stylistName: String,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // A failed result, or a successful one with a null booking, ends the coroutine without
        // reloading data or showing any prompt.
        val result = repository.respondToEarlyArrival(bookingId, action)
        if (result.success) {
            result.booking?.let { updatedBooking ->
                viewModel.loadWalletData(salonId)
                onBooked(updatedBooking)
                // The prompt is rebuilt each time the swap fails, so BookingFlowTask always
                // receives the same state snapshot that compareAndSet checks against.
                do {
                    val expected = viewModel.state.value
                    // The comparison is exact and case-sensitive, so "accept" or "Accept" takes
                    // the kept-slot branch.
                    val prompt = if (action == "ACCEPT") {
                        PromptDialogState(
                            severity = PromptSeverity.SUCCESS,
                            badge = "EARLY ARRIVAL CONFIRMED",
                            title = "We're Ready for You! \ud83d\ude80",
                            message = "Your stylist at $stylistName has been notified that you are arriving early!",
                            confirmLabel = "Open Directions",
                            onConfirm = BookingFlowTask(viewModel, expected, stylistName, context, result),
                            dismissLabel = "Close",
                            onDismiss = FocusActionFunction(0, viewModel, WalletViewModel::class.java, "dismissPrompt", "dismissPrompt()V", 0, 21)
                        )
                    } else {
                        // Only onConfirm is set here. It is built with the view model and the name
                        // dismissPrompt, just as onDismiss is in the other branch.
                        PromptDialogState(
                            severity = PromptSeverity.CHAIR,
                            badge = "SCHEDULE MAINTAINED",
                            title = "Original Slot Kept \u23f0",
                            message = "Your chair remains reserved at your originally scheduled time.",
                            confirmLabel = "Understood",
                            onConfirm = FocusActionFunction(0, viewModel, WalletViewModel::class.java, "dismissPrompt", "dismissPrompt()V", 0, 22)
                        )
                    }
                } while (!viewModel.state.compareAndSet(expected, expected.copy(
                        prompt = prompt
                    )))
            }
        }
    }
}
