/*
 * Declares the backend's Retrofit endpoints: version check, shops and slots, bookings, wallet
 * recharge, phone auth, profile and salon registration. Each suspend call returns the raw
 * Response<JsonObject>, so callers check the HTTP status and read fields themselves, and request
 * bodies are JsonObjects too. Paths are relative, so the Retrofit base URL decides the host.
 */
package app.network

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The app's API. Every answer is a JSON object; the data functions pick its fields. */
interface ApiService {
    @GET("api/app/version")
    suspend fun getAppVersion(@Query("variant") variant: String, @Query("build") build: Int, @Query("version") version: String): Response<JsonObject>

    /**
     * Retrofit leaves out a null query parameter, so without a position only the city is sent.
     */
    @GET("api/shops")
    suspend fun fetchShops(@Query("city") city: String, @Query("lat") lat: Double?, @Query("lon") lon: Double?): Response<JsonObject>

    @GET("api/shops/{id}")
    suspend fun fetchShop(@Path("id") shopId: String): Response<JsonObject>

    /**
     * Each null filter is dropped from the query string, giving an unfiltered request.
     */
    @GET("api/shops/{id}/slots")
    suspend fun fetchSlots(
        @Path("id") shopId: String, @Query("staffId") staffId: String?, @Query("serviceId") serviceId: String?,
        @Query("date") date: String?, @Query("duration") durationMinutes: Int?
    ): Response<JsonObject>

    @POST("api/bookings")
    suspend fun reserveChair(@Body body: JsonObject): Response<JsonObject>

    @GET("api/bookings")
    suspend fun fetchBookings(@Query("phone") phone: String?, @Query("shopId") shopId: String?): Response<JsonObject>

    @PATCH("api/bookings/{id}/status")
    suspend fun updateBookingStatus(@Path("id") bookingId: String, @Body body: JsonObject): Response<JsonObject>

    @POST("api/bookings/{id}/early-arrival")
    suspend fun respondToEarlyArrival(@Path("id") bookingId: String, @Body body: JsonObject): Response<JsonObject>

    /**
     * The phone travels as a path segment, not a query.
     */
    @GET("api/wallet/{phone}")
    suspend fun fetchWallet(@Path("phone") phone: String): Response<JsonObject>

    @POST("api/wallet/recharge")
    suspend fun initiatePayment(@Body body: JsonObject): Response<JsonObject>

    @POST("api/wallet/recharge/status")
    suspend fun checkRechargeStatus(@Body body: JsonObject): Response<JsonObject>

    @POST("api/auth/verify")
    suspend fun verifyPhoneToken(@Body body: JsonObject): Response<JsonObject>

    /**
     * The header value is sent exactly as given; the caller supplies any scheme prefix.
     */
    @GET("api/auth/me")
    suspend fun fetchUser(@Header("Authorization") authorization: String): Response<JsonObject>

    @PUT("api/profile")
    suspend fun updateProfile(@Body body: JsonObject): Response<JsonObject>

    @POST("api/salons/register")
    suspend fun registerSalon(@Body body: JsonObject): Response<JsonObject>
}
