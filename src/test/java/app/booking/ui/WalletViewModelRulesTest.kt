/*
 * Exercises the customer view model's rules for shop filtering, recharge limits, booking failures,
 * payment confirmation, locating and early-arrival answers. Each test gets a fresh model from
 * appViewModel, built the way the app builds it. The filter tests write shops and settings
 * straight into its state and read filterShops. The flow tests call the model's actions and poll
 * uiState with await until a prompt, an order or a booking appears. Random fresh phone numbers
 * keep wallets and bookings from earlier tests out of the way.
 */
package app.booking.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import app.booking.DeferredAction
import app.ui.screens.PromptSeverity
import com.lanrevex.app.data.model.BarberShop
import com.lanrevex.app.data.model.CustomerWallet
import com.lanrevex.app.data.model.Service
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServers
import java.net.InetSocketAddress

/** The rules the salon list, booking, top-up and early-arrival jobs rest on, through the app's view model. */
@RunWith(RobolectricTestRunner::class)
class WalletViewModelRulesTest {
    private lateinit var vm: WalletViewModel

    @Before
    fun setUp() {
        vm = appViewModel()
    }

    /**
     * Builds a shop whose service ids are prefixed with the shop id and whose descriptions read as
     * the service name followed by "done well"; the search test relies on that wording.
     */
    private fun shop(id: String, city: String = "Bengaluru", km: Double? = null, gender: String? = null, vararg services: Pair<String, String>) =
        BarberShop(id = id, name = "Shop $id", city = city, neighborhood = "Area $id", distanceKm = km, genderCategory = gender,
            services = services.map { (category, name) -> Service(id = "$id-$name", name = name, category = category, description = "$name done well") })

    /**
     * Replaces the shop list and applies change in one state update, so filterShops sees both
     * together, and returns the ids it keeps in order.
     */
    private fun shown(vararg shops: BarberShop, change: (CustomerUiState) -> CustomerUiState): List<String> {
        vm.state.update { change(it.copy(shops = shops.toList())) }
        return vm.filterShops().map { it.id }
    }

    @Test
    fun filterKeepsTheCityAndNearbyShopsAndRapidOnlyNarrowsTheRadius() {
        val shops = arrayOf(shop("city", km = 50.0), shop("unknown", "Mumbai"), shop("near", "Bangalore", 3.0),
            shop("mid", "Bangalore", 20.0), shop("far", "Mumbai", 40.0))
        // A Mumbai shop with no distance is expected to stay while the one 40 km away goes.
        // Switching rapidOnly on drops only the 20 km shop and keeps the 3 km one.
        assertEquals(listOf("city", "unknown", "near", "mid"), shown(*shops) { it.copy(rapidOnly = false) })
        assertEquals(listOf("city", "unknown", "near"), shown(*shops) { it.copy(rapidOnly = true) })
    }

    @Test
    fun eachCategoryKeepsItsShops() {
        val shops = arrayOf(shop("m", gender = "MALE", services = arrayOf("Haircut" to "Classic Haircut")),
            shop("f", gender = "FEMALE", services = arrayOf("Facial" to "Glow Facial")),
            shop("b", gender = "BOTH", services = arrayOf("Spa" to "Head Massage", "Color" to "Hair Dye")),
            shop("n", services = arrayOf("Beard" to "Beard Shave")))
        // Each category is mapped to the ids it must keep, joined in list order. For example,
        // unisex keeps the BOTH shop and the one with no gender, and facial keeps only the shop
        // that offers a Facial service.
        val expected = mapOf("all" to "mfbn", "unisex" to "bn", "women" to "fb", "haircut" to "mb", "beard" to "mbn",
            "facial" to "f", "spa" to "b", "color" to "b")
        for ((category, ids) in expected) {
            assertEquals(category, ids, shown(*shops) { it.copy(selectedCategory = category) }.joinToString(""))
        }
    }

    @Test
    fun searchMatchesNameAreaAddressAndServicesIgnoringCaseAndSpaces() {
        val shops = arrayOf(shop("a", services = arrayOf("Haircut" to "Skin Fade")), shop("b", services = arrayOf("Spa" to "Foot Spa")))
        // A query of only spaces filters nothing out.
        assertEquals(listOf("a", "b"), shown(*shops) { it.copy(searchQuery = "   ") })
        assertEquals(listOf("b"), shown(*shops) { it.copy(searchQuery = "  AREA B ") })
        // This matches the description "Skin Fade done well" rather than a name, so search covers
        // descriptions as well.
        assertEquals(listOf("a"), shown(*shops) { it.copy(searchQuery = "fade DONE") })
        assertEquals(emptyList<String>(), shown(*shops) { it.copy(searchQuery = "nails") })
    }

    @Test
    fun rechargeAmountsOutsideTenToTenThousandWarnAndOthersOpenThePaymentPage() {
        val phone = newPhone()
        // 9.99 is just under the ₹10 minimum, abc is not a number and 10000.5 is just over
        // ₹10,000; none of them may create a pending order.
        for ((text, title) in listOf("9.99" to "Invalid Amount", "abc" to "Invalid Amount", "10000.5" to "Limit Exceeded")) {
            vm.state.update { it.copy(rechargeAmountText = text, prompt = null) }
            DeferredAction(vm, app(), phone).invoke()
            assertEquals(title, vm.uiState.value.prompt?.title)
            assertNull(vm.uiState.value.pendingRechargeOrder)
        }
        // Exactly 10 is accepted, so the lower bound is inclusive.
        vm.state.update { it.copy(rechargeAmountText = "10", prompt = null) }
        DeferredAction(vm, app(), phone).invoke()
        val order = await { vm.uiState.value.pendingRechargeOrder }
        assertEquals(10.0, order.amount, 0.0)
        assertNull(vm.uiState.value.prompt)
        // The payment page opens as an ACTION_VIEW intent on the order's own payment URL.
        val page = shadowOf(app()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(order.paymentUrl, page.dataString)
    }

    @Test
    fun bookingFailuresShowTheWalletOfflineAndTakenPrompts() {
        // slotIn is given 2 to 302 days in minutes (2 days gives 2880) and only the date is kept,
        // which makes it unlikely that an earlier run holds the same chair and time.
        val (date, _) = slotIn(60 * 24 * (2 + (0..300).random()))
        val poor = newPhone()
        TestServers.api.setWallet(poor, 2.0)
        var toppedUp = false
        vm.bookAt("blr-1", 0, date, "11:00", poor) { toppedUp = true }
        val wallet = await { vm.uiState.value.prompt }
        assertEquals(PromptSeverity.WALLET to "Wallet Balance Low", wallet.severity to wallet.title)
        // Confirming the wallet prompt must run the caller's onTopUp and close the prompt.
        wallet.onConfirm()
        assertTrue(toppedUp)
        assertNull(vm.uiState.value.prompt)

        vm.bookAt("blr-3", 0, date, "11:00", newPhone())
        val offline = await { vm.uiState.value.prompt }
        assertEquals(PromptSeverity.WARNING to "Salon Temporarily Offline", offline.severity to offline.title)
        vm.dismissPrompt()

        // Two different phones book the same stylist and time; the first booking must be active
        // before the second one tries.
        vm.bookAt("blr-2", 1, date, "12:00", newPhone())
        await { vm.uiState.value.activeBooking }
        vm.bookAt("blr-2", 1, date, "12:00", newPhone())
        val taken = await { vm.uiState.value.prompt }
        assertEquals(PromptSeverity.CHAIR to "Chair Just Reserved", taken.severity to taken.title)
        // The failed slot is dropped and the day's slots come back with it taken.
        await { vm.uiState.value.availableSlots.find { it.time == "12:00" && it.isAvailable == false } }
        assertEquals("", vm.uiState.value.selectedSlotTime)
    }

    @Test
    fun confirmPaymentAnswersUnpaidThenCreditsTheFirstTopUpDoubled() {
        val phone = newPhone()
        runBlocking { vm.verifyPayment(phone, 50.0, app()) }
        val order = vm.uiState.value.pendingRechargeOrder!!
        // With the third argument true, an unpaid order returns false and raises no prompt; with
        // false, the same check shows Payment Not Confirmed Yet.
        assertFalse(runBlocking { vm.confirmPayment(phone, order, true) })
        assertNull(vm.uiState.value.prompt)
        assertFalse(runBlocking { vm.confirmPayment(phone, order, false) })
        assertEquals("Payment Not Confirmed Yet", vm.uiState.value.prompt?.title)

        TestServers.api.markPaid(order.orderId)
        assertTrue(runBlocking { vm.confirmPayment(phone, order, false) })
        val paid = vm.uiState.value.prompt!!
        assertEquals("100% Double Bonus Credited! 🎉", paid.title)
        // The first top-up is doubled: the new ₹10 wallet plus 50 × 2 gives ₹110.00.
        assertEquals("₹110.00", paid.details.single().value)
        assertNull(vm.uiState.value.pendingRechargeOrder)

        runBlocking { vm.verifyPayment(phone, 20.0, app()) }
        val second = vm.uiState.value.pendingRechargeOrder!!
        TestServers.api.markPaid(second.orderId)
        assertTrue(runBlocking { vm.confirmPayment(phone, second, false) })
        assertEquals("Payment Verified by Bank! 🎉", vm.uiState.value.prompt?.title)
        // The second top-up is not doubled: 110 + 20 gives ₹130.00.
        assertEquals("₹130.00", vm.uiState.value.prompt?.details?.single()?.value)
    }

    @Test
    fun withoutAServerBalanceTheNewBalanceIsEstimatedFromTheWallet() {
        var bonus = true
        // A JDK HttpServer bound to port 0 gets a free port. It answers every path with paid true
        // and no balance, and reads bonusAwarded from bonus at request time, so the model has to
        // work out the new balance itself.
        val bank = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val body = """{"success":true,"paid":true,"bonusAwarded":$bonus}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val model = WalletViewModel(TestServers.client(app(), "http://127.0.0.1:${bank.address.port}/"), app().sessionManager)
            // From a ₹100 wallet and a ₹50 order: with the bonus, 100 + 50 × 2 = ₹200.00; without
            // it, 100 + 50 = ₹150.00.
            for ((awarded, balance) in listOf(true to "₹200.00", false to "₹150.00")) {
                bonus = awarded
                // The wallet is reset in each round, so the second estimate starts again from 100
                // and not from the first result.
                model.state.update { it.copy(customerWallet = CustomerWallet("9800000000", 100.0)) }
                assertTrue(runBlocking { model.confirmPayment("9800000000", PendingRechargeOrder("o1", 50.0, "u"), false) })
                assertEquals(balance, model.uiState.value.prompt?.details?.single()?.value)
            }
        } finally {
            // Runs in finally so the port is released even when an assertion fails.
            bank.stop(0)
        }
    }

    @Test
    fun locatingTurnsThePositionIntoCityAndAreaAndListsThatCitysSalons() {
        // The fine-location permission is granted first, and the last known GPS fix is then
        // planted in the shadow LocationManager for syncLocation to read.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 19.06; longitude = 72.83; time = 1L }
        shadowOf(app().getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        vm.syncLocation(app(), newPhone())
        // Accepts a non-empty shop list only once the active city has changed to Mumbai.
        await { vm.uiState.value.shops.ifEmpty { null }?.takeIf { vm.uiState.value.activeCity == "Mumbai" } }
        assertEquals("Bandra West", vm.uiState.value.locationArea)
        assertTrue(vm.uiState.value.shops.all { it.city == "Mumbai" && it.distanceKm != null })
        // The located city is also persisted in the session manager.
        assertEquals("Mumbai", app().sessionManager.getActiveCity())
    }

    @Test
    fun earlyArrivalAcceptOffersDirectionsAndDeclineKeepsTheSlot() {
        val (date, _) = slotIn(60 * 24 * (2 + (0..300).random()))
        val phone = newPhone()
        vm.bookAt("blr-1", 1, date, "15:00", phone)
        val first = await { vm.uiState.value.activeBooking }
        // The invite is set on the server after the booking exists, so the ACCEPT below answers an
        // invite that is already there.
        TestServers.api.setEarlyInvite(first.id, 20)
        vm.handleBookingAction(app(), first.id, "ACCEPT", "Fade Factory", phone, null)
        val ready = await { vm.uiState.value.prompt }
        assertEquals("We're Ready for You! \ud83d\ude80" to "Open Directions", ready.title to ready.confirmLabel)
        assertEquals("Close", ready.dismissLabel)
        ready.onConfirm()
        assertNull(vm.uiState.value.prompt)
        val map = shadowOf(app()).nextStartedActivity
        // Confirming the ready prompt opens a directions URL that points at the salon's
        // coordinates.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=12.9352,77.6245", map.dataString)

        vm.bookAt("blr-1", 1, date, "16:00", phone)
        // activeBooking still holds the 15:00 booking at first, so the wait filters on the new
        // time.
        val second = await { vm.uiState.value.activeBooking?.takeIf { it.time == "16:00" } }
        TestServers.api.setEarlyInvite(second.id, 15)
        vm.handleBookingAction(app(), second.id, "DECLINE", "Fade Factory", phone, null)
        val kept = await { vm.uiState.value.prompt }
        assertEquals("Original Slot Kept \u23f0", kept.title)
        // The decline prompt has a single button, so it carries no dismiss label.
        assertNull(kept.dismissLabel)
    }
}
