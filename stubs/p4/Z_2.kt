// Stand-in for the shrunk ExecutorCoroutineDispatcherImpl constructor: Executor.asCoroutineDispatcher().
package p4

import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

fun Z_2(executor: Executor) = executor.asCoroutineDispatcher()
