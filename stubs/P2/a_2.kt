// Stand-in for shrunk material-icons getter/caches: B = Icons.AutoMirrored.Filled.KeyboardArrowRight; g = MyLocation, c = Logout caches.
package P2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight

object a_2 {
    @JvmField var g: j0.f_2? = null
    @JvmField var c: j0.f_2? = null

    fun B() = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
