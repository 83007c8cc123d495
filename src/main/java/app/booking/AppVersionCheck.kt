/*
 * A suspend callback, taking a scope it does not use, asks the session client for the latest
 * version and puts the response into shared Compose state. A null response or one with no newer
 * build writes nothing, so any earlier value stays.
 */
package app.booking

import app.booking.data.checkAppVersion
import androidx.compose.runtime.MutableState
import com.lanrevex.app.OneCutApplication
import com.lanrevex.app.data.model.AppVersionResponse
import kotlinx.coroutines.CoroutineScope

// offers the update when the server reports a newer build with a download link
class AppVersionCheck(private val application: OneCutApplication, private val availableUpdate: MutableState<AppVersionResponse?>): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val app: OneCutApplication = application
        val onNewVersion: MutableState<AppVersionResponse?> = availableUpdate
        // build number of this release
        val currentBuild = 7

        val client = app.session.value

        val res = client.checkAppVersion()

        if (res != null) {
            // A missing build number counts as 0, so against the current build of 7 a response
            // with null or 7 is ignored, and 8 or more is offered if it has a URL.
            if ((res.buildNumber ?: 0) > currentBuild) {
                val url = res.downloadUrl
                if (!url.isNullOrBlank())  onNewVersion.value = res
            }
        }
    }

}
