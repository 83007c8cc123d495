// Stand-in for an R8 outline class: q = rowMeasurePolicy(Arrangement.spacedBy(x.dp), alignment).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package B

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import bridge.call

object e_2 {
    /**
     * changed is dropped here; bridge.call passes 0, so Compose compares the arguments itself.
     */
    @JvmStatic
    fun q(spacing: Number, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composer.call { rowMeasurePolicy(Arrangement.spacedBy(spacing.toFloat().dp), alignment) }
}
