/*
 * Creates a chair reservation paid at the shop and parses the returned booking from "data" or
 * "booking". On success it stores the booking at the front of the session's cached list. The
 * BookingCreateResult carries the booking, or an error from the response or the exception.
 */
package app.booking.data

import com.lanrevex.app.data.model.Booking
import com.google.gson.JsonObject

suspend fun reserveChairBooking(
    repository: ApiClients,
    shopId: String, staffId: String, serviceId: String, date: String, time: String, customerName: String, customerPhone: String,
): BookingCreateResult {
    return try {
        val payload = JsonObject().apply {
            addProperty("shopId", shopId); addProperty("staffId", staffId); addProperty("serviceId", serviceId)
            addProperty("date", date); addProperty("time", time); addProperty("customerName", customerName)
            addProperty("customerPhone", customerPhone); addProperty("paymentMethod", "PAY_AT_SHOP")
        }
        val resp = repository.api.reserveChair(payload)
        val body = resp.body()
        val bookingEl = body?.get("data") ?: body?.get("booking")
        val booking = bookingEl?.let { if (it.isJsonObject) repository.gson.fromJson(it, Booking::class.java) else null }
        // Success needs both a successful status and a parseable booking object; failing either
        // reports the server's error message or the default text.
        if (resp.isSuccessful && booking != null) {
            // Replace any stored copy of this booking and put it first in the local cache
            val session = repository.session
            val bookings = session.load().toMutableList()
            // Removing by id first means a booking that was already cached is not listed twice.
            bookings.removeAll { it.id == booking.id }
            bookings.add(0, booking)
            // apply() writes in the background, so the result returns before the write is on disk.
            session.prefs.edit().putString(session.bookingsKey, session.gson.toJson(bookings)).apply()
            BookingCreateResult(true, booking = booking)
        } else BookingCreateResult(false, error = repository.getErrorMessage(resp, "Could not confirm chair reservation"))
    } catch (e: Exception) { BookingCreateResult(false, error = e.localizedMessage ?: "Network error booking chair") }
}
