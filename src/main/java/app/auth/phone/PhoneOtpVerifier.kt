package app.auth.phone

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

/**
 * Verifies OTP codes using Firebase Phone Authentication.
 *
 * @property verificationId The verification ID for the OTP.
 * @property resendToken The resend token for the OTP.
 * @property firebaseAuth The Firebase Auth instance.
 */
internal class PhoneOtpVerifier {

    /**
     * Set by PhoneCodeCallbacks.onCodeSent and cleared only after a successful sign-in, so a wrong
     * code keeps the session for retries.
     */
    var verificationId: String? = null
    var resendToken: PhoneAuthProvider.ForceResendingToken? = null

    val firebaseAuth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }

    suspend fun verifyCode(code: String): PhoneOtpVerifyOutcome {
        // Non-digits are stripped, so "12-34 56" becomes "123456".
        val cleanCode = code.replace("[^0-9]".toRegex(), "").trim()

        // Codes with fewer than 4 digits are rejected without any Firebase call.
        if (cleanCode.length < 4) {
            return PhoneOtpVerifyOutcome(
                success = false,
                error = "Please enter the 6-digit verification code."
            )
        }

        val verId = verificationId
            ?: return PhoneOtpVerifyOutcome(
                success = false,
                error = "No active SMS session found. Please tap Resend Code."
            )

        return try {
            val credential = PhoneAuthProvider.getCredential(verId, cleanCode)
            // await throws when the task fails, so every sign-in error ends up in the catch below;
            // a cancelled caller's CancellationException is thrown on.
            val signInResult = firebaseAuth.signInWithCredential(credential).await()
            val user = signInResult.user

            // freshToken is null if there is no user or no token.
            val freshToken = user?.getIdToken(false)
                ?.await()
                ?.token

            // Reset verification session on success
            verificationId = null
            resendToken = null

            PhoneOtpVerifyOutcome(
                success = true,
                idToken = freshToken
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Errors are mapped by searching the lowercased message for these codes. Any other
            // message is passed through unchanged.
            val msg = e.localizedMessage?.lowercase() ?: ""
            val errVal = when {
                msg.contains("invalid-verification-code") -> "Incorrect verification code. Please check the SMS and re-enter."
                msg.contains("session-expired") -> "Verification code expired. Please tap Resend Code."
                else -> e.localizedMessage ?: "Invalid verification code."
            }
            PhoneOtpVerifyOutcome(
                success = false,
                error = errVal
            )
        }
    }
}
