// Stand-in for TextUnitKt (V = n.sp packed) + BackHandlerKt (a = BackHandler) + SaveKt's icon cache (f).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package L3

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.sp
import bridge.show

object a_2 {
    @JvmField var f: ImageVector? = null

    @JvmStatic
    fun V(n: Int): Long = n.sp.packedValue

    @JvmStatic
    fun a(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int) =
        composer.show(-361453782, null) { BackHandler(enabled) { onBack.invoke() } }
}
