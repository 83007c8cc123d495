// Stand-in for the shrunk kotlin.collections.CollectionsKt: o0 is windowed(size, step, partialWindows = true).
package U3

object l_2 {
    fun <T> o0(items: Iterable<T>, size: Int, step: Int): List<List<T>> = items.windowed(size, step, partialWindows = true)
}
