/*
 * Builds two Retrofit services during construction. The main API runs over a client with the auth
 * interceptor, basic logging and 20, 25 and 30 second connect, read and write timeouts. Geocoding
 * runs over a separate client with its own interceptor and 15 second timeouts. Both share one Gson
 * for conversion, and JVM system properties can override both base URLs.
 */
package app.network

import app.session.SessionManager
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule(val sessionManager: SessionManager) {

    val gson: Gson

    // App API
    val api: ApiService

    // Geocoding API (Nominatim / OpenStreetMap)
    val geocodingApi: GeocodingService

    init {
        // Default Gson configuration with no registered adapters or filters
        gson = Gson()

        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }

        // Passing this during init works because the interceptor reads only sessionManager, which
        // is set before init runs, and only when a request is made.
        val apiClient = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(this))
            .addInterceptor(logging)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        // This client has no AuthInterceptor, so the session token and the user headers are never
        // sent to the geocoding host.
        val nominatimClient = OkHttpClient.Builder()
            .addInterceptor(GeocodingInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()

        val retrofitBuilder = Retrofit.Builder()
        // Retrofit requires a base URL that ends in a slash, so an override without one makes
        // baseUrl throw.
        retrofitBuilder.baseUrl(System.getProperty("api.base.url", "https://api.barbershop.example/"))
        retrofitBuilder.client(apiClient)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))

        this.api = retrofitBuilder.build().create(ApiService::class.java)

        val geocodingRetrofit = Retrofit.Builder()
        geocodingRetrofit.baseUrl(System.getProperty("geo.base.url", "https://nominatim.openstreetmap.org/"))
        geocodingRetrofit.client(nominatimClient)
        geocodingRetrofit.addConverterFactory(GsonConverterFactory.create(gson))

        this.geocodingApi = geocodingRetrofit.build().create(GeocodingService::class.java)
    }
}
