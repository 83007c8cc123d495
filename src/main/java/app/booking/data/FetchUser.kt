/*
 * Fetches the current user with a bearer token and returns the parsed "user" object only for a
 * successful response, else null.
 */
package app.booking.data

import com.lanrevex.app.data.model.User

suspend fun fetchUser(repository: ApiClients, token: String): User? {
    return try {
        val resp = repository.api.fetchUser("Bearer $token")
        val userEl = resp.body()?.get("user")
        if (resp.isSuccessful && userEl != null && userEl.isJsonObject) repository.gson.fromJson(userEl, User::class.java) else null
    } catch (e: Exception) { null }
}
