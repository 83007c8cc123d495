/*
 * Fetches one shop by id and parses its "data" object, or "shop" if that is absent, into a
 * BarberShop; a missing body, a non-object value or any exception gives null.
 */
package app.booking.data

import com.lanrevex.app.data.model.BarberShop

suspend fun fetchBarberShop(
    repository: ApiClients,
    shopId: String,
): BarberShop? {
    return try {
        val resp = repository.api.fetchShop(shopId)
        val body = resp.body() ?: return null
        val shopEl = body["data"] ?: body["shop"] ?: return null
        if (shopEl.isJsonObject) repository.gson.fromJson(shopEl, BarberShop::class.java) else null
    } catch (e: Exception) { null }
}
