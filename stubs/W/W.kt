// Stand-in for Modifier.Node (n_2).
package W

/** Only compiled (FocusActionFunction's merged Compose code): a_3 node, c kindSet, d aggregateChildKindSet, f child, r isAttached. */
open class n_2 {
    @JvmField var c = 0
    @JvmField var d = 0
    @JvmField var f: n_2? = null
    @JvmField var r = false
    val a_3: n_2 get() = this
}

/** FocusActionFunction reads d on a node held in a nullable variable. */
val n_2?.d: Int get() = this!!.d
