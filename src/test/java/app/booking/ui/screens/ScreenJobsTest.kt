/*
 * Covers the remaining screens through MainActivity: the update offer, the salon list's search,
 * category and rapid filters with refresh, the city picker and GPS locate, profile validation and
 * sign-out, salon registration and the support contacts. Each test calls start, which either
 * stores a session or only starts the servers, then launches the activity. The test drives the
 * screen by text: waitFor and waitGone poll for up to 10 seconds, and click scrolls to a node
 * first where it can.
 */
package app.booking.ui.screens

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.booking.data.registerSalon
import com.lanrevex.app.MainActivity
import com.lanrevex.app.OneCutApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestServers

/**
 * Update offer, profile, salon registration, salon list, city and location, and contact support through MainActivity
 * against the stand-ins; a tall screen keeps every salon row composed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ScreenJobsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app: OneCutApplication get() = ApplicationProvider.getApplicationContext()

    /** Stores a session for +91[phone] (a fresh number each test), then starts MainActivity. */
    private fun start(phone: String?, test: (ActivityScenario<MainActivity>) -> Unit) {
        // Without a phone only the servers are started, so the app opens signed out.
        if (phone != null) TestServers.signIn(app, phone) else TestServers.start()
        ActivityScenario.launch(MainActivity::class.java).use(test)
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(text: String) = rule.waitUntil(10_000) { shown(text) }
    private fun waitGone(text: String) = rule.waitUntil(10_000) { !shown(text) }
    /** Scrolls [node] into view where it sits in a scrolling container. */
    private fun reach(node: SemanticsNodeInteraction) = node.apply { runCatching { performScrollTo() } }
    private fun click(text: String, part: Boolean = false) = reach(rule.onNodeWithText(text, part)).performClick()
    private fun type(label: String?, text: String) {
        // A null label matches any node that accepts text, which must then be the only one on
        // screen.
        val field = reach(rule.onNode(if (label == null) hasSetTextAction() else hasSetTextAction() and hasText(label)))
        field.performTextClearance()
        // Input is skipped for an empty string, so type(label, "") only clears the field.
        if (text.isNotEmpty()) field.performTextInput(text)
    }
    private fun nextIntent(): Intent = shadowOf(app).nextStartedActivity

    /**
     * The finally puts the server's version back to 7 with no link, so later tests in the same
     * process see no update offer.
     */
    @Test
    fun updateOfferShowsOnlyForANewerBuild() = try {
        start(null) {
            waitFor("Send code")
            // Lets pending work finish first, so an offer would already be on screen when its
            // absence is checked.
            rule.waitForIdle()
            assertTrue(!shown("Update Now"))
        }
        // Advertising build 8 is expected to show the offer, and clicking it opens the advertised
        // link.
        TestServers.api.setAppVersion(8, "https://example.com/app.apk")
        start(null) {
            waitFor("Update Now")
            click("Update Now")
            assertEquals("https://example.com/app.apk", nextIntent().dataString)
        }
    } finally {
        TestServers.api.setAppVersion(7, null)
    }

    @Test
    fun salonListFiltersAndRefreshes() {
        // Mumbai picked while the phone was last located in Koramangala: Mumbai's salons and the nearby ones.
        app.sessionManager.saveCity("Mumbai", "")
        // Saved before start, so the first list is built from this city and position.
        app.sessionManager.saveLocation(12.935, 77.624)
        start("9700000001") { salonList() }
    }

    private fun salonList() {
        waitFor("Fade Factory")
        // All the expected salons and their details must be on screen before any filtering starts.
        assertTrue(shown("Glow Studio") && shown("4 Chairs Live") && shown("4.7") && shown("CLOSED TODAY"))
        type(null, "Glow")
        waitGone("Fade Factory")
        assertTrue(shown("Glow Studio"))
        // Empties the search, so the category filter is checked against the full list.
        type(null, "")
        click("Facial")
        waitGone("Fade Factory")
        assertTrue(shown("Glow Studio") && !shown("Kutz Corner"))
        click("All")
        click("Rapid only", true)
        // Passing true matches the chip by substring, and the chip must be marked selected after
        // the click.
        rule.onNodeWithText("Rapid only", true).assertIsSelected()
        waitGone("Kutz Corner")
        assertTrue(shown("Fade Factory") && shown("Bandra Blades") && !shown("Glow Studio"))
        type(null, "Zest")
        waitFor("No salons found right now")
        // Registers a salon outside the UI; it only appears after Refresh, which shows that the
        // list is fetched again.
        runBlocking { app.session.value.registerSalon("Zoe", "zoe@example.com", "Mumbai", "Zest Lounge", "1 MG Road", 2) }
        click("Refresh")
        waitFor("Zest Lounge")
    }

    @Test
    fun cityPickerAndLocate() = start("9700000002") {
        waitFor("Fade Factory")
        // The picker opens from the header whose text contains Instant Seat.
        click("Instant Seat", true)
        click("Mumbai")
        waitFor("Bandra Blades")
        assertEquals("Mumbai", app.sessionManager.getActiveCity())
        click("Instant Seat", true)
        click("Use Current GPS Location")
        // Without the permission, the first tap only requests ACCESS_FINE_LOCATION.
        it.onActivity { a ->
            assertTrue(shadowOf(a).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A fix stamped with the current time; after the second tap the header is expected to show
        // the area and the city.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.935; longitude = 77.624; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        click("Instant Seat", true)
        click("Use Current GPS Location")
        waitFor("Koramangala, Bengaluru")
        waitFor("Fade Factory")
    }

    @Test
    fun profileIsSavedShownAndSignedOut() = start("9700000003") {
        click("Profile")
        waitFor("My Profile")
        type("Name", "A")
        type("Email", "asha@example.com")
        click("Sign up")
        // A one-letter name is rejected first; next, an email whose domain has no dot is rejected.
        waitFor("Please enter your real name.")
        type("Name", "Asha Rao")
        type("Email", "asha@example")
        click("Sign up")
        waitFor("Valid email address is required.")
        type("Email", "asha@example.com")
        click("Unisex Salon")
        click("Sign up")
        waitGone("Sign up")
        assertTrue(shown("Asha Rao") && shown("asha@example.com") && shown("Unisex Salon"))
        // The gender preference is stored on the session's user, not only shown on screen.
        assertEquals("Unisex Salon", app.sessionManager.currentUser()?.genderPreference)
        click("Sign Out", true)
        waitFor("Send code")
        // Signing out also drops the stored token.
        assertNull(app.sessionManager.getToken())
    }

    @Test
    fun registeredSalonIsListedInItsCity() = start("9700000004") {
        click("Profile")
        waitFor("Register Your Salon")
        type("Full Name *", "Ravi Kumar")
        type("Email Address *", "ravi@example.com")
        click("Pune")
        type("Salon Name *", "Shear Joy")
        type("Salon Address *", "12 FC Road")
        type("Chairs *", "3")
        click("Register Salon")
        // The confirmation names the salon and its city, and the salon must then be listed under
        // Pune in the picker.
        waitFor("Shear Joy is registered in Pune.")
        click("Salons")
        click("Instant Seat", true)
        click("Pune")
        waitFor("Shear Joy")
    }

    @Test
    fun contactSupportOpensDiallerAndMail() = start("9700000005") {
        click("Profile")
        click("Call Support")
        // Call support uses ACTION_DIAL, which opens the dialler with the number filled in rather
        // than placing the call; email support uses ACTION_SENDTO with a mailto address.
        nextIntent().let { i -> assertEquals(Intent.ACTION_DIAL, i.action); assertEquals("tel:+15550100000", i.dataString) }
        click("Email Support")
        nextIntent().let { i -> assertEquals(Intent.ACTION_SENDTO, i.action); assertEquals("mailto:support@shop.example", i.dataString) }
    }
}
