// Stand-in for the shrunk SizeKt: a = fillMaxWidth() (private FillWholeMaxWidth), c height, h size, k width.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val a: FillElement = Modifier.fillMaxWidth() as FillElement

    @JvmStatic
    fun c(m: Modifier, height: Number): Modifier = m.height(height.toFloat().dp)

    @JvmStatic
    fun h(m: Modifier, size: Number): Modifier = m.size(size.toFloat().dp)

    @JvmStatic
    fun k(width: Number): Modifier = Modifier.width(width.toFloat().dp)
}
