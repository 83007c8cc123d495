/*
 * Fills the wallet and booking caches from a live ApiServer through a client bound to its base
 * URL. It then stops the server, so later reads can only be answered from what was cached. Phone
 * numbers are passed in differently written forms, with spaces and with or without +91, and each
 * form is expected to reach the same cache entry.
 */
package app.booking.data

import com.lanrevex.app.OneCutApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ApiServer
import testsupport.TestServers

/** The wallet and booking caches, filled from the server stand-in and read once it is stopped. */
@RunWith(RobolectricTestRunner::class)
class CacheRulesTest {
    private val app get() = RuntimeEnvironment.getApplication() as OneCutApplication
    /**
     * Tomorrow's date: now plus 86_400_000 ms, which is 24 hours, formatted as yyyy-MM-dd.
     */
    private val tomorrow = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(System.currentTimeMillis() + 86_400_000L))

    @Test
    fun aFirstTimePhoneStartsWithTenRupeesAndTheWalletIsCached() = runBlocking {
        val server = ApiServer().start()
        val client = TestServers.client(app, server.baseUrl)
        val first = loadCustomerWallet(client, "+91 98450 00001")
        assertEquals(10.0, first.balance, 0.0)
        assertEquals(listOf(10.0), first.transactions.map { it.amount })
        server.setWallet("9845000001", 42.0)
        assertEquals(42.0, loadCustomerWallet(client, "9845000001").balance, 0.0)
        server.stop()
        // The server is down here, so 42.0 can only come from the cache written by the previous
        // read.
        assertEquals(42.0, loadCustomerWallet(client, "+919845000001").balance, 0.0)
        // Offline with nothing cached: a ₹10 wallet, which is then cached.
        assertEquals(10.0, loadCustomerWallet(client, "9845000002").balance, 0.0)
        // The cache sits in the session manager's preferences, keyed by the ten-digit number.
        assertTrue(app.sessionManager.prefs.contains("onecut_cust_wallet_9845000002"))
    }

    @Test
    fun aCancelledBookingStaysCancelledInTheCache() = runBlocking {
        val server = ApiServer().start()
        val client = TestServers.client(app, server.baseUrl)
        val phone = "9845000003"
        val booking = client.reserveChairBooking("blr-1", "blr-1-ravi", "blr-1-cut", tomorrow, "11:00", "Asha", phone).booking!!
        val cancel = client.cancelBooking(booking.id)
        assertTrue(cancel.success && cancel.refunded)
        // Cancelling must rewrite the stored booking rather than add a second one, which leaves a
        // single CANCELLED entry.
        assertEquals(listOf("CANCELLED"), client.session.load().map { it.status })
        assertEquals(listOf("CANCELLED"), fetchBookingsByPhone(client, phone, null).map { it.status })
        server.stop()
        assertEquals(listOf(booking.id to "CANCELLED"), fetchBookingsByPhone(client, "+91$phone", null).map { it.id to it.status })
    }
}
