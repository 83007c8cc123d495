// Stand-in for shrunk material-icons cache fields: g = MyLocation, c = Logout.
package P2

import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField var g: ImageVector? = null
    @JvmField var c: ImageVector? = null
}
