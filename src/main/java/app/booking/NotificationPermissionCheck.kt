/*
 * A suspend callback, taking a scope it ignores, requests POST_NOTIFICATIONS through the given
 * launcher. It reads the auth state once per call, so it requests nothing when no user is signed
 * in at that moment.
 */
package app.booking

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.booking.auth.AuthUiState
import kotlinx.coroutines.CoroutineScope

//request the notification permission once a user is signed in
class NotificationPermissionCheck(private val context: Context, private val launcher: ActivityResultLauncher<String>, private val userState: MutableState<AuthUiState>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (userState.value.user != null) {
            val permission = Manifest.permission.POST_NOTIFICATIONS
            // The notification runtime permission exists only from Android 13 (TIRAMISU), so older
            // releases skip the request entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The request goes out only while the permission is not granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) launcher.launch(permission)
            }
        }
    }
}
