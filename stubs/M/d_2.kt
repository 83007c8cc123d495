// Stand-in for MutableVector (only FocusActionFunction uses it): b add, l isNotEmpty, n removeAt, c size.
package M

class d_2(content: Array<out Any?>) {
    private val items = ArrayList<Any?>(content.size)
    val c: Int get() = items.size
    fun b(x: Any?) = items.add(x)
    fun l() = items.isNotEmpty()
    fun n(i: Int): Any? = items.removeAt(i)
}
