package app.auth.phone

/**
 * Holds the outcome of sending an OTP code.
 *
 * @property success True if the code was sent successfully.
 * @property autoVerifiedIdToken ID token from auto-verification.
 * @property error Error message if unsuccessful.
 */
data class PhoneOtpSendOutcome(
    val success: Boolean,
    val autoVerifiedIdToken: String? = null,
    val error: String? = null
)
