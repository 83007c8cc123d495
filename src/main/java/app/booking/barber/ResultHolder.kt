// The salon list: barberScreen in the form its restart scope (BarberScreenLambda) calls, and the tab that feeds it.
package app.booking.barber

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.booking.FocusActionFunction
import app.booking.LocationPermissionAction
import app.booking.SingleArgAction
import app.booking.ui.BarberScreenLambda
import app.booking.ui.BookingListContent
import app.booking.ui.ClockTickJob
import app.booking.ui.CustomerUiState
import app.booking.ui.LocationHeaderContent
import app.booking.ui.LocationUiState
import app.booking.ui.ShopScreenContent
import app.booking.ui.WalletViewModel
import bridge.Decompiled
import bridge.show
import com.lanrevex.app.data.model.BarberShop
import com.lanrevex.app.data.model.Booking
import com.lanrevex.app.data.model.User

/**
 * barberScreen is a JVM static that takes an explicit Composer plus the changed and default masks.
 */
object ResultHolder {
    /**
     * Header (city, wallet chip, avatar), the city picker while open, then the list: early invite,
     * active booking, new-user offer, search, categories, "rapid only", the salons or the empty state.
     * items are the salons left after the filters. onInvite gets (booking, "ACCEPT"/"DECLINE", bookingId).
     */
    @JvmStatic
    fun barberScreen(
        host: CustomerUiState, user: User?, items: List<Any>, onSearch: (Any?) -> Any?, onCategory: (Any?) -> Any?,
        onRapidOnly: () -> Any?, onCity: (Any?) -> Any?, onLocate: () -> Any?, onProfile: () -> Any?,
        onWallet: () -> Any?, onRefresh: () -> Any?, onBooking: (Any?) -> Any?,
        onShop: (Any?) -> Any?, onInvite: (Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int, default: Int
    ) {
        // show receives the group key and a BarberScreenLambda carrying every argument, so the
        // restart scope can call barberScreen again with the same values.
        composer.show(-1452061830, BarberScreenLambda(host, user, items, onSearch, onCategory, onRapidOnly, onCity, onLocate,
            onProfile, onWallet, onRefresh, onBooking, onShop, onInvite, changed, default)) {
            // Holds Any? because StateAction toggles it with != true; true means the city picker
            // is open, and it starts closed.
            val picker = remember { mutableStateOf<Any?>(false) }
            // Current time in milliseconds; the effect below is keyed on the active booking id, so
            // it restarts when the booking changes or goes away.
            val clock = remember { mutableLongStateOf(System.currentTimeMillis()) }
            LaunchedEffect(host.activeBooking?.id) { ClockTickJob(host, clock) }
            val wallet = host.customerWallet
            // The offer stays up until the wallet holds more than the welcome credit.
            val newUser = wallet != null && wallet.transactions.count { it.amount > 0 } <= 1
            Column(Modifier.fillMaxSize()) {
                // The balance shows 0.0 until the wallet has loaded.
                Decompiled(LocationHeaderContent(picker, LocationUiState(host.activeCity, host.locationArea, host.isScanningLocation),
                    { onWallet() }, { onProfile() }, wallet?.balance ?: 0.0, user))
                // Compared with true because the picker holds Any?; null or false both mean
                // closed.
                if (picker.value == true) {
                    Column(Modifier.padding(horizontal = 14.dp)) { Decompiled(ShopScreenContent(onLocate, picker, host, onCity, 1)) }
                }
                // weight(1f) lets the list take the height left under the header and picker.
                LazyColumn(Modifier.weight(1f)) {
                    BookingListContent(clock, host, onWallet, onRapidOnly, onRefresh, onBooking, onSearch, onCategory, onShop, onInvite,
                        items, newUser).invoke(t.f_2(this))
                }
            }
        }
    }
}

/** The Salons tab: the view model's state and actions handed to barberScreen; openTab switches tabs (1 bookings, 2 wallet, 3 profile). */
@Composable
fun SalonListScreen(vm: WalletViewModel, user: User?, openTab: (Int) -> Unit) {
    // Read on each recomposition, so every state change redraws the list with fresh values.
    val state = vm.uiState.collectAsState().value
    val context = LocalContext.current
    val phone = user?.phone.orEmpty()
    // Location is synced if any requested permission was granted, for example coarse location
    // alone.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted.values.any { it }) vm.syncLocation(context, phone)
    }
    // filterShops runs on every recomposition and supplies the items after search, category and
    // rapid-only filters.
    Decompiled(BarberScreenLambda(state, user, vm.filterShops(),
        { q -> vm.setSearchQuery(q as String) },
        { c -> vm.setCategory(c as String) },
        FocusActionFunction(vm, 1),
        { city -> SingleArgAction(1, vm, phone)(city) },
        { LocationPermissionAction(context, vm, phone, permission)() },
        { openTab(3) },
        { openTab(2) },
        { vm.reloadShops() },
        { openTab(1) },
        { shop -> vm.openSalon(shop as BarberShop) },
        { booking, action, id ->
            val shopName = state.shops.find { it.id == (booking as Booking).shopId }?.name ?: "Salon"
            // id is the booking id, action is ACCEPT or DECLINE, and the last argument is passed
            // as null.
            vm.handleBookingAction(context, id as String, action as String, shopName, phone, null)
        },
        0, 0))
}
