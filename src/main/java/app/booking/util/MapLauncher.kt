package app.booking.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

typealias IntentUtils = MapLauncher

/** Opens links outside the app: web and map URLs in a viewer, tel: in the dialler, mailto: in mail. */
object MapLauncher {
    @JvmStatic
    fun launch(context: Context, uri: String) {
        val parsed = Uri.parse(uri)
        val action = when (parsed.scheme) {
            "tel" -> Intent.ACTION_DIAL
            "mailto" -> Intent.ACTION_SENDTO
            else -> Intent.ACTION_VIEW
        }
        try {
            context.startActivity(Intent(action, parsed).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (_: ActivityNotFoundException) {
        }
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) = launch(context, url)
}
