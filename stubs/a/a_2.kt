// Stand-in for the shrunk material-icons cache field of ExpandMore (d).
package a

import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField var d: ImageVector? = null
}
