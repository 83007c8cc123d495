/*
 * Loads bookings for a phone and shop from the API, and falls back to the session's cached
 * bookings filtered by phone only when the request throws.
 */
package app.booking.data

import com.lanrevex.app.data.model.Booking
import com.google.gson.reflect.TypeToken

suspend fun fetchBookingsByPhone(
    repository: ApiClients,
    phone: String?, shopId: String?,
): List<Booking> {
    try {
        val resp = repository.api.fetchBookings(phone, shopId)
        val body = resp.body()
        val dataEl = body?.get("data") ?: body?.get("bookings")
        if (dataEl != null && dataEl.isJsonArray) {
            val type = object : TypeToken<List<Booking>>() {}.type
            return repository.gson.fromJson(dataEl, type) ?: emptyList()
        }
        // A reply without an array returns empty here, so the cache fallback below is skipped.
        return emptyList()
    } catch (e: Exception) { /* fall through */ }
    if (!phone.isNullOrBlank()) {
        val normalized = PhoneUtils.normalize(phone)
        // Both sides are normalized so stored phones in other formats still match; shopId is not
        // applied to the cache.
        return repository.session.load().filter { PhoneUtils.normalize(it.customerPhone) == normalized }
    }
    return emptyList()
}
