/*
 * Starts a payment for a normalized phone and an amount, and wraps the reply in a
 * RechargeOrderResult with orderId and paymentUrl, or with an error message.
 */
package app.booking.data

import com.google.gson.JsonObject

suspend fun initiatePayment(
    repository: ApiClients,
    phone: String, amount: Double,
): RechargeOrderResult {
    return try {
        val payload = JsonObject().apply { addProperty("phone", PhoneUtils.normalize(phone)); addProperty("amount", amount) }
        val resp = repository.api.initiatePayment(payload)
        val body = resp.body()
        // A missing success field counts as success, because only an explicit false fails this
        // check.
        if (resp.isSuccessful && body != null && repository.getBooleanField(body, "success") != false)
            RechargeOrderResult(true, orderId = repository.getStringField(body, "orderId"), paymentUrl = repository.getStringField(body, "paymentUrl"))
        else RechargeOrderResult(false, error = repository.getErrorMessage(resp, "Failed to initiate payment"))
    } catch (e: Exception) { RechargeOrderResult(false, error = e.localizedMessage ?: "Network error") }
}
