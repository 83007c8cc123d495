/*
 * Runs one code check as a suspend function of a CoroutineScope: it clears old messages, asks the
 * shared otpVerifier to verify the entered code, and passes the ID token with the bare number to
 * completeSignIn.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** Checks the entered code with Firebase, then signs in with the server (FocusActionFunction 0). */
internal class VerifyOtpTask(
    private val viewModel: AuthViewModel,
    private val otp: String,
    private val phoneNumber: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.update { it.copy(errorMessage = null, infoMessage = null) }
        val outcome = viewModel.otpVerifier.verifyCode(otp)
        val idToken = outcome.idToken
        // Needs both a success flag and a non-null token; otherwise the verifier's error or a
        // fallback is shown.
        if (outcome.success && idToken != null) {
            viewModel.completeSignIn(idToken, phoneNumber)
        } else {
            viewModel.state.update { it.copy(errorMessage = outcome.error ?: "Verification failed. Please try again.") }
        }
    }
}
