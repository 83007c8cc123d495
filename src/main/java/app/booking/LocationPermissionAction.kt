/*
 * A click handler checks both location permissions through ContextCompat. When neither fine nor
 * coarse location is granted it launches the multiple-permission request, and otherwise it asks
 * the view model to sync location for the stored user id.
 */
package app.booking

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.booking.ui.WalletViewModel

// asks for location permission, or goes on to the view model once either one is granted
class LocationPermissionAction(private val context: Context, private val viewModel: WalletViewModel, private val userId: String?, private val launcher: ActivityResultLauncher<Array<String>>): () -> Unit {
    override fun invoke() {
        val permissions  = arrayOf (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED,  ContextCompat.checkSelfPermission (context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        // Coarse location alone is enough to skip the request, so a user who granted only
        // approximate location goes straight to sync.
        if (!permissions[0] && !permissions[1]) launcher.launch(arrayOf (Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) else viewModel.syncLocation(context, userId)
    }
}
