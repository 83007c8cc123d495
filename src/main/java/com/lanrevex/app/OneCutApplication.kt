package com.lanrevex.app

import android.app.Application
import app.booking.data.ApiClients
import app.network.NetworkModule
import app.session.SessionManager

/**
 * Holds the session and the API clients. The network is built on first use, after the base-URL
 * settings (api.base.url, geo.base.url) are in place.
 */
open class OneCutApplication : Application() {
    val sessionManager: SessionManager by lazy { SessionManager(this) }

    val session: Lazy<ApiClients> = lazy {
        val network = NetworkModule(sessionManager)
        ApiClients(network.api, network.geocodingApi, sessionManager, network.gson)
    }
}
