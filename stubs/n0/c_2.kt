// Stand-in for shrunk material-icons getters/cache: Icons.Filled.Refresh, Star, LocationOn, Directions, CheckCircle; a = ArrowUpward cache.
package n0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmField var a: ImageVector? = null

    fun B() = Icons.Filled.Refresh
    fun D() = Icons.Filled.Star
    fun z() = Icons.Filled.LocationOn
    fun v() = Icons.Filled.Directions
    fun u() = Icons.Filled.CheckCircle
}
