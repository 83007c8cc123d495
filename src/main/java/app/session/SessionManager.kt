package app.session

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanrevex.app.data.model.Booking
import com.lanrevex.app.data.model.CustomerWallet
import com.lanrevex.app.data.model.User

/**
 * The stored session (token, user, active city and area, location) and the offline caches of
 * bookings and wallets, kept in SharedPreferences as Gson JSON.
 */
class SessionManager(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("onecut_session", Context.MODE_PRIVATE)
    val gson = Gson()
    val bookingsKey = "onecut_cust_bookings"

    fun getToken(): String? = prefs.getString("token", null)

    fun saveToken(token: String) = prefs.edit().putString("token", token).apply()

    fun currentUser(): User? =
        prefs.getString("user", null)?.let { runCatching { gson.fromJson(it, User::class.java) }.getOrNull() }

    fun saveUser(user: User) = prefs.edit().putString("user", gson.toJson(user)).apply()

    /** Signs out: the token and user go, the city and the caches stay. */
    fun clear() = prefs.edit().remove("token").remove("user").apply()

    fun getActiveCity(): String = prefs.getString("city", null) ?: "Bengaluru"

    fun getLocationArea(): String = prefs.getString("area", null) ?: ""

    fun saveCity(city: String, area: String) = prefs.edit().putString("city", city).putString("area", area).apply()

    fun getLocation(): Pair<Double, Double>? {
        val lat = prefs.getString("lat", null)?.toDoubleOrNull() ?: return null
        val lon = prefs.getString("lon", null)?.toDoubleOrNull() ?: return null
        return lat to lon
    }

    fun saveLocation(latitude: Double, longitude: Double) =
        prefs.edit().putString("lat", latitude.toString()).putString("lon", longitude.toString()).apply()

    /** The cached bookings, newest first; empty when none or unreadable. */
    fun load(): List<Booking> {
        val json = prefs.getString(bookingsKey, null) ?: return emptyList()
        return runCatching { gson.fromJson<List<Booking>>(json, object : TypeToken<List<Booking>>() {}.type) }
            .getOrNull() ?: emptyList()
    }

    fun setBookingStatus(bookingId: String, status: String) {
        val bookings = load().map { if (it.id == bookingId) it.copy(status = status) else it }
        prefs.edit().putString(bookingsKey, gson.toJson(bookings)).apply()
    }

    fun saveWallet(phone: String, wallet: CustomerWallet) =
        prefs.edit().putString("onecut_cust_wallet_$phone", gson.toJson(wallet)).apply()
}
