/*
 * Robolectric tests that sign in with a phone number and OTP before each test, against the servers
 * that TestServers starts. The @Before step sends a code, waits for otpSent, copies the last code
 * FirebaseAuth reports as sent into the state, verifies it, and then waits until a user is set.
 * The tests then cover saving the profile, signing out, the sign-up form's name and email checks,
 * and registering a salon.
 */
package app.auth

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.booking.FocusActionFunction
import app.booking.OperationInvoker
import app.booking.SignupAction
import app.booking.SuspendedLookup
import app.booking.data.fetchShops
import app.booking.data.fetchUser
import app.booking.ui.SignUpClickHandler
import com.google.firebase.auth.FirebaseAuth
import com.lanrevex.app.OneCutApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import testsupport.TestServers

/** Profile and salon registration on the view-model side, and the profile form's name and email checks. */
@RunWith(RobolectricTestRunner::class)
class ProfileAndSalonTest {
    private lateinit var app: OneCutApplication
    private lateinit var vm: AuthViewModel

    /**
     * Polls cond and drains the main looper between checks so that work posted to it can finish,
     * and fails with "timed out" after 10 seconds.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Before
    fun signIn() {
        TestServers.start()
        app = ApplicationProvider.getApplicationContext()
        vm = AuthViewModel(app)
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        vm.state.update { it.copy(phone = "9811122233") }
        // The phone has to be in the state before this call, which starts sending the code.
        OperationInvoker(vm, 0)(activity, false)
        waitFor { vm.state.value.otpSent }
        vm.state.update { it.copy(otp = FirebaseAuth.getInstance().lastSentCode!!) }
        FocusActionFunction(0, vm, AuthViewModel::class.java, "verifyOtp", "verifyOtp()V", 0, 0)()
        waitFor { vm.state.value.user != null }
    }

    @Test
    fun profileIsSavedOnTheServerAndShown() {
        // The three arguments are the name, the email and the gender preference, as the checks on
        // the stored user below show.
        runBlocking { SuspendedLookup(vm)("Asha Rao", "asha@example.com", "Unisex Salon") }
        assertEquals("Asha Rao", vm.state.value.user?.name)
        // Fetches the user from the server with the saved token, so the check covers the server's
        // copy and not only the local state.
        val stored = runBlocking { fetchUser(app.session.value, app.sessionManager.getToken()!!) }!!
        assertEquals("asha@example.com", stored.email)
        assertEquals("Unisex Salon", stored.genderPreference)
        // Sign-out has to clear both the user in the state and the stored token.
        vm.signOut()
        assertNull(vm.state.value.user)
        assertNull(app.sessionManager.getToken())
    }

    @Test
    fun oneLetterNameAndBadEmailAreRefused() {
        val name = mutableStateOf("A")
        val email = mutableStateOf("asha@example")
        val error = mutableStateOf<String?>(null)
        var saved = false
        val handler = SignUpClickHandler(CoroutineScope(Dispatchers.Unconfined), name, error, email,
            { _, _, _ -> saved = true }, mutableStateOf("Unisex Salon"), mutableStateOf(true))
        // The one-letter name is refused first; the email is checked only after the name passes,
        // as the second call shows.
        handler()
        assertEquals("Please enter your real name.", error.value)
        name.value = "Asha"
        handler()
        assertEquals("Valid email address is required.", error.value)
        // Neither refused attempt reached the save callback.
        assertTrue(!saved)
    }

    @Test
    fun registeredSalonIsListedInItsCity() {
        SignupAction(vm)("Ravi Kumar", "ravi@example.com", "Pune", "Ravi Cuts", "12 FC Road", 3)
        // Waits for either outcome and then requires no error, so a failed registration fails at
        // the assertion instead of timing out.
        waitFor { vm.state.value.infoMessage != null || vm.state.value.errorMessage != null }
        assertNull(vm.state.value.errorMessage)
        // The new salon has to come back from a query for shops in Pune.
        val shops = runBlocking { app.session.value.fetchShops("Pune") }
        assertTrue(shops.any { it.name == "Ravi Cuts" })
    }
}
