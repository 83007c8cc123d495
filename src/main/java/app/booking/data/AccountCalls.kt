package app.booking.data

import com.google.gson.JsonObject
import com.lanrevex.app.data.model.User

/** Trades the sign-in ID token for the server's session token and user. */
suspend fun ApiClients.verifyPhoneToken(idToken: String, phone: String): AuthVerifyResult {
    return try {
        val payload = JsonObject().apply { addProperty("idToken", idToken); addProperty("phone", phone) }
        val resp = api.verifyPhoneToken(payload)
        val body = resp.body()
        if (resp.isSuccessful && body != null) {
            val userEl = body["user"]
            val user = if (userEl != null && userEl.isJsonObject) gson.fromJson(userEl, User::class.java) else null
            AuthVerifyResult(true, user = user, token = getStringField(body, "token"))
        } else AuthVerifyResult(false, error = getErrorMessage(resp, "Sign-in failed. Please try again."))
    } catch (e: Exception) { AuthVerifyResult(false, error = e.localizedMessage ?: "Network error") }
}

/** Saves the signed-in customer's profile; null when the server refuses or cannot be reached. */
suspend fun ApiClients.updateProfile(name: String, email: String, genderPreference: String): User? {
    return try {
        val payload = JsonObject().apply {
            addProperty("name", name); addProperty("email", email); addProperty("genderPreference", genderPreference)
        }
        val resp = api.updateProfile(payload)
        val userEl = resp.body()?.get("user")
        if (resp.isSuccessful && userEl != null && userEl.isJsonObject) gson.fromJson(userEl, User::class.java) else null
    } catch (e: Exception) { null }
}

/** Registers a salon; null on success, else the message to show. */
suspend fun ApiClients.registerSalon(
    ownerName: String, email: String, city: String, salonName: String, salonAddress: String, chairs: Int,
): String? {
    return try {
        val payload = JsonObject().apply {
            addProperty("ownerName", ownerName); addProperty("email", email); addProperty("city", city)
            addProperty("salonName", salonName); addProperty("salonAddress", salonAddress); addProperty("chairs", chairs)
        }
        val resp = api.registerSalon(payload)
        if (resp.isSuccessful) null else getErrorMessage(resp, "Could not register the salon")
    } catch (e: Exception) { e.localizedMessage ?: "Network error" }
}

/** Stores the active city and area in the session. */
fun ApiClients.saveCity(city: String, area: String) = session.saveCity(city, area)
