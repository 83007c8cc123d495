// Stand-in for a LazyListInterval (S0).
package K

/** One items(count, key, contentType, itemContent) entry; [item] is a ComposableLambda or a decompiled 4-argument block. */
class S0(val key: ((Int) -> Any)?, val type: (Int) -> Any?, val item: Any)
