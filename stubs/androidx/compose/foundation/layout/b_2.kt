// Stand-in for the shrunk PaddingKt: d = padding(all), e = padding(h, v), f/g = padding with $default masks.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmStatic
    fun d(m: Modifier, all: Number): Modifier = m.padding(all.toFloat().dp)

    @JvmStatic
    fun e(m: Modifier, h: Number, v: Number): Modifier = m.padding(h.toFloat().dp, v.toFloat().dp)

    @JvmStatic
    fun f(m: Modifier, h: Number, v: Number, mask: Int): Modifier =
        m.padding(if (mask and 1 != 0) 0.dp else h.toFloat().dp, if (mask and 2 != 0) 0.dp else v.toFloat().dp)

    @JvmStatic
    fun g(m: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier = m.padding(
        if (mask and 1 != 0) 0.dp else start.toFloat().dp, if (mask and 2 != 0) 0.dp else top.toFloat().dp,
        if (mask and 4 != 0) 0.dp else end.toFloat().dp, if (mask and 8 != 0) 0.dp else bottom.toFloat().dp
    )
}
