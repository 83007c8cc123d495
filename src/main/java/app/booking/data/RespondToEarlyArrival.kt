/*
 * Sends an ACCEPT or DECLINE answer as a JSON body with an action field and turns the reply into a
 * BookingActionResult; success needs a successful response with a body, and any exception becomes
 * an error result with its message.
 */
package app.booking.data

import com.google.gson.JsonObject
import com.lanrevex.app.data.model.Booking

/** Answers an early-arrival invite with ACCEPT or DECLINE; the booking comes back under "data" or "booking". */
suspend fun ApiClients.respondToEarlyArrival(bookingId: String, action: String): BookingActionResult {
    return try {
        val resp = api.respondToEarlyArrival(bookingId, JsonObject().apply { addProperty("action", action) })
        val body = resp.body()
        // "booking" is read only when "data" is absent; a "data" value that is not an object
        // yields a null booking.
        val bookingEl = body?.get("data") ?: body?.get("booking")
        val booking = bookingEl?.let { if (it.isJsonObject) gson.fromJson(it, Booking::class.java) else null }
        if (resp.isSuccessful && body != null) BookingActionResult(true, booking = booking, message = getStringField(body, "message"))
        else BookingActionResult(false, error = getErrorMessage(resp, "Could not answer the invite"))
    } catch (e: Exception) { BookingActionResult(false, error = e.localizedMessage ?: "Network error") }
}
