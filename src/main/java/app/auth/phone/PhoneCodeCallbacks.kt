/*
 * Bridges Firebase phone-verification callbacks to one suspended coroutine, so each outcome ends
 * up resuming the same continuation. When the code is sent, the verification ID and resend token
 * are stored on the verifier, and its verifyCode later builds a credential from that ID. Instant
 * or auto-retrieved verification signs in right away and hands the continuation to
 * PhoneSignInListener in kind 0 mode. Failures are turned into user-facing messages.
 */
package app.auth.phone

import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Callbacks for phone code verification. */
internal class PhoneCodeCallbacks(
    private val verifier: PhoneOtpVerifier,
    private val continuation: CancellableContinuation<Any?>
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

    override fun onCodeSent(verId: String, rToken: PhoneAuthProvider.ForceResendingToken) {
        // The session is stored before the resume, so code that runs once the caller wakes already
        // sees it.
        verifier.verificationId = verId
        verifier.resendToken = rToken
        // Skips a cancelled or already-resumed continuation, since resuming it again would throw.
        if (continuation.isActive) {
            continuation.resume(
                PhoneOtpSendOutcome(
                    success = true
                )
            )
        }
    }

    /**
     * Does not resume here; the sign-in listener resumes after sign-in and token retrieval.
     */
    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        // Auto-resolved verification (instant verification or auto-retrieval)
        verifier.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(
            PhoneSignInListener(
                continuation,
                0
            )
        )
    }

    override fun onVerificationFailed(e: FirebaseException) {
        // The specific exception types are checked before the fallback, which uses the platform
        // message or a fixed text.
        val msg = when (e) {
            is FirebaseAuthInvalidCredentialsException -> "Invalid phone number format or reCAPTCHA check failed."
            is FirebaseTooManyRequestsException -> "SMS request limit reached. Please wait a few minutes before trying again."
            else -> e.localizedMessage ?: "Firebase SMS verification failed."
        }
        if (continuation.isActive) {
            continuation.resume(
                PhoneOtpSendOutcome(
                    success = false,
                    error = msg
                )
            )
        }
    }
}
