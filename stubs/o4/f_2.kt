// Stand-in for the shrunk kotlin.text.StringsKt: Q is isBlank.
package o4

object f_2 {
    fun Q(text: CharSequence): Boolean = text.isBlank()
}
