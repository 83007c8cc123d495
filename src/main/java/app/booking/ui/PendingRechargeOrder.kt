/*
 * Immutable value holding a recharge order's id, amount and payment URL.
 */
package app.booking.ui

data class PendingRechargeOrder(val orderId: String, val amount: Double, val paymentUrl: String)
