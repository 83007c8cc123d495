// Stand-in for the shrunk name of kotlinx.coroutines.CoroutineScope.
package p4

typealias C_2 = kotlinx.coroutines.CoroutineScope
