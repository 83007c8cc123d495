// Stand-in for shrunk material-icons getter/cache: w = Icons.Filled.EventSeat (chairs live); a_3 = ArrowDownward cache.
package i4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EventSeat
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField var a_3: ImageVector? = null

    fun w() = Icons.Filled.EventSeat
}
