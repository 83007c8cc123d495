// Stand-ins for BorderStrokeKt (s_2), BorderKt (d_2) and InlineClassHelperKt (V_2).
package i1

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object s_2 {
    @JvmStatic
    fun a(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

    @JvmStatic
    fun a(width: Float, color: Color): BorderStroke = BorderStroke(width.dp, color)
}

object d_2 {
    @JvmStatic
    fun j(m: Modifier, width: Float, color: Color, shape: Shape): Modifier = m.border(width.dp, color, shape)
}

object V_2 {
    @JvmStatic
    fun k(message: String) {
        throw IllegalStateException(message)
    }
}
