/*
 * Looks up the public Throwable.addSuppressed(Throwable) method by reflection, once at class
 * initialization. It exposes the method as a nullable field that stays null when no match is
 * found.
 */
package app.util

import java.lang.reflect.Method

object SuppressionReflection {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        var result: Method? = null
        // any stops at the first match, and the captured var keeps that method.
        methods.any { method ->
            if (method.name == "addSuppressed" && method.parameterTypes.size == 1 && method.parameterTypes[0] == Throwable::class.java) {
                result = method
                true
            } else {
                false
            }
        }
        addSuppressedMethod = result
        // getSuppressed is looked up as well, but the result is not kept
        methods.any { method ->
            method.name == "getSuppressed"
        }
    }
}
