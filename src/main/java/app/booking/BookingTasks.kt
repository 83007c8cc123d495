package app.booking

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.booking.data.BookingActionResult
import app.booking.ui.ConfirmBookingFlow
import app.booking.ui.CustomerUiState
import app.booking.ui.WalletViewModel
import com.lanrevex.app.data.model.Booking
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Books the slot chosen in [state] (ConfirmBookingFlow). A new booking becomes the active one and
 * goes to [onBooked]; [onTopUp] runs from the low-wallet prompt.
 */
class UiActionTask(
    private val viewModel: WalletViewModel,
    private val state: CustomerUiState,
    private val customerName: String,
    private val phone: String,
    private val context: Context,
    private val onBooked: (Booking) -> Unit,
    private val onTopUp: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val shop = state.selectedShop ?: return
        val staff = state.selectedStaff ?: return
        val service = state.selectedService ?: return
        if (state.selectedSlotTime.isBlank()) return
        viewModel.viewModelScope.launch {
            ConfirmBookingFlow(viewModel, shop, staff, service, state, state.selectedSlotTime, customerName, phone, context, { booking ->
                viewModel.state.update { s ->
                    s.copy(activeBooking = booking, pastBookings = listOf(booking) + s.pastBookings.filter { it.id != booking.id })
                }
                onBooked(booking)
            }, onTopUp).run()
        }
    }
}

/** "Open Directions" of the early-arrival prompt: closes it and opens the map to the booked salon. */
class BookingFlowTask(
    private val viewModel: WalletViewModel,
    private val state: CustomerUiState,
    private val shopName: String,
    private val context: Context,
    private val result: BookingActionResult
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissPrompt()
        val booking = result.booking ?: return
        val shop = booking.shop ?: state.shops.find { it.id == booking.shopId }
        DeferredAction(booking.copy(shop = shop), shop?.address ?: shopName, context, 1).invoke()
    }
}
