// Stand-in for shrunk material-icons getter/caches: B = Icons.AutoMirrored.Filled.KeyboardArrowRight; g = MyLocation, c = Logout caches.
package P2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField var g: ImageVector? = null
    @JvmField var c: ImageVector? = null

    fun B() = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
