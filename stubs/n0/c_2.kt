// Stand-in for the shrunk material-icons cache field of ArrowUpward (a).
package n0

import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmField var a: ImageVector? = null
}
