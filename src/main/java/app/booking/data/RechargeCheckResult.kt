/*
 * Outcome of a recharge payment check; balances default to null and flags to false.
 */
package app.booking.data

data class RechargeCheckResult(
    val paid: Boolean,
    val balance: Double? = null,
    val newBalance: Double? = null,
    val bonusAwarded: Boolean = false,
    val alreadyCredited: Boolean = false,
    val message: String?
)
