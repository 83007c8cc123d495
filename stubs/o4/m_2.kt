// Stand-in for the shrunk kotlin.text.StringsKt (JVM part): y is equals(ignoreCase = true).
package o4

object m_2 {
    fun y(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)
}
