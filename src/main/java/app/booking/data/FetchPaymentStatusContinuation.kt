/*
 * Posts a normalized phone number and an order id to the recharge-status endpoint and maps the
 * reply into a RechargeCheckResult. A successful reply with a body fills paid, balance,
 * bonusAwarded and message, and missing booleans become false. Any other reply gives an unpaid
 * result with the server's error text or "Payment pending". An exception gives an unpaid result
 * that carries the exception's message.
 */
package app.booking.data

import app.booking.data.PhoneUtils.normalize as formatPhone
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

suspend fun ApiClients.fetchPaymentStatus(phone: String, orderId: String): RechargeCheckResult {
    return try {
        val body = JsonObject().apply {
            addProperty("phone", formatPhone(phone))
            addProperty("orderId", orderId)
        }
        val response = api.checkRechargeStatus(body)
        val data = response.body()
        if (response.isSuccessful && data != null) {
            // Example of how balance is read: a primitive 12.5 or "12.5" reads as 12.5, while
            // "abc" makes asDouble throw, so balance becomes null.
            RechargeCheckResult(
                paid = getBooleanField(data, "paid") ?: false,
                balance = data.get("balance").let { element ->
                    // Only a JSON primitive is read as a number
                    if (element == null || element is JsonNull || element !is JsonPrimitive) {
                        null
                    } else {
                        // A failure inside asDouble yields a null balance instead of reaching the outer
                        // catch.
                        runCatching { element.asDouble }.getOrNull()
                    }
                },
                bonusAwarded = getBooleanField(data, "bonusAwarded") ?: false,
                message = getStringField(data, "message")
            )
        } else {
            RechargeCheckResult(
                paid = false,
                message = getErrorMessage(response, "Payment pending")
            )
        }
    } catch (e: Exception) {
        // localizedMessage can be null, so the message here may be null.
        RechargeCheckResult(paid = false, message = e.localizedMessage)
    }
}
