// The customer's bookings: the active booking's pass card counting down, early-arrival invites,
// cancelling, directions, and the other bookings; the pass opens over the list.
package app.booking.ui

import bridge.DecompiledIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.booking.DeferredAction
import app.booking.widgets.IconCache
import com.lanrevex.app.data.model.Booking
import com.lanrevex.app.data.model.User
import theme.AppColors
import androidx.compose.runtime.Composer

@Composable
fun BookingsScreen(viewModel: WalletViewModel, user: User?) {
    val state by viewModel.uiState.collectAsState()
    val pass = AppState.pass(viewModel)
    pass.value?.let { PassView(viewModel, it, user) { pass.value = null }; return }
    val context = LocalContext.current
    val phone = user?.phone
    LaunchedEffect(phone) { viewModel.loadWalletData(phone) }
    val clock = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val active = state.activeBooking
    LaunchedEffect(active?.id) { ClockTickJob(viewModel.uiState.value, clock) }
    val shopNameOf = { b: Booking -> b.shop?.name ?: b.shopName ?: state.shops.firstOrNull { it.id == b.shopId }?.name ?: "Salon" }
    val decide = { bookingId: String, action: String, shopName: String ->
        viewModel.handleBookingAction(context, bookingId, action, shopName, phone, null)
    }
    val others = state.pastBookings.filter { it.id != active?.id }
    LazyColumn(Modifier.fillMaxSize().background(AppColors.Background), contentPadding = PaddingValues(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { Text("My Bookings", color = AppColors.text, fontSize = 18.sp, fontWeight = FontWeight.Bold) }
        if (state.loadingOrders) item { DecompiledIn(this, BookingActionContent.StatusItem) }
        if (active != null) {
            val shopName = shopNameOf(active)
            if (active.earlyInviteStatus == "INVITED") item {
                Surface(shape = RoundedCornerShape(18.dp), color = AppColors.surface, border = BorderStroke(1.5.dp, AppColors.accent)) {
                    EarlyInviteContent(active, shopName) { b, name, comeNow ->
                        BookingDecisionCallAction({ _, action, id -> decide(id as String, action as String, name) }, b, b.id,
                            if (comeNow) 0 else 1).invoke()
                    }
                }
            }
            item { BookingListItem(active, state, { pass.value = it }, clock) }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { pass.value = active }) { DecompiledIn(this, BookingActionContent.DigitalPassButton) }
                    Button(onClick = { DeferredAction(active, shopName, context, 1).invoke() },
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent, contentColor = AppColors.onAccent)) {
                        DecompiledIn(this, BookingActionContent.DirectionsButton)
                    }
                    OutlinedButton(onClick = { cancelBooking(viewModel, context, active.id, user) {} },
                        border = BorderStroke(1.dp, AppColors.danger)) { BookingActionButtons(active, 0) }
                }
            }
        }
        if (active == null && others.isEmpty() && !state.loadingOrders) item { ScreenContentLambda.NO_BOOKINGS_MESSAGE() }
        items(others, key = { it.id }) { b ->
            val openShop = { booking: Any? ->
                val shop = (booking as Booking).shop ?: state.shops.firstOrNull { it.id == booking.shopId }
                if (shop != null) viewModel.openSalon(shop)
                Unit
            }
            IconCache.bookingContent(b, BookingActionLambda(openShop, b, 1),
                BookingActionLambda({ id -> cancelBooking(viewModel, context, id as String, user) {} }, b, 2),
                { action, id -> decide(id as String, action as String, shopNameOf(b)) }, currentComposer, 0)
        }
    }
}

/** One of the other bookings, with the invite answer when it has one. */
@Composable
internal fun BookingContentBody(booking: Booking, onConfirm: () -> Any?, onCancel: () -> Any?, onDecision: (Any?, Any?) -> Any?) {
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = AppColors.surface, border = BorderStroke(1.dp, AppColors.outline)) {
        Column {
            if (booking.earlyInviteStatus == "INVITED") {
                BookingStatusContent(booking, booking.id) { id, accept -> BookingDecisionAction(onDecision, id, if (accept) 0 else 1).invoke() }
            }
            BookingManagementContent(booking, { onConfirm.invoke() }, { onCancel.invoke() })
        }
    }
}
