// Stand-in for shrunk material-icons getter/cache: u = Icons.Filled.Close; i = Person cache.
package R2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

object d_2 {
    @JvmField var i: j0.f_2? = null

    fun u() = Icons.Filled.Close
}
