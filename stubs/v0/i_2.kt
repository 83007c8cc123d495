// Stand-in for ComposeUiNode.Companion: node factory and the setters used by inlined layouts.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package v0

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode

@OptIn(ExperimentalComposeUiApi::class)
object i_2 {
    @JvmField val b: () -> Any = ComposeUiNode.Constructor
    @JvmField val c = ComposeUiNode.SetModifier as Function2<Any?, Any?, Unit>
    @JvmField val d = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, Any?, Unit>
    @JvmField val e = ComposeUiNode.SetMeasurePolicy as Function2<Any?, Any?, Unit>
    @JvmField val f = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Any?, Unit>
}
