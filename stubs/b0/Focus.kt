// Only compiled: focus internals that FocusActionFunction case 10 names (FocusInvalidationManager e_2, FocusTargetNode s_2, ...).
package b0

/** FocusStateImpl */
enum class r_2 { Inactive }

/** FocusEventModifierNode */
interface c_2 {
    fun G(state: r_2)
}

/** FocusTargetNode */
open class s_2 : W.n_2() {
    fun I0(): r_2 = r_2.Inactive
    fun L0() {}
}

/** FocusEventModifierNodeKt */
object d_2 {
    @JvmStatic fun o(node: c_2): r_2 = r_2.Inactive
    @JvmStatic fun A(target: s_2) {}
}

/** FocusInvalidationManager: b invalidateOwnerFocusState, c..f node sets. */
class e_2(@JvmField val b: () -> Any?) {
    /** MutableScatterSet: a metadata, b elements, a(x) add, c(x) contains, b() clear, g() isEmpty. */
    class Set {
        private val items = LinkedHashSet<Any?>()
        @JvmField var a = LongArray(0)
        @JvmField var b = arrayOfNulls<Any?>(0)
        fun a(x: Any?) = items.add(x)
        fun c(x: Any?) = x in items
        fun b() = items.clear()
        fun g() = items.isEmpty()
    }

    @JvmField val c = Set()
    @JvmField val d = Set()
    @JvmField val e = Set()
    @JvmField val f = Set()
}
