// Only compiled: DelegatingNode (m_2, t = delegate) and DelegatableNodeKt (f_2: b addLayoutNodeChildren, f pop).
package v0

open class m_2 : W.n_2() {
    @JvmField var t: W.n_2? = null
}

object f_2 {
    @JvmStatic fun b(vector: M.d_2, node: W.n_2?) {
        node!!.f?.let { vector.b(it) }
    }

    @JvmStatic fun f(vector: M.d_2?): W.n_2? =
        if (vector == null || !vector.l()) null else vector.n(vector.c - 1) as W.n_2
}
