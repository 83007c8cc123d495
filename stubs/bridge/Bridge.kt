// Composer bridge: shows decompiled content objects (functions that take the composer) in source-level Compose and back.
package bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.key

/** Cast without Kotlin's function-arity check (ComposableLambda is Function2 and Function3 and Function4). */
@Suppress("UNCHECKED_CAST")
internal fun <T> unchecked(x: Any?): T = x as T

/** Shows a decompiled 2-argument content object (Function2, ComposableLambda) inside source-level Compose. */
@Composable
fun Decompiled(content: Any) {
    key(content.javaClass) { unchecked<(Any?, Any?) -> Any?>(content)(currentComposer, 0) }
}

/** Shows a decompiled 3-argument content object (Function3, ComposableLambda) with its scope (RowScope, LazyItemScope...). */
@Composable
fun DecompiledIn(scope: Any?, content: Any) {
    key(content.javaClass) { unchecked<(Any?, Any?, Any?) -> Any?>(content)(scope, currentComposer, 0) }
}

/** Shows a decompiled 4-argument content object (ComposableLambda, Function4) with its scope and index (lazy items). */
@Composable
fun DecompiledIn(scope: Any?, index: Int, content: Any) {
    key(content.javaClass) { unchecked<(Any?, Any?, Any?, Any?) -> Any?>(content)(scope, index, currentComposer, 0) }
}

/** Turns a decompiled content object into a source-level composable lambda. */
fun composableOf(content: Any): @Composable () -> Unit =
    if (content is ComposableLambda) unchecked(content) else { { Decompiled(content) } }

/** Turns a decompiled 3-argument content object into a source-level composable lambda with receiver. */
fun <T> scopedOf(content: Any): @Composable T.() -> Unit =
    if (content is ComposableLambda) unchecked(content) else { { DecompiledIn(this, content) } }

/**
 * Renders source-level [content] from a decompiled-form function: in a restart group keyed [key] whose
 * restart scope calls [restart] (the *Lambda that calls the function again); without one, in a plain group.
 */
fun Composer.show(key: Int, restart: ((Any?, Any?) -> Any?)?, content: @Composable () -> Unit) {
    val fn = unchecked<(Composer, Int) -> Unit>(content)
    if (restart == null) {
        startReplaceGroup(key)
        fn(this, 0)
        endReplaceGroup()
        return
    }
    val c = startRestartGroup(key)
    fn(c, 0)
    c.endRestartGroup()?.updateScope { nc, _ -> restart.invoke(nc, 1) }
}

/** Calls a real composable that returns a value (measure policies, remembered states) with this composer. */
fun <R> Composer.call(block: @Composable () -> R): R = unchecked<(Composer, Int) -> R>(block)(this, 0)
