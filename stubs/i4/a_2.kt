// Stand-in for shrunk material-icons getter/cache: w = Icons.Filled.EventSeat (chairs live); a_3 = ArrowDownward cache.
package i4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EventSeat

object a_2 {
    @JvmField var a_3: j0.f_2? = null

    fun w() = Icons.Filled.EventSeat
}
