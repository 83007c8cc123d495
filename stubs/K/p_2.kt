// Stand-in for the shrunk ComposerImpl: wraps the real androidx.compose.runtime.Composer.
package K

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

class p_2(val real: Composer) {
    /** inserting */
    val O: Boolean get() = real.inserting

    /** compoundKeyHash */
    @OptIn(InternalComposeApi::class)
    val P: Int get() = real.compoundKeyHash

    fun B(): Boolean = real.skipping
    fun P() = real.skipToGroupEnd()
    fun m(): CompositionLocalMap = real.currentCompositionLocalMap
    fun Y() = real.startReusableNode()
    fun <T> l(factory: () -> T) = real.createNode(factory)
    fun h0() = real.useNode()
    fun K(): Any? = real.rememberedValue()
    fun e0(value: Any?) = real.updateRememberedValue(value)
    fun f(value: Any?): Boolean = real.changed(value)
    fun U(key: Int) = real.startReplaceGroup(key)
    fun p(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceGroup()
}
