// Stand-ins for shrunk graphics names: SolidColor (V_2), Color companion (v_2).
package d0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor(color), as a class Java can name; [real] is the brush. */
class V_2(color: Long) {
    val real = SolidColor(Color(color.toULong()))
}

/** Color: b = Color.Black (packed); b(alpha, color) = color.copy(alpha = alpha). */
object v_2 {
    @JvmField val b: Long = Color.Black.value.toLong()

    fun b(alpha: Float, color: Color): Long = color.copy(alpha = alpha).value.toLong()
}
