/*
 * Works as a two-argument function object. It casts its first argument to a Compose Composer and
 * passes enabled, color, that composer and updateChangedFlags(1) into L3.a_2.a, then returns Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// The changed argument is not read
class EnabledCallbackHandler(
    val enabled: Boolean,
    val color: () -> Any?,
    changed: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        // A first argument that is not a Composer throws ClassCastException here.
        val composerInstance = composer as Composer
        (changedFlags as Number).toInt()
        L3.a_2.a(enabled, color, composerInstance, updateChangedFlags(1))
        return Unit
    }
}
