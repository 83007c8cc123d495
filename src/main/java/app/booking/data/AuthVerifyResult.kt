/*
 * Holds a success flag plus an optional user, token and error, each null by default.
 */
package app.booking.data

import com.lanrevex.app.data.model.User

data class AuthVerifyResult(
    val success: Boolean,
    val user: User? = null,
    val token: String? = null,
    val error: String? = null
)
