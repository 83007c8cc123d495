/*
 * Calls the version endpoint and parses the body into an AppVersionResponse. It returns null on a
 * failed reply, an empty body or any exception.
 */
package app.booking.data

import com.lanrevex.app.data.model.AppVersionResponse

// ── Version Check ──
suspend fun ApiClients.checkAppVersion(): AppVersionResponse? {
    return try {
        // The same fixed arguments are sent on every call.
        val response = api.getAppVersion("customer", 7, "1.0.6")
        val data = response.body()
        if (data != null && response.isSuccessful) {
            return gson.fromJson(data, AppVersionResponse::class.java)
        }
        null
    } catch (e: Exception) {
        null
    }
}
