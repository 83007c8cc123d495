// Stand-in for an R8 outline: the tail of the inline Updater.set(Int, block) (remember the hash, apply it).
package k

import androidx.compose.runtime.Composer

object p_2 {
    @JvmStatic
    fun j(hash: Int, composer: Composer, value: Int, block: Function2<Any?, Any?, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}
