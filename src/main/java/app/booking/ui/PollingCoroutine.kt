package app.booking.ui

import kotlinx.coroutines.delay

/**
 * Maximum payment confirmation attempts.
 */
private const val MAX_RETRIES: Int = 4

/** ms between successive confirmation attempts. */
private const val INTERVAL_MS: Long = 1_500

/**
 * Payment confirmation loop. Calls [confirmPayment] up to
 * [MAX_RETRIES] times with [INTERVAL_MS] between attempts; stops early
 * on success.
 */
internal suspend fun WalletViewModel.PollingCoroutine(
    orderId: String,
    payment: PaymentDetails,
) {
    // Four attempts with delays only between them gives three waits, so at most 4.5 s of waiting
    // plus the call time.
    var i: Int = 0
    while (i < MAX_RETRIES) {
        val ok = confirmPayment(
            orderId,
            payment,
            true,
        )
        if (ok) return
        // Skipping the delay after the last attempt lets failure return at once.
        if (i < MAX_RETRIES - 1) {
            delay(INTERVAL_MS)
        }
        i++
    }
}
