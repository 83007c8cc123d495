package app.booking.auth

import com.lanrevex.app.data.model.User

/**
 * The sign-in screen's state. phone is what the field holds; phoneNumber is the number the last
 * code went to. A non-null user means signed in.
 */
data class AuthUiState(
    val phone: String = "",
    val phoneNumber: String = "",
    val otp: String = "",
    val otpSent: Boolean = false,
    val infoMessage: String? = null,
    val errorMessage: String? = null,
    val phoneError: String? = null,
    val user: User? = null,
)
