/*
 * Runs the customer flows end to end through MainActivity with a stored session. The flows covered
 * are opening a salon for tomorrow, booking past the rules and a low-wallet prompt, the bookings
 * list with its pass and countdown, cancelling, accepting an early invite, and wallet top-up. Each
 * test signs in with its own phone and may first plant bookings, balances or invites through
 * TestServers. It then launches the activity, waits for Salons and clicks through by visible text.
 * The tall screen qualifier keeps more rows composed.
 */
package app.booking.ui.page

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.booking.data.reserveChairBooking
import com.lanrevex.app.MainActivity
import com.lanrevex.app.OneCutApplication
import com.lanrevex.app.data.model.Booking
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestServers
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Salon page, booking, bookings and pass, cancelling, arriving early, wallet and top-up through MainActivity, signed in,
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class SalonPageJobsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<OneCutApplication>()
    /**
     * A LocalDate, so its toString gives yyyy-MM-dd for the booking call and it can also be
     * formatted for the date chip.
     */
    private val tomorrow = LocalDate.now().plusDays(1)

    private fun signIn(phone: String) = TestServers.signIn(app, phone)

    /**
     * Books tomorrow at a fixed salon, stylist and service without going through the UI. The phone
     * is sent with a +91 prefix, and !! fails the test if no booking comes back.
     */
    private fun book(phone: String, time: String): Booking = runBlocking {
        reserveChairBooking(app.session.value, "blr-1", "blr-1-imran", "blr-1-cut", tomorrow.toString(), time, "Asha", "+91$phone").booking!!
    }

    /**
     * Waits for the Salons label before clicking the optional tab; use closes the scenario once
     * block returns.
     */
    private fun launch(tab: String?, block: (ActivityScenario<MainActivity>) -> Unit) =
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            await("Salons")
            tab?.let { click(it) }
            block(scenario)
        }

    private fun has(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    private fun await(text: String) = rule.waitUntil(10_000) { has(text) }
    /**
     * Takes the first node that contains text. The scroll is attempted and any failure ignored,
     * because a node outside a scrolling container cannot be scrolled to.
     */
    private fun click(text: String) = rule.onAllNodes(hasText(text, substring = true)).onFirst()
        .apply { runCatching { performScrollTo() } }.performClick()

    private fun openSalonForTomorrow() {
        await("Fade Factory")
        click("Fade Factory")
        await("Classic Haircut")
        // The date chip's label, such as 5 Mar; Locale.ENGLISH keeps the month name independent of
        // the device locale.
        click(tomorrow.format(DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH)))
        await("OPEN")
    }

    private fun startedUrl(scenario: ActivityScenario<MainActivity>): String {
        var intent: Intent? = null
        // Reads the next started intent through the activity's shadow; an empty string comes back
        // when no activity was started.
        scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent?.dataString.orEmpty()
    }

    @Test
    fun salonPageShowsServicesStaffAndSlotsAndCloses() {
        signIn("9811100008")
        launch(null) {
            openSalonForTomorrow()
            assertTrue(has("Ravi") && has("Chair #2") && has("4.7") && has("Beard Trim & Shave"))
            // Clicks the first clickable sibling of the salon title, which is expected to close
            // the page and return to the list with the other salons.
            rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Fade Factory"))).onFirst().performClick()
            rule.waitUntil(10_000) { !has("Classic Haircut") && has("Glow Studio") }
        }
    }

    @Test
    fun bookingAfterTheRulesShowsThePassAndALowWalletPrompts() {
        val phone = "9811100009"
        signIn(phone)
        TestServers.api.setWallet(phone, 0.0)
        launch(null) {
            openSalonForTomorrow()
            click("OPEN")
            click("Book Chair")
            await("Booking & Cancellation Rules")
            click("Back")
            // The first Book Chair showed the rules; after Back, the second one goes straight to
            // the wallet check.
            click("Book Chair")
            await("Wallet Balance Low")
            click("Cancel")
            // Raising the wallet to ₹10 while the app is running lets the next attempt book.
            TestServers.api.setWallet(phone, 10.0)
            await("OPEN")
            click("OPEN")
            click("Book Chair")
            await("Digital Salon Pass")
            assertTrue(has("PASS #") && has("Fade Factory"))
        }
    }

    @Test
    fun bookingsListPassCountsDownAndOpensDirections() {
        val phone = "9811100010"
        signIn(phone)
        book(phone, "11:00")
        launch("Bookings") { scenario ->
            await("CONFIRMED PASS")
            click("CONFIRMED PASS")
            await("Starts in")
            // Reads the raw text of the first countdown node; waiting up to 5 seconds for a
            // different value shows that it updates on its own.
            val countdown = { rule.onAllNodes(hasText("Starts in", substring = true)).fetchSemanticsNodes()[0].config[SemanticsProperties.Text] }
            val first = countdown()
            rule.waitUntil(5_000) { countdown() != first }
            click("Directions")
            assertTrue(startedUrl(scenario).contains("google.com/maps/dir"))
        }
    }

    @Test
    fun cancellingABookingShowsBookingCancelled() {
        val phone = "9811100011"
        signIn(phone)
        val booking = book(phone, "12:00")
        launch("Bookings") {
            await("Cancel Slot")
            click("Cancel Slot")
            await("Booking Cancelled")
            // The cancel must also rewrite the booking stored by the session manager.
            val stored = app.sessionManager.load().first { it.id == booking.id }
            assertTrue(stored.status == "CANCELLED")
        }
    }

    @Test
    fun comeNowAcceptsTheEarlyInvite() {
        val phone = "9811100012"
        signIn(phone)
        TestServers.api.setEarlyInvite(book(phone, "13:00").id, 15)
        launch("Bookings") {
            await("Come Now")
            click("Come Now")
            await("Ready for You")
        }
    }

    @Test
    fun newWalletStartsWithTenRupees() {
        signIn("9811100013")
        launch("Wallet") {
            await("AVAILABLE BALANCE")
            // Formatted the way the screen shows it, ₹10.00.
            await(String.format("₹%.2f", 10.0))
        }
    }

    @Test
    fun topUpWarnsOpensThePaymentPageAndCreditsOncePaid() {
        signIn("9811100014")
        launch("Wallet") { scenario ->
            await("SELECT RECHARGE PACKAGE")
            // 5 is below the ₹10 minimum, so paying must warn instead of opening a page.
            rule.onNode(hasSetTextAction()).performTextReplacement("5")
            click("Pay ₹5 via")
            await("Minimum wallet recharge amount is ₹10.")
            click("OK")
            rule.onAllNodes(hasText("₹25")).onFirst().performClick()
            click("Pay ₹25 via")
            await("Awaiting Bank Confirmation")
            // The order id is the last path segment of the payment URL that was opened.
            val orderId = startedUrl(scenario).substringAfterLast('/')
            click("Check Status")
            await("Payment Not Confirmed Yet")
            click("OK")
            TestServers.api.markPaid(orderId)
            click("Check Status")
            await("Double Bonus Credited")
        }
    }
}
