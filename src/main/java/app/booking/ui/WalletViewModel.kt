/*
 * Keeps all customer screen state in one MutableStateFlow of CustomerUiState. It is exposed
 * read-only as uiState and mutable as state and _uiState, which the top-level actions in this
 * package use. Public methods either copy-update that state synchronously or launch work in
 * viewModelScope that hands this view model to helpers such as bookingListLoader,
 * createBookingAction and walletLoader. Opening a salon, or picking a service, staff member or
 * date, clears the chosen slot and reloads slots. A top-up order stored as pendingRechargeOrder is
 * confirmed through confirmPayment, which clears it once paid, and filterShops derives the visible
 * salon list without storing it.
 */
package app.booking.ui

import app.booking.data.fetchPaymentStatus
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.data.ApiClients
import timeutil.BookingTimeUtils
import app.session.SessionManager
import app.ui.screens.PromptDetailRow
import app.ui.screens.PromptDialogState
import app.ui.screens.PromptSeverity
import com.lanrevex.app.data.model.BarberShop
import com.lanrevex.app.data.model.Service
import com.lanrevex.app.data.model.Staff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import com.lanrevex.app.data.model.Booking
import app.booking.UiActionTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/** View model for shop browsing, bookings and wallet top-ups. */
class WalletViewModel(
    internal val repository: ApiClients,
    private val sessionManager: SessionManager
) : ViewModel() {
    /**
     * City, area and coordinates are read from the session once, at construction, and a null
     * location leaves both latitude and longitude null. Shops start out loading with an empty
     * list. The recharge form starts at 50 with that quick amount selected, and the date starts at
     * BookingTimeUtils.currentDate().
     */
    internal val _uiState = MutableStateFlow(
        CustomerUiState(
            activeCity = sessionManager.getActiveCity(),
            locationArea = sessionManager.getLocationArea(),
            isScanningLocation = false,
            latitude = sessionManager.getLocation()?.first,
            longitude = sessionManager.getLocation()?.second,
            shops = emptyList(),
            loadingShops = true,
            searchQuery = "",
            selectedCategory = "all",
            rapidOnly = false,
            customerWallet = null,
            loadingWallet = false,
            rechargeAmountText = "50",
            selectedQuickAmount = 50,
            isProcessingRecharge = false,
            pastBookings = emptyList(),
            selectedShop = null,
            slots = emptyList(),
            loadingSlots = false,
            selectedSlotTime = "",
            bookingInProgress = false,
            isCheckingBank = false,
            pendingRechargeOrder = null,
            activeBooking = null,
            loadingOrders = false,
            selectedService = null,
            selectedStaff = null,
            agreedToRules = false,
            prompt = null,
            selectedDate = BookingTimeUtils.currentDate()
        )
    )
    val uiState: StateFlow<CustomerUiState> = _uiState.asStateFlow()
    /**
     * This is the same flow as uiState but mutable, so any holder of state can change the screen
     * directly.
     */
    val state: MutableStateFlow<CustomerUiState> get() = _uiState

    init {
        // A new active city (picked or located) reloads the salon list.
        viewModelScope.launch {
            // drop(1) skips the city set at construction, so only a later change reloads salons.
            // distinctUntilChanged ignores updates to other fields, which re-emit the same city.
            // For example, a search edit while the city stays A emits nothing.
            _uiState.map { it.activeCity }.distinctUntilChanged().drop(1).collect { bookingListLoader(this@WalletViewModel) }
        }
    }

    fun reloadShops() {
        viewModelScope.launch { bookingListLoader(this@WalletViewModel) }
    }

    fun setSearchQuery(text: String) = _uiState.update { it.copy(searchQuery = text) }

    fun setCategory(category: String) = _uiState.update { it.copy(selectedCategory = category) }

    /**
     * Typing a custom amount deselects any quick-amount chip, whereas selectQuickAmount keeps the
     * text and the chip in step.
     */
    fun setRechargeAmount(text: String) = _uiState.update { it.copy(rechargeAmountText = text, selectedQuickAmount = null) }

    fun selectQuickAmount(amount: Int) =
        _uiState.update { it.copy(rechargeAmountText = amount.toString(), selectedQuickAmount = amount) }

    /** Opens a salon's page: shows it at once, then refreshes it and loads the day's free slots. */
    fun openSalon(shop: BarberShop) {
        // Defaults to the shop's first service and first staff member, each null if its list is
        // empty. It also clears the slot, the slot list and the rules agreement before any network
        // work, so the page can render at once.
        _uiState.update {
            it.copy(selectedShop = shop, selectedService = shop.services.firstOrNull(), selectedStaff = shop.staff.firstOrNull(),
                selectedSlotTime = "", availableSlots = emptyList(), agreedToRules = false)
        }
        viewModelScope.launch {
            val s = _uiState.value
            ResolveBookingSelection(this@WalletViewModel, shop, s.selectedService, s.selectedStaff).invoke(this)
            // State is re-read after ResolveBookingSelection, so createBookingAction gets whatever
            // shop, service and staff are in state at that point. If selectedShop has become null
            // by then, for example after closeSalon, no slots are loaded.
            val r = _uiState.value
            r.selectedShop?.let { createBookingAction(this@WalletViewModel, r.selectedService, it, r.selectedDate, r.selectedStaff) }
        }
    }

    fun closeSalon() = _uiState.update {
        it.copy(selectedShop = null, selectedService = null, selectedStaff = null, selectedSlotTime = "",
            availableSlots = emptyList(), agreedToRules = false)
    }

    /**
     * updateAndGet returns the new state, so reloadSlots sees the just-chosen value together with
     * the current shop, date and others. The same applies to selectStaff and selectDate. Clearing
     * selectedSlotTime stops a slot from the previous selection from staying chosen.
     */
    fun selectService(service: Service) = reloadSlots(_uiState.updateAndGet { it.copy(selectedService = service, selectedSlotTime = "") })

    fun selectStaff(staff: Staff) = reloadSlots(_uiState.updateAndGet { it.copy(selectedStaff = staff, selectedSlotTime = "") })

    fun selectDate(date: String) = reloadSlots(_uiState.updateAndGet { it.copy(selectedDate = date, selectedSlotTime = "") })

    fun selectSlot(time: String) = _uiState.update { it.copy(selectedSlotTime = time) }

    /**
     * Nullable shop, date, service and staff are passed straight on to loadSlots without checks.
     */
    private fun reloadSlots(s: CustomerUiState) = loadSlots(s.selectedShop, s.selectedDate, s.selectedService, s.selectedStaff)

    fun toggleAgreedToRules() = _uiState.update { it.copy(agreedToRules = !it.agreedToRules) }

    fun setAgreedToRulesTrue() = _uiState.update { it.copy(agreedToRules = true) }

    /** Clears the booking form: the chosen slot and the rules agreement. */
    fun resetState() = _uiState.update { it.copy(selectedSlotTime = "", agreedToRules = false) }

    /** After a failed booking: drops the chosen slot and reloads that day's slots. */
    fun dropSlotAndReload(shop: BarberShop?, date: String?, service: Service?, staff: Staff?) {
        // Only the slot is cleared; unlike resetState, agreedToRules keeps its value.
        _uiState.update { it.copy(selectedSlotTime = "") }
        loadSlots(shop, date, service, staff)
    }

    /**
     * Books the selected slot for this customer (ConfirmBookingFlow). onBooked gets the booking;
     * onTopUp runs from the low-wallet prompt.
     */
    fun confirmBooking(context: Context, customerName: String, phone: String, onBooked: (Booking) -> Unit, onTopUp: () -> Unit) {
        // UiActionTask receives this snapshot of the form, taken at the moment of the call, along
        // with the view model.
        val s = _uiState.value
        UiActionTask(this, s, customerName, phone, context, onBooked, onTopUp).invoke()
    }

    fun cancelPendingRechargeOrder() = _uiState.update { it.copy(pendingRechargeOrder = null) }

    suspend fun verifyPayment(phone: String, amount: Double?, context: Context) =
        verifyPaymentAction(this, phone, amount, context)

    /** Check Bank Status: one check of the pending top-up, with a prompt either way. */
    fun checkPaymentStatus(phone: String) {
        // Without a pending top-up order there is nothing to check, so neither the checking flag
        // nor a coroutine is started.
        val order = _uiState.value.pendingRechargeOrder ?: return
        viewModelScope.launch {
            // isCheckingBank brackets the check and is reset once CancelSlotAction returns.
            _uiState.update { it.copy(isCheckingBank = true) }
            CancelSlotAction(this@WalletViewModel, phone, order).invoke(this)
            _uiState.update { it.copy(isCheckingBank = false) }
        }
    }

    /** Back from the payment page: a few quiet checks of the pending top-up. */
    fun pollPendingPayment(phone: String) {
        // Same guard as checkPaymentStatus: with no pending order, the method returns before
        // touching isCheckingBank.
        val order = _uiState.value.pendingRechargeOrder ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(isCheckingBank = true) }
            PollingCoroutine(phone, order)
            _uiState.update { it.copy(isCheckingBank = false) }
        }
    }

    fun loadWalletData(phone: String?) {
        // Three loads run independently. The shop list always loads, the active booking loads only
        // for a non-blank phone, and the wallet loads through loadWallet, which ignores a null or
        // blank phone itself.
        viewModelScope.launch { bookingListLoader(this@WalletViewModel) }
        if (!phone.isNullOrBlank()) {
            viewModelScope.launch { activeBookingLookup(this@WalletViewModel, phone) }
        }
        loadWallet(phone)
    }

    fun loadWallet(phone: String?) {
        if (phone.isNullOrBlank()) return
        viewModelScope.launch { walletLoader(this@WalletViewModel, phone) }
    }

    /**
     * hasLoaded is not set in the initial state, so it keeps CustomerUiState's default until this
     * runs.
     */
    fun hideLoading() = _uiState.update { it.copy(hasLoaded = true) }

    /**
     * Unlike closeSalon, this keeps the selected service, staff, slot list and rules agreement.
     */
    fun clearSelection() = _uiState.update { it.copy(selectedShop = null, selectedSlotTime = "") }

    fun dismissPrompt() = _uiState.update { it.copy(prompt = null) }

    fun filterShops(): List<BarberShop> {
        val state = _uiState.value
        // rapidOnly narrows the radius from 30 km to 5 km. The radius only matters for shops
        // outside the active city.
        val allowedRadiusKm = if (state.rapidOnly) 5.0 else 30.0

        // Each service becomes lowercase "category name" text, so keywords match either field. For
        // example, category Grooming with name Beard Trim gives "grooming beard trim", which
        // matches "beard".
        fun services(shop: BarberShop) = shop.services.orEmpty()
            .map { "${it.category} ${it.name}".lowercase(Locale.ROOT) }

        // True when any text contains any keyword as a substring, so "hair" also matches
        // "haircut".
        fun List<String>.containsAny(vararg keywords: String) =
            any { text -> keywords.any(text::contains) }

        fun matchesCategory(shop: BarberShop): Boolean {
            val gender = shop.genderCategory
            // Any other category, including the initial "all", matches every shop. For beard, MALE
            // shops always match and FEMALE shops never do. Other shops match by keyword, where
            // "hair" lets any hair service count.
            return when (state.selectedCategory) {
                "unisex" -> gender.isNullOrBlank() || gender == "BOTH"
                "women" -> when (gender) {
                    "FEMALE", "BOTH" -> true
                    "MALE" -> false
                    else -> shop.services.orEmpty().any { svc ->
                        val text = ("${svc.category} ${svc.name} ${shop.category.orEmpty()} " +
                            "${shop.tagline.orEmpty()} ${shop.name}").lowercase(Locale.ROOT)
                        // Reached only for shops whose gender is missing or unknown. Each
                        // service's text is joined with the shop's category, tagline and name, so
                        // a shop whose tagline says ladies qualifies through any one service. A
                        // shop with no services never qualifies.
                        listOf("women", "female", "ladies", "facial", "wax", "threading", "unisex")
                            .any(text::contains)
                    }
                }
                "haircut" -> services(shop).containsAny("hair", "fade")
                "beard" -> when (gender) {
                    "MALE" -> true
                    "FEMALE" -> false
                    else -> services(shop).containsAny("beard", "shave", "haircut", "hair")
                }
                "facial" -> services(shop).containsAny("facial", "skin", "clean")
                "spa" -> services(shop).containsAny("spa", "massage")
                "color" -> services(shop).containsAny("color", "dye")
                else -> true
            }
        }

        fun matchesSearch(shop: BarberShop): Boolean {
            // A blank or whitespace-only query matches every shop. Otherwise the trimmed,
            // lowercased query is matched as a substring of the name, neighborhood, address, or
            // any service name or description.
            val query = state.searchQuery.trim()
            if (query.isEmpty()) return true
            val needle = query.lowercase(Locale.ROOT)
            if (shop.name.lowercase(Locale.ROOT).contains(needle) ||
                shop.neighborhood.lowercase(Locale.ROOT).contains(needle) ||
                shop.address.lowercase(Locale.ROOT).contains(needle)
            ) return true
            return shop.services.orEmpty().any { svc ->
                svc.name.lowercase(Locale.ROOT).contains(needle) ||
                    svc.description.lowercase(Locale.ROOT).contains(needle)
            }
        }

        // A shop passes when it is in range and matches both category and search. Any shop in the
        // active city (ignoring case) is in range whatever its distance, as is one with a null or
        // NaN distance. For example, a shop in another city at 12 km passes normally but fails
        // with rapidOnly.
        return state.shops.filter { shop ->
            val cityMatches = shop.city.equals(state.activeCity, ignoreCase = true)
            val distanceKm = shop.distanceKm
            val inRadius = cityMatches || distanceKm == null || distanceKm.isNaN() ||
                distanceKm <= allowedRadiusKm
            inRadius && matchesCategory(shop) && matchesSearch(shop)
        }
    }

    fun loadSlots(shop: BarberShop?, date: String?, service: Service?, staff: Staff?) {
        // Each call launches its own coroutine. Earlier loads are not cancelled, and rapid calls
        // are not ordered against each other.
        viewModelScope.launch { createBookingAction(this@WalletViewModel, service, shop, date, staff) }
    }

    fun handleBookingAction(
        context: Context,
        bookingId: String,
        action: String,
        shopName: String,
        otp: String?,
        onDone: (() -> Unit)?
    ) {
        viewModelScope.launch {
            earlyArrivalCoroutine(this@WalletViewModel, bookingId, action, otp, onDone, shopName, context)
        }
    }

    fun cancelBooking(context: Context, bookingId: String, phone: String?, onDone: (() -> Unit)?) {
        viewModelScope.launch {
            cancelBookingFlow(this@WalletViewModel, bookingId, context, phone, onDone)
        }
    }

    fun syncLocation(context: Context, phone: String?) {
        viewModelScope.launch { locationSyncAction(this@WalletViewModel, context, phone) }
    }

    /**
     * Fetches the status of one top-up order on the IO dispatcher and returns true only when it is
     * paid.
     */
    internal suspend fun confirmPayment(
        phone: String,
        pending: PendingRechargeOrder,
        isFinalCheck: Boolean
    ): Boolean {
        val status = withContext(Dispatchers.IO) {
            fetchPaymentStatus(repository, phone, pending.orderId)
        }
        // Worked example: with wallet 100, deposit 50, the bonus awarded and no server balance,
        // the shown balance is 100 + 50 × 2 = 200. Whenever status.balance is present, it is shown
        // instead.
        if (status.paid) {
            // Without a server balance, estimate it from the current wallet plus the (possibly doubled) deposit.
            val credited = status.balance
                ?: (_uiState.value.customerWallet?.balance ?: 0.0) +
                    pending.amount * if (status.bonusAwarded) 2 else 1
            // The bonus flag picks the badge, title and message. The bonus message shows whole
            // rupees, while the plain one shows two decimals.
            val isBlessing = status.bonusAwarded
            _uiState.update {
                it.copy(
                    pendingRechargeOrder = null,
                    prompt = PromptDialogState(
                        severity = PromptSeverity.SUCCESS,
                        badge = if (isBlessing) "100% MATCH APPLIED" else "BANK SETTLED",
                        title = if (isBlessing) "100% Double Bonus Credited! 🎉" else "Payment Verified by Bank! 🎉",
                        message = if (isBlessing)
                            "₹${pending.amount.toInt()} deposit + ₹${pending.amount.toInt()} FREE bonus credited to your 1Cut Wallet."
                        else
                            "₹" + String.format("%.2f", pending.amount) + " has been credited to your 1Cut Wallet.",
                        details = listOf(
                            PromptDetailRow("New Wallet Balance", "₹" + String.format("%.2f", credited), true)
                        ),
                        confirmLabel = "Awesome",
                        onConfirm = ::dismissPrompt
                    )
                )
            }
            // The wallet reload starts after the prompt is set, so the prompt keeps the figure
            // computed above while the reload runs.
            loadWallet(phone)
            return true
        }
        // A final check returns false without touching the prompt. Earlier unpaid checks show a
        // warning, preferring the server's message.
        if (!isFinalCheck) {
            _uiState.update {
                it.copy(
                    prompt = PromptDialogState(
                        severity = PromptSeverity.WARNING,
                        badge = "AWAITING BANK",
                        title = "Payment Not Confirmed Yet",
                        message = status.message
                            ?: "If you just paid via UPI, wait a few seconds and tap Check Bank Status again.",
                        confirmLabel = "OK",
                        onConfirm = ::dismissPrompt
                    )
                )
            }
        }
        return false
    }

    companion object {
        /**
         * confirmPayment as Java sees it (ViewModelContinuation). A resumed continuation (top bit of
         * label set) carries the finished check's result; otherwise the check starts with it as
         * completion, falling back to the continuation's saved arguments.
         */
        @JvmStatic
        fun confirmPayment(owner: WalletViewModel, phone: String?, pending: PendingRechargeOrder?, isFinalCheck: Boolean, cont: Continuation<Any?>): Any? {
            // Any other continuation type gives null here, so only the passed arguments are used.
            val saved = cont as? ViewModelContinuation
            // A negative label means its top bit is set: the check has already finished, and
            // result holds its value.
            if (saved != null && saved.label < 0) return saved.result
            // Passed arguments take priority over saved ones. With no order from either source,
            // the answer is false and no check runs. A missing phone becomes an empty string.
            val order = pending ?: saved?.walletRequest ?: return false
            val p = phone ?: saved?.request ?: ""
            // The final-check flag is on if either the argument or the saved flag is true.
            val flag = isFinalCheck || saved?.savedFlag == true
            // Returns confirmPayment's boolean if it finishes without suspending. Otherwise it
            // returns the suspension marker, and cont is resumed later.
            return suspend { owner.confirmPayment(p, order, flag) }.startCoroutineUninterceptedOrReturn(cont)
        }
    }
}
