// Header taps that flip a remembered flag.
package actions

/** kind 8 (the location column): opens or closes the city picker held in [flag]. */
class StateAction(private val flag: K.d0_2, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any {
        flag.value = flag.value != true
        return Unit
    }
}
