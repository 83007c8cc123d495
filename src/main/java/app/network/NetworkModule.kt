package app.network

import E4.W_2
import app.session.SessionManager
import com.google.gson.FieldNamingPolicy as h_2
import u3.m_2
import w3.f_2
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class NetworkModule(val sessionManager: SessionManager) {

    val gson: m_2

    // App API
    val api: ApiService

    // Geocoding API (Nominatim / OpenStreetMap)
    val geocodingApi: GeocodingService

    init {
        // Default Gson configuration with no registered adapters or filters
        gson = m_2(
            f_2.c,
            h_2.IDENTITY,
            HashMap(),
            m_2.l,
            1,
            ArrayList(),
            ArrayList(),
            ArrayList(3),
            m_2.n,
            m_2.o,
            ArrayList()
        )

        // BASIC logs only request and response lines, without headers or bodies, so the bearer
        // token and caller phone stay out of the log.
        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }

        // Passing this during init works because AuthInterceptor reads only sessionManager, a
        // constructor property already set before init runs.
        val apiClient = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(this))
            .addInterceptor(logging)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        // No AuthInterceptor here, so the session token, caller phone and shop id are never sent
        // to the geocoding host.
        val nominatimClient = OkHttpClient.Builder()
            .addInterceptor(GeocodingInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()

        val retrofitBuilder = W_2()
        retrofitBuilder.a(System.getProperty("api.base.url", "https://api.barbershop.example/"))
        retrofitBuilder.a = apiClient
        retrofitBuilder.c.add(F4.a_2(gson))

        val api: ApiService = retrofitBuilder.b().b(ApiService::class.java)
        this.api = api

        val geocodingRetrofit = W_2()
        geocodingRetrofit.a(System.getProperty("geo.base.url", "https://nominatim.openstreetmap.org/"))
        geocodingRetrofit.a = nominatimClient
        geocodingRetrofit.c.add(F4.a_2(gson))

        this.geocodingApi = geocodingRetrofit.b().b(GeocodingService::class.java)
    }
}
