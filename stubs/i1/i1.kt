// Stand-ins for BorderStrokeKt (s_2) and InlineClassHelperKt (V_2).
package i1

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object s_2 {
    @JvmStatic
    fun a(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

    @JvmStatic
    fun a(width: Float, color: Color): BorderStroke = BorderStroke(width.dp, color)
}

object V_2 {
    @JvmStatic
    fun k(message: String) {
        throw IllegalStateException(message)
    }
}
