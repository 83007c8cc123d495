package app.booking.ui

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.lanrevex.app.OneCutApplication
import org.robolectric.Shadows.shadowOf
import testsupport.TestServers
import kotlinx.coroutines.job
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Shared by the view-model and reminder tests: the app's view model, a fresh phone, waiting on state.

fun app(): OneCutApplication = ApplicationProvider.getApplicationContext()

/** The view model as the app makes it, on the server stand-in. */
fun appViewModel(): WalletViewModel {
    TestServers.start()
    val app = app()
    return CustomerViewModelFactory(app.session.value, app.sessionManager).create(WalletViewModel::class.java)
}

/** A first-time Indian number (wallet ₹10). */
fun newPhone(): String = "9" + (1..9).map { (0..9).random() }.joinToString("")

/** Runs the main looper until get() gives a value. */
fun <T : Any> await(timeoutMs: Long = 15_000, get: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Waits until the view model's loads are done (only its lasting city watcher is left running). */
fun WalletViewModel.settle() = await { Unit.takeIf { viewModelScope.coroutineContext.job.children.count { it.isActive } <= 1 } }

/** Date and time ("yyyy-MM-dd", "HH:mm") minutes from now. */
fun slotIn(minutes: Int): Pair<String, String> {
    val c = Calendar.getInstance().apply { add(Calendar.MINUTE, minutes) }
    return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.time) to SimpleDateFormat("HH:mm", Locale.US).format(c.time)
}

/** Opens the salon on the view model, picks the stylist, date and time, and books for phone. */
fun WalletViewModel.bookAt(shopId: String, staffIndex: Int, date: String, time: String, phone: String, onTopUp: () -> Unit = {}): Unit {
    if (uiState.value.shops.none { it.id == shopId }) reloadShops()
    val shop = await { uiState.value.shops.find { it.id == shopId } }
    settle()
    openSalon(shop)
    settle()
    selectStaff(shop.staff[staffIndex])
    selectDate(date)
    selectSlot(time)
    settle()
    confirmBooking(app(), "Test Customer", phone, {}, onTopUp)
}
