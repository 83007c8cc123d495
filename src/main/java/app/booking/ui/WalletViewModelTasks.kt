package app.booking.ui

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import app.booking.data.ApiClients
import app.booking.data.fetchBookingsByPhone
import app.booking.data.fetchShops
import app.booking.data.loadCustomerWallet
import app.booking.data.saveCity
import com.lanrevex.app.data.model.BarberShop
import com.lanrevex.app.data.model.Service
import com.lanrevex.app.data.model.Staff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// The tasks WalletViewModel launches: salon list, bookings, wallet, slots, early arrival, cancel, location.

/** Reloads the salon list of the active city (the second argument is the unused completion). */
class BookingListLoader(private val viewModel: WalletViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = bookingListLoader(viewModel)
}

/** The active city's salons, and with a stored position the nearby ones, with their distances. */
internal suspend fun bookingListLoader(viewModel: WalletViewModel) {
    viewModel._uiState.update { it.copy(loadingShops = true) }
    val city = viewModel._uiState.value.activeCity
    val shops = withContext(Dispatchers.IO) { viewModel.repository.fetchShops(city) }
    viewModel._uiState.update { it.copy(shops = shops, loadingShops = false) }
}

/** The customer's bookings (the cached ones when offline); the first confirmed or running one is active. */
internal suspend fun activeBookingLookup(viewModel: WalletViewModel, phone: String) {
    viewModel._uiState.update { it.copy(loadingOrders = true) }
    val bookings = withContext(Dispatchers.IO) { fetchBookingsByPhone(viewModel.repository, phone, null) }
    val active = bookings.firstOrNull { it.status == "CONFIRMED" || it.status == "IN_PROGRESS" }
    viewModel._uiState.update { it.copy(pastBookings = bookings, activeBooking = active, loadingOrders = false) }
}

internal suspend fun walletLoader(viewModel: WalletViewModel, phone: String) {
    viewModel._uiState.update { it.copy(loadingWallet = true) }
    val wallet = withContext(Dispatchers.IO) { loadCustomerWallet(viewModel.repository, phone) }
    viewModel._uiState.update { it.copy(customerWallet = wallet, loadingWallet = false) }
}

/** The free slots of the day for the shop, service and stylist; nothing without a shop. */
internal suspend fun createBookingAction(viewModel: WalletViewModel, service: Service?, shop: BarberShop?, date: String?, staff: Staff?) {
    shop ?: return
    coroutineScope { CreateBookingAction(viewModel, service, shop, date, staff).invoke(this) }
}

internal suspend fun earlyArrivalCoroutine(
    viewModel: WalletViewModel, bookingId: String, action: String, phone: String?, onDone: (() -> Unit)?,
    shopName: String, context: Context
) = coroutineScope {
    EarlyArrivalCoroutine(viewModel, bookingId, action, phone.orEmpty(), { onDone?.invoke() }, shopName, context).invoke(this)
}

/** Cancels the booking, then reloads the bookings so the pass and the list show it cancelled. */
internal suspend fun cancelBookingFlow(viewModel: WalletViewModel, bookingId: String, context: Context, phone: String?, onDone: (() -> Unit)?) {
    CancelBookingFlow(viewModel, bookingId, context, phone.orEmpty(), onDone ?: {}).run()
    if (!phone.isNullOrBlank()) activeBookingLookup(viewModel, phone)
}

/**
 * The phone's last known position -> the geocoding service -> city and area, into state and the
 * session. A new city reloads the salon list; the wallet reloads for the phone.
 */
@SuppressLint("MissingPermission")
internal suspend fun locationSyncAction(viewModel: WalletViewModel, context: Context, phone: String?) {
    viewModel._uiState.update { it.copy(isScanningLocation = true) }
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val location = try {
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
            .mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    } catch (_: SecurityException) {
        null
    }
    if (location == null) {
        viewModel._uiState.update { it.copy(isScanningLocation = false) }
        return
    }
    val repository: ApiClients = viewModel.repository
    val address = withContext(Dispatchers.IO) {
        runCatching { repository.nominatim.reverse(location.latitude, location.longitude).body()?.address }.getOrNull()
    }
    val city = address?.city ?: address?.town
    val area = address?.suburb ?: address?.neighbourhood ?: ""
    repository.session.saveLocation(location.latitude, location.longitude)
    if (city != null) repository.saveCity(city, area)
    val sameCity = city == null || city == viewModel._uiState.value.activeCity
    viewModel._uiState.update {
        it.copy(
            activeCity = city ?: it.activeCity, locationArea = if (city != null) area else it.locationArea,
            latitude = location.latitude, longitude = location.longitude, isScanningLocation = false
        )
    }
    // A new city reloads the list through the view model; the same city reloads it here for the distances.
    if (sameCity) bookingListLoader(viewModel)
    viewModel.loadWallet(phone)
}
