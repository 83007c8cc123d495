/*
 * Keeps the sign-in state in a MutableStateFlow that the screens read and write, and a loading
 * flag that init clears once the stored session has been read. sendOtp asks Firebase to send the
 * SMS code and suspends until a callback resumes it with a PhoneOtpSendOutcome. An auto-verified
 * outcome goes straight to completeSignIn, which trades the Firebase ID token for the server's
 * token, stores token and user through the session manager and replaces the state with the
 * signed-in user. Profile saving and salon registration go through the current API client and
 * report back through infoMessage and errorMessage. signOut clears Firebase, the verifier, the
 * stored session and the state.
 */
package app.auth

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.auth.phone.PhoneCodeCallbacks
import app.auth.phone.PhoneOtpSendOutcome
import app.auth.phone.PhoneOtpVerifier
import app.booking.auth.AuthUiState
import app.booking.callbacks.CallbackAction
import app.booking.data.fetchUser
import app.booking.data.registerSalon
import app.booking.data.updateProfile
import app.booking.data.verifyPhoneToken
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.lanrevex.app.OneCutApplication
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

/** Phone sign-in, the stored session, profile saving and salon registration. */
class AuthViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Public and mutable: SignInScreen and VerifyOtpTask also write into it, so every writer uses
     * update with copy to keep the other fields.
     */
    val state = MutableStateFlow(AuthUiState())
    private val loading = MutableStateFlow(true)

    /** True until the stored session has been read; the splash stays up meanwhile. */
    val isLoading: StateFlow<Boolean> = loading
    /**
     * Shared between calls: the send callbacks store verificationId and resendToken here,
     * VerifyOtpTask reads it to check the code, and signOut resets both.
     */
    internal val otpVerifier = PhoneOtpVerifier()

    private val app get() = getApplication<OneCutApplication>()

    init {
        // A stored token and user mean signed in.
        val session = app.sessionManager
        val user = session.currentUser()
        // A non-blank token and a stored user are both needed; either one alone leaves the state
        // signed out.
        if (!session.getToken().isNullOrBlank() && user != null) state.update { it.copy(user = user) }
        // Cleared only after the session check, so the splash is not replaced by a signed-out
        // screen while a stored session exists.
        loading.value = false
    }

    /** Sends (or resends) the SMS code to phone (+91 form); clean is the bare number kept for verifying. */
    suspend fun sendOtp(activity: Activity, clean: String, resend: Boolean, phone: String) {
        // Old messages go before each attempt, so an earlier error does not linger next to a new
        // result.
        state.update { it.copy(phoneError = null, errorMessage = null, infoMessage = null) }
        // Resumes when the callbacks, or TokenCompleteListener on the auto-verify path, resume the
        // continuation; the cast throws ClassCastException if anything other than a
        // PhoneOtpSendOutcome arrives.
        val outcome = suspendCancellableCoroutine<Any?> { continuation ->
            val options = PhoneAuthOptions.newBuilder(otpVerifier.firebaseAuth)
                .setPhoneNumber(phone)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(activity)
                .setCallbacks(PhoneCodeCallbacks(otpVerifier, continuation))
            val token = otpVerifier.resendToken
            // The stored resend token is used only when resend is asked for and an earlier send
            // left one; otherwise this is a fresh send.
            if (resend && token != null) options.setForceResendingToken(token)
            PhoneAuthProvider.verifyPhoneNumber(options.build())
        } as PhoneOtpSendOutcome
        val autoToken = outcome.autoVerifiedIdToken
        when {
            // Auto-verification skips code entry: otpSent is never set and sign-in uses the +91
            // form of the number.
            autoToken != null -> completeSignIn(autoToken, phone)
            outcome.success -> state.update {
                // phoneNumber keeps the bare number for VerifyOtpTask; otp is emptied so a resent
                // code starts in an empty field.
                it.copy(otpSent = true, phoneNumber = clean, otp = "", infoMessage = "Verification code sent to $phone")
            }
            else -> state.update { it.copy(errorMessage = outcome.error) }
        }
    }

    /** Checks the Firebase ID token with the server, stores the session and loads the user. */
    internal suspend fun completeSignIn(idToken: String, phone: String) {
        val client = app.session.value
        val result = client.verifyPhoneToken(idToken, phone)
        val token = result.token
        // A success flag alone is not enough; without a non-blank token the server's error, or the
        // fallback text, is shown.
        if (!result.success || token.isNullOrBlank()) {
            state.update { it.copy(errorMessage = result.error ?: "Sign-in failed. Please try again.") }
            return
        }
        app.sessionManager.saveToken(token)
        // The freshly fetched user wins; the user carried in the verify response is used only when
        // fetchUser returns null.
        val user = fetchUser(client, token) ?: result.user
        if (user == null) {
            state.update { it.copy(errorMessage = "Could not load your account. Please try again.") }
            return
        }
        app.sessionManager.saveUser(user)
        // Replaces the whole state, so the phone, code and messages of the sign-in flow are
        // dropped.
        state.value = AuthUiState(user = user)
    }

    /** Saves the profile (SuspendedLookup passes null as the third value). */
    suspend fun lookup(name: String, email: String, unused: String?, genderPreference: String) {
        // The third argument is ignored; on a null result the old user stays and only an error is
        // shown.
        val user = app.session.value.updateProfile(name, email, genderPreference)
        if (user != null) {
            app.sessionManager.saveUser(user)
            state.update { it.copy(user = user, errorMessage = null) }
        } else {
            state.update { it.copy(errorMessage = "Could not save your profile. Please try again.") }
        }
    }

    suspend fun registerSalon(
        salonName: String, salonAddress: String, city: String, count: Int,
        name: String, email: String, onComplete: CallbackAction,
    ) {
        // The data call takes owner name, email, city, salon name, address and chairs in that
        // order, so name here is sent as the owner's name.
        val error = app.session.value.registerSalon(name, email, city, salonName, salonAddress, count)
        state.update {
            // Success clears errorMessage and failure clears infoMessage, so only one of them
            // shows.
            if (error == null) it.copy(infoMessage = "$salonName is registered in $city.", errorMessage = null)
            else it.copy(errorMessage = error, infoMessage = null)
        }
        // Called after the state update, with null on success or the error text.
        onComplete(error)
    }

    fun signOut() {
        otpVerifier.firebaseAuth.signOut()
        otpVerifier.verificationId = null
        otpVerifier.resendToken = null
        app.sessionManager.clear()
        state.value = AuthUiState()
    }
}
