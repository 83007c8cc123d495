package testsupport

import server.ApiServer
import server.GeoServer

/** The API and geocoding stand-ins, started once per JVM; the app's two base-URL settings point at them. */
object TestServers {
    private var servers: Pair<ApiServer, GeoServer>? = null

    @Synchronized
    fun start(): Pair<ApiServer, GeoServer> = servers ?: (ApiServer().start() to GeoServer().start()).also {
        System.setProperty("api.base.url", it.first.baseUrl)
        System.setProperty("geo.base.url", it.second.baseUrl)
        servers = it
    }

    val api: ApiServer get() = start().first
}
