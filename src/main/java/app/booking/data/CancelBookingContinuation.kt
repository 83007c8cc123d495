/*
 * Asks the server to set one booking's status to CANCELLED and turns the reply into a
 * BookingCancelResult. Only a successful reply also records the new status in the local session,
 * so a rejected or thrown call leaves the local status unchanged.
 */
package app.booking.data

import com.google.gson.JsonObject

suspend fun ApiClients.cancelBooking(orderId: String): BookingCancelResult {
    return try {
        val body = JsonObject().apply {
            addProperty("status", "CANCELLED")
        }
        val response = api.updateBookingStatus(orderId, body)
        val data = response.body()
        if (response.isSuccessful) {
            session.setBookingStatus(orderId, "CANCELLED")
            // When the body or its refunded field is missing, refunded falls back to false.
            BookingCancelResult(
                success = true,
                refunded = data?.let { getBooleanField(it, "refunded") } ?: false,
                message = data?.let { getStringField(it, "message") }
            )
        } else {
            BookingCancelResult(success = false, error = getErrorMessage(response, "Failed to cancel appointment"))
        }
    } catch (e: Exception) {
        // Any exception thrown by the request or the parsing becomes a failed result instead of
        // propagating.
        BookingCancelResult(success = false, error = e.localizedMessage ?: "Network error")
    }
}
