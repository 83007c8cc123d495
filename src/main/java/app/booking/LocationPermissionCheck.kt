/*
 * Decides, each time check runs, whether to ask for location access or go straight to syncing the
 * location through WalletViewModel with the context and argument given at construction.
 */
package app.booking

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import app.booking.ui.WalletViewModel
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

class LocationPermissionCheck(
    private val context: Context,
    private val viewModel: WalletViewModel,
    private val argument: String,
    private val permissionLauncher: ActivityResultLauncher<Array<String>>
) {
    /**
     * One of the two location permissions is enough to sync the location. Both are requested
     * only when neither is granted.
     */
    fun check() {
        // Both grants are read fresh on every call, so a permission revoked between calls is seen.
        val hasFine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val hasCoarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        if (!hasFine && !hasCoarse) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        } else {
            // Runs on every check while either grant is held, so repeated calls sync again; the
            // launch branch does not call syncLocation.
            viewModel.syncLocation(context, argument)
        }
    }
}
