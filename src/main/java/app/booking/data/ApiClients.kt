package app.booking.data

import app.network.ApiService
import app.network.GeocodingService as NominatimService
import app.session.SessionManager as SessionStore
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import retrofit2.Response

/**
 * Holds the API services, the session store and the shared Gson instance,
 * plus helpers for reading values out of JSON responses.
 */
class ApiClients(
    val api: ApiService,
    val nominatim: NominatimService,
    val session: SessionStore,
    val gson: Gson
) {

    /**
     * Names are tried in order and the first non-null primitive wins. Objects and arrays are
     * skipped, and numbers come back as text.
     */
    fun JsonObject.getStringField(vararg names: String): String? {
        for (n in names) {
            val el = get(n) ?: continue
            if (el.isJsonNull) continue
            if (el.isJsonPrimitive) return el.asString
        }
        return null
    }

    fun JsonObject.getBooleanField(vararg names: String): Boolean? {
        for (n in names) {
            val el = get(n) ?: continue
            if (el.isJsonNull) continue
            // Returns on the first primitive found, so later names are never tried, even when this
            // yields null.
            if (el.isJsonPrimitive) return runCatching { el.asBoolean }.getOrNull()
        }
        return null
    }

    fun getShopList(root: JsonObject?): List<ShopListItemDto> {
        if (root == null) {
            return emptyList()
        } else {
            // "data" takes priority. If it exists but is not an array, "shops" is not consulted.
            val arr = root.get("data") ?: root.get("shops") ?: return emptyList()
            if (arr.isJsonArray) {
                return gson.fromJson<List<ShopListItemDto>>(
                    arr,
                    object : TypeToken<List<ShopListItemDto>>() {}.type
                ) ?: emptyList()
            } else {
                return emptyList()
            }
        }
    }

    /**
     * Reads the server message ("error", then "message") out of the error body.
     * Falls back to fallback if the body is missing, blank or can't be read.
     */
    fun Response<*>.getErrorMessage(fallback: String): String {
        return try {
            // Reads the body stream once, so a later read finds it already consumed.
            val text = errorBody()?.string()

            if (text.isNullOrBlank()) return fallback

            val obj = gson.fromJson(text, JsonObject::class.java)

            // A null or non-primitive "error" throws, which lands on fallback without trying
            // "message".
            obj?.get("error")?.asString
                ?: obj?.get("message")?.asString
                ?: fallback
        } catch (e: Exception) {
            fallback
        }
    }
}
