// Stand-ins for the lambdas that inlined LazyListScope.items(list, key) makes: w_2 = key of items[index], I_2 = contentType (null).
package A

class w_2(private val kind: Int, private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

class I_2(private val items: List<Any?>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
