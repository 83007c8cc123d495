// A city chip of the city picker.
package home

/** Closes the picker and hands the city to onSelect (SingleArgAction kind 1: stored, list reloaded). */
class LocationSelectAction(
    private val onSelect: g4.d_2, private val city: String, private val picker: K.d0_2, @Suppress("UNUSED_PARAMETER") kind: Int
) : g4.a_2 {
    override fun invoke(): Any {
        picker.value = false
        onSelect.invoke(city)
        return Unit
    }
}
