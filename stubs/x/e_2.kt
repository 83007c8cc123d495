// Stand-in for the shrunk RoundedCornerShapeKt: a(r) = RoundedCornerShape(r.dp).
package x

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmStatic
    fun a(radius: Number): Shape = RoundedCornerShape(radius.toFloat().dp)
}
