package app.auth.phone

/**
 * Holds the outcome of a phone OTP verification attempt.
 *
 * @property success True if the code matches.
 * @property idToken The ID token from Firebase.
 * @property error Error message if unsuccessful.
 */
data class PhoneOtpVerifyOutcome(
    val success: Boolean,
    val idToken: String? = null,
    val error: String? = null
)
