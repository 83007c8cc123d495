// Stand-in for the shrunk RoundedCornerShapeKt: field a = CircleShape, a(r) = RoundedCornerShape(r.dp).
package x

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmField val a: Shape = CircleShape

    @JvmStatic
    fun a(radius: Number): Shape = RoundedCornerShape(radius.toFloat().dp)
}
