package testsupport

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import app.booking.data.ApiClients
import app.booking.data.verifyPhoneToken
import app.network.NetworkModule
import com.lanrevex.app.OneCutApplication
import kotlinx.coroutines.runBlocking
import server.ApiServer
import server.GeoServer

/** The API and geocoding stand-ins, started once per JVM; the app's two base-URL settings point at them. */
object TestServers {
    private var servers: Pair<ApiServer, GeoServer>? = null

    @Synchronized
    fun start(): Pair<ApiServer, GeoServer> {
        val running = servers ?: (ApiServer().start() to GeoServer().start()).also { servers = it }
        System.setProperty("api.base.url", running.first.baseUrl)
        System.setProperty("geo.base.url", running.second.baseUrl)
        // AndroidViewModelFactory keeps the JVM's first Application in a static; drop it so each test's is used.
        AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        return running
    }

    val api: ApiServer get() = start().first

    /** Starts the stand-ins and stores a signed-in session for +91[phone] (10 digits), as sign-in would. */
    fun signIn(app: OneCutApplication, phone: String) {
        start()
        val result = runBlocking { app.session.value.verifyPhoneToken("idt:+91$phone", "+91$phone") }
        app.sessionManager.saveToken(result.token!!)
        app.sessionManager.saveUser(result.user!!)
    }

    /** An ApiClients on the app's session that talks to baseUrl (another server, or one that is stopped). */
    fun client(app: OneCutApplication, baseUrl: String): ApiClients {
        System.setProperty("api.base.url", baseUrl)
        val network = NetworkModule(app.sessionManager)
        start()
        return ApiClients(network.api, network.geocodingApi, app.sessionManager, network.gson)
    }
}
