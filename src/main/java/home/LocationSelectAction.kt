// A city chip of the city picker.
package home

import androidx.compose.runtime.MutableState

/** Closes the picker and hands the city to onSelect (SingleArgAction kind 1: stored, list reloaded). */
class LocationSelectAction(
    private val onSelect: (Any?) -> Any?, private val city: String, private val picker: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : () -> Any? {
    override fun invoke(): Any {
        picker.value = false
        onSelect.invoke(city)
        return Unit
    }
}
