// Stand-in for shrunk material-icons getter/cache: u = Icons.Filled.Close; i = Person cache.
package R2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmField var i: ImageVector? = null

    fun u() = Icons.Filled.Close
}
