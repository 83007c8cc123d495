// Stand-ins for ComposedModifierKt (a_2), Alignment.Companion (b_2), Modifier.Companion (l_2), Modifier (o_2), Modifier.Node (n_2).
package W

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    @JvmStatic
    fun c(composer: K.p_2, modifier: Modifier): Modifier = composer.real.materialize(modifier)
}

object b_2 {
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val o: Alignment.Vertical = Alignment.Top
    @JvmField val p: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val r: Alignment.Horizontal = Alignment.Start
    @JvmField val s: Alignment.Horizontal = Alignment.CenterHorizontally
}

object l_2 {
    @JvmField val a: Modifier = Modifier
}

/** A Modifier passed through Java fields typed W.o_2. */
class o_2(modifier: Modifier) : Modifier by modifier

/** Only compiled (FocusActionFunction's merged Compose code): a_3 node, c kindSet, d aggregateChildKindSet, f child, r isAttached. */
open class n_2 {
    @JvmField var c = 0
    @JvmField var d = 0
    @JvmField var f: n_2? = null
    @JvmField var r = false
    val a_3: n_2 get() = this
}

/** FocusActionFunction reads d on a node held in a nullable variable. */
val n_2?.d: Int get() = this!!.d
