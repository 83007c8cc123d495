/*
 * Works as an OkHttp interceptor. It copies each outgoing request, sets Accept to JSON and adds
 * headers read from the session at request time, so a changed token or user applies to the next
 * request. A Bearer Authorization header is added only when a non-blank token exists. Caller phone
 * and shop id headers are added only when non-blank.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(val apiClient: NetworkModule) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
            .header("Accept", "application/json")

        // Add Authorization header if we have a token
        val token = apiClient.sessionManager.getToken()
        // An Authorization header already set by the caller is kept and not overwritten.
        if (token != null && !token.isBlank() && original.headers["Authorization"] == null) {
            builder.header("Authorization", "Bearer $token")
        }

        // Add caller phone and shop id headers
        val user = apiClient.sessionManager.currentUser()
        // The safe-call check is false for a null user, so the !! below only runs when user and
        // phone are both non-null.
        if (!user?.phone.isNullOrBlank()) {
            builder.header("x-caller-phone", user!!.phone!!)
        }
        if (!user?.shopId.isNullOrBlank()) {
            builder.header("x-shop-id", user!!.shopId!!)
        }

        return chain.proceed(builder.build())
    }
}
