package app.booking.data

import com.lanrevex.app.data.model.BarberShop

/** The salons of a city, and with a stored location those within 30 km of it, with their distances. */
suspend fun ApiClients.fetchShops(city: String): List<BarberShop> {
    return try {
        val location = session.getLocation()
        val resp = api.fetchShops(city, location?.first, location?.second)
        if (resp.isSuccessful) getShopList(resp.body()) else emptyList()
    } catch (e: Exception) { emptyList() }
}
