package app.network

import okhttp3.Interceptor
import okhttp3.Response

/** Nominatim asks every client to name itself; answers come in English. */
class GeocodingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("User-Agent", "salon-booking-android/1.0.6")
            .header("Accept-Language", "en")
            .build()
    )
}
