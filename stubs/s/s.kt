// Stand-ins for foundation-layout RowKt (I_2), ColumnKt (r_2), BoxKt (o_2), SpacerKt (c_2) and RowScope.weight (K_2).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import bridge.call
import bridge.show

object I_2 {
    /**
     * changed is ignored here and in r_2 and o_2.a, and 0 is passed on instead.
     */
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composer.call { rowMeasurePolicy(arrangement, alignment) }
}

object r_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        composer.call { columnMeasurePolicy(arrangement, alignment) }
}

object o_2 {
    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.show(-211209833, null) { Box(modifier) }
}

object c_2 {
    @JvmStatic
    fun a(composer: Composer, modifier: Modifier) = composer.show(-72882467, null) { Spacer(modifier) }
}

object K_2 {
    /**
     * This always uses weight 1f with fill, whereas RowScope.weight takes the weight from its
     * caller.
     */
    @JvmStatic
    fun a(): Modifier = with(RowScopeInstance) { Modifier.weight(1f) }
}
