package app.inject

import E0.q_2
import g3.t_2
import java.util.concurrent.Executor
import p4.Z_2

/**
 * variant selects the lookup key; any value other than 0, 1 or 2 takes the else branch, as variant
 * 3 does.
 */
class ExecutorFactory(
    val variant: Int,
) : g3.e_2 {

    override fun j(container: q_2): Any {
        return when (variant) {
            // The cast throws ClassCastException if the container returns something that is not an
            // Executor.
            0 -> Z_2(container.g(t_2(c3.a_2::class.java, Executor::class.java)) as Executor)
            1 -> Z_2(container.g(t_2(c3.c_2::class.java, Executor::class.java)) as Executor)
            2 -> Z_2(container.g(t_2(c3.b_2::class.java, Executor::class.java)) as Executor)
            else -> Z_2(container.g(t_2(c3.d_2::class.java, Executor::class.java)) as Executor)
        }
    }

    companion object {
        @JvmField
        val ioExecutorProvider = ExecutorFactory(0)

        @JvmField
        val computeExecutorProvider = ExecutorFactory(1)

        @JvmField
        val blockingExecutorProvider = ExecutorFactory(2)

        @JvmField
        val lightweightExecutorProvider = ExecutorFactory(3)
    }
}
