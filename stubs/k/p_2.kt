// Stand-in for an R8 outline: the tail of the inline Updater.set(Int, block) (remember the hash, apply it).
package k

object p_2 {
    @JvmStatic
    fun j(hash: Int, composer: K.p_2, value: Int, block: Function2<Any?, Any?, Unit>) {
        composer.real.updateRememberedValue(hash)
        composer.real.apply(value, block)
    }
}
