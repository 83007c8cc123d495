/*
 * Reverse geocoding via Nominatim: reverse() sends a position, and Gson maps the JSON into
 * GeoPlace and GeoAddress.
 */
package app.network

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Nominatim reverse look-up: a position to its address. */
interface GeocodingService {
    @GET("reverse?format=json")
    suspend fun reverse(@Query("lat") lat: Double, @Query("lon") lon: Double): Response<GeoPlace>
}

data class GeoPlace(@SerializedName("display_name") val displayName: String? = null, val address: GeoAddress? = null)

/**
 * Every field defaults to null, so missing keys stay null.
 */
data class GeoAddress(
    val city: String? = null,
    val town: String? = null,
    val suburb: String? = null,
    val neighbourhood: String? = null
)
