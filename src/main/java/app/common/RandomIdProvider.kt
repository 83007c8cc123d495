/*
 * Works as a zero-argument function object whose variant picks the result. Variant 0 returns a new
 * random UUID string on each call, and every other variant returns null. The companion holds one
 * shared instance each for variants 0, 1 and 2.
 */
package app.common

import java.util.UUID
import kotlin.jvm.internal.Lambda

class RandomIdProvider(arity: Int, val variant: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> UUID.randomUUID().toString()
            1 -> null
            else -> null
        }
    }

    companion object {
        @JvmField
        val randomId = RandomIdProvider(0, 0)

        @JvmField
        val noValue = RandomIdProvider(0, 1)

        @JvmField
        val noDefault = RandomIdProvider(0, 2)
    }
}
