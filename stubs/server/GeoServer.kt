// Stand-in for the geocoding host (https://nominatim.openstreetmap.org/): reverse look-ups from the places in seed.json, nearest place wins.
package server

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class GeoServer {
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val baseUrl = "http://127.0.0.1:${http.address.port}/"
    private val places = loadSeed()["places"].asJsonArray.map { it.asJsonObject }

    fun start(): GeoServer {
        // GET /reverse?format=json&lat=..&lon=.. answers {"display_name", "address": {"suburb", "city", ...}}.
        http.createContext("/reverse") { ex ->
            val q = ex.requestURI.query.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
            val lat = q["lat"]?.toDoubleOrNull()
            val lon = q["lon"]?.toDoubleOrNull()
            val out = JsonObject()
            if (lat == null || lon == null) {
                out.addProperty("error", "Unable to geocode")
            } else {
                // Any parseable lat and lon, even out of range, get the nearest seeded place
                // however far away, unlike the public Nominatim service, which rejects invalid
                // coordinates and can find no address.
                val place = places.minBy { distanceKm(lat, lon, it["lat"].asDouble, it["lon"].asDouble) }
                val city = place["city"].asString
                val suburb = place["suburb"].asString
                out.addProperty("display_name", "$suburb, $city, India")
                out.add("address", JsonObject().apply {
                    addProperty("suburb", suburb); addProperty("city", city); addProperty("country", "India"); addProperty("country_code", "in")
                })
            }
            val bytes = out.toString().toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(if (out.has("error")) 400 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        http.start()
        return this
    }

    fun stop() = http.stop(0)
}
