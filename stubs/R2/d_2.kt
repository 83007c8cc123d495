// Stand-in for the shrunk material-icons cache field of Person (i).
package R2

import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmField var i: ImageVector? = null
}
