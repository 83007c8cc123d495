// Stand-in for the shrunk retrofit2.Retrofit.Builder: a = client, c = converter factories, a(url) = baseUrl, b() = build.
package E4

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

class W_2 {
    var a: OkHttpClient? = null
    val c: MutableList<Converter.Factory> = ArrayList()
    private var baseUrl = ""

    fun a(url: String) { baseUrl = url }

    fun b(): Built {
        val builder = Retrofit.Builder().baseUrl(baseUrl)
        a?.let { builder.client(it) }
        c.forEach { builder.addConverterFactory(it) }
        return Built(builder.build())
    }

    /** The built Retrofit; b(service) is create(service). */
    class Built(val real: Retrofit) {
        fun <T> b(service: Class<T>): T = real.create(service)
    }
}
