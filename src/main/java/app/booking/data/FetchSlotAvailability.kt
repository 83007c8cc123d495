/*
 * Fetches slots for a shop, staff member, service and date, reading the array from data.slots or
 * else top-level slots, then fixes availability and display time on each slot. Any failure yields
 * an empty list.
 */
package app.booking.data

import com.lanrevex.app.data.model.SlotAvailability
import com.google.gson.reflect.TypeToken

suspend fun fetchSlotAvailability(
    repository: ApiClients,
    shopId: String, staffId: String, serviceId: String, date: String, durationMinutes: Int? = null,
): List<SlotAvailability> {
    return try {
        val resp = repository.api.fetchSlots(shopId, staffId, serviceId, date, durationMinutes)
        val body = resp.body() ?: return emptyList()
        // If "data" exists but is not an object, getAsJsonObject throws and the catch returns an
        // empty list.
        val slotsEl = body.getAsJsonObject("data")?.get("slots") ?: body["slots"] ?: return emptyList()
        if (!slotsEl.isJsonArray) return emptyList()
        val type = object : TypeToken<List<SlotAvailability>>() {}.type
        val parsed: List<SlotAvailability> = repository.gson.fromJson(slotsEl, type) ?: emptyList()
        parsed.map { raw ->
            val free = raw.isAvailable ?: (raw.available ?: false)
            // A blank displayTime is rebuilt from time with DateUtils.format.
            val display = if (raw.displayTime.isBlank()) DateUtils.format(raw.time) else raw.displayTime
            raw.copy(displayTime = display, isAvailable = free)
        }
    } catch (e: Exception) { emptyList() }
}
