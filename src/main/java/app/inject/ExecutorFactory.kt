/*
 * Works as a Firebase component factory. It wraps one qualified Executor from the component
 * container in a coroutine dispatcher. The variant picks the qualifier: 0 gives Background, 1
 * Lightweight, 2 Blocking, and any other value UiThread. The companion exposes one shared factory
 * for each of variants 0 to 3.
 */
package app.inject

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl

class ExecutorFactory(
    val variant: Int,
) : ComponentFactory<Any> {

    override fun create(container: ComponentContainer): Any {
        return when (variant) {
            // The cast throws if the container returns something that is not an Executor.
            0 -> ExecutorCoroutineDispatcherImpl(container.get(Qualified(Background::class.java, Executor::class.java)) as Executor)
            1 -> ExecutorCoroutineDispatcherImpl(container.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor)
            2 -> ExecutorCoroutineDispatcherImpl(container.get(Qualified(Blocking::class.java, Executor::class.java)) as Executor)
            else -> ExecutorCoroutineDispatcherImpl(container.get(Qualified(UiThread::class.java, Executor::class.java)) as Executor)
        }
    }

    companion object {
        @JvmField
        val ioExecutorProvider = ExecutorFactory(0)

        /**
         * Variant 1 resolves the Lightweight executor, not a separate compute one.
         */
        @JvmField
        val computeExecutorProvider = ExecutorFactory(1)

        @JvmField
        val blockingExecutorProvider = ExecutorFactory(2)

        /**
         * Variant 3 falls through to the else branch, so it resolves the UiThread executor.
         */
        @JvmField
        val lightweightExecutorProvider = ExecutorFactory(3)
    }
}
