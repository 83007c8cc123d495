// Stand-in for the shrunk material-icons cache field of ArrowDownward (a_3).
package i4

import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField var a_3: ImageVector? = null
}
