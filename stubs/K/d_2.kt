// Stand-in for the shrunk statics of Updater (P = Updater.set).
package K

import androidx.compose.runtime.Composer

object d_2 {
    @JvmStatic
    fun P(composer: Composer, block: Function2<Any?, Any?, Unit>, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}
