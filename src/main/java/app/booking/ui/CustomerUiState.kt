/*
 * Holds everything the customer booking screens show as one immutable snapshot: location and
 * coordinates, the shop list with its search and filter inputs, wallet and recharge progress,
 * current and past orders, and the chain of choices from shop through service, staff, date and
 * slot. Being a data class, a new state comes from copy with only the changed fields given.
 */
package app.booking.ui

import app.ui.screens.PromptDialogState
import com.lanrevex.app.data.model.BarberShop
import com.lanrevex.app.data.model.Booking
import com.lanrevex.app.data.model.CustomerWallet
import com.lanrevex.app.data.model.Service
import com.lanrevex.app.data.model.SlotAvailability
import com.lanrevex.app.data.model.Staff

/**
 * hasLoaded and availableSlots have defaults but prompt after them does not, so a call that leaves
 * out the defaulted ones must pass prompt as a named argument.
 */
data class CustomerUiState(
    val activeCity: String,
    val locationArea: String,
    val isScanningLocation: Boolean,
    val latitude: Double?,
    val longitude: Double?,
    val shops: List<BarberShop>,
    val loadingShops: Boolean,
    val searchQuery: String,
    val selectedCategory: String,
    val rapidOnly: Boolean,
    val customerWallet: CustomerWallet?,
    val loadingWallet: Boolean,
    val rechargeAmountText: String,
    val selectedQuickAmount: Int?,
    val isProcessingRecharge: Boolean,
    val isCheckingBank: Boolean,
    val pendingRechargeOrder: PendingRechargeOrder?,
    val activeBooking: Booking?,
    val pastBookings: List<Booking>,
    val loadingOrders: Boolean,
    val selectedShop: BarberShop?,
    val selectedService: Service?,
    val selectedStaff: Staff?,
    val selectedDate: String,
    val slots: List<String>,
    val loadingSlots: Boolean,
    val selectedSlotTime: String,
    val agreedToRules: Boolean,
    val bookingInProgress: Boolean,
    val hasLoaded: Boolean = false,
    val availableSlots: List<SlotAvailability> = emptyList(),
    val prompt: PromptDialogState?
)
