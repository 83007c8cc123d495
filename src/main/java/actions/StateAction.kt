// Header taps that flip a remembered flag.
package actions

import androidx.compose.runtime.MutableState

/** kind 8 (the location column): opens or closes the city picker held in [flag]. */
class StateAction(private val flag: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any {
        flag.value = flag.value != true
        return Unit
    }
}
