// Stand-in for the shrunk BackgroundKt + ClickableKt: b = background(color, shape), e = clickable with $default mask.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic
    fun b(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)

    @JvmStatic
    fun b(m: Modifier, color: Color, shape: Shape): Modifier = m.background(color, shape)

    @JvmStatic
    fun e(m: Modifier, enabled: Boolean, label: String?, onClick: () -> Any?, mask: Int): Modifier =
        m.clickable(mask and 1 != 0 || enabled, if (mask and 2 != 0) null else label) { onClick() }
}
