package app.booking.data

/**
 * Only success is required; orderId, paymentUrl and error default to null.
 */
data class RechargeOrderResult(
    val success: Boolean,
    val orderId: String? = null,
    val paymentUrl: String? = null,
    val error: String? = null
)
