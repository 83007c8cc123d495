// Stand-in for the shrunk statics of RecomposeScopeImplKt (S = updateChangedFlags) and Updater (P = Updater.set).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package K

import androidx.compose.runtime.updateChangedFlags

object d_2 {
    @JvmStatic
    fun S(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun P(composer: p_2, block: Function2<Any?, Any?, Unit>, value: Any?) {
        val c = composer.real
        if (c.inserting || c.rememberedValue() != value) {
            c.updateRememberedValue(value)
            c.apply(value, block)
        }
    }
}
