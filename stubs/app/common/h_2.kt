// Stand-in for the shrunk launcher of the location permission request (ActivityResultLauncher<Array<String>>): B0 is launch.
package app.common

import androidx.activity.result.ActivityResultLauncher

class h_2(val real: ActivityResultLauncher<Array<String>>) {
    fun B0(permissions: Array<String>) = real.launch(permissions)
}
