// Composer bridge: shows decompiled content objects (function objects, S.b_2) in source-level Compose and back.
package K

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.key
import java.util.concurrent.ConcurrentHashMap

private val sourceLevel = ConcurrentHashMap<Class<*>, Boolean>()

/** True when [block] takes the real Composer (Compose-compiled lambdas, S.b_2), false for decompiled code. */
fun takesRealComposer(block: Any): Boolean = block is S.b_2 || block is ComposableLambda || sourceLevel.getOrPut(block.javaClass) {
    block.javaClass.methods.any { m -> m.name == "invoke" && Composer::class.java in m.parameterTypes }
}

/** The composer [block] expects: the real one, or the real one wrapped in K.p_2. */
fun composerFor(block: Any, real: Composer): Any = if (takesRealComposer(block)) real else p_2(real)

/** Unwraps a K.p_2 (or passes a real Composer through). */
fun realComposer(composer: Any?): Composer = if (composer is p_2) composer.real else composer as Composer

/** Cast without Kotlin's function-arity check (S.b_2 and ComposableLambda are Function2 and Function3 and Function4). */
@Suppress("UNCHECKED_CAST")
internal fun <T> unchecked(x: Any?): T = x as T

internal fun invokeBlock(block: Any, args: Array<Any?>, real: Composer, changed: Int): Any? {
    val c = composerFor(block, real)
    return when (args.size) {
        0 -> unchecked<(Any?, Any?) -> Any?>(block)(c, changed)
        1 -> unchecked<(Any?, Any?, Any?) -> Any?>(block)(args[0], c, changed)
        else -> unchecked<(Any?, Any?, Any?, Any?) -> Any?>(block)(args[0], args[1], c, changed)
    }
}

/** Shows a decompiled 2-argument content object (Function2, S.b_2) inside source-level Compose. */
@Composable
fun Decompiled(content: Any) {
    key(content.javaClass) { invokeBlock(content, emptyArray(), currentComposer, 0) }
}

/** Shows a decompiled 3-argument content object (Function3, S.b_2) with its scope (RowScope, LazyItemScope...). */
@Composable
fun DecompiledIn(scope: Any?, content: Any) {
    key(content.javaClass) { invokeBlock(content, arrayOf(scope), currentComposer, 0) }
}

/** Shows a decompiled 4-argument content object (S.b_2, Function4) with its scope and index (lazy items). */
@Composable
fun DecompiledIn(scope: Any?, index: Int, content: Any) {
    key(content.javaClass) { invokeBlock(content, arrayOf(scope, index), currentComposer, 0) }
}

/** Turns a decompiled content object into a source-level composable lambda. */
fun composableOf(content: Any): @Composable () -> Unit =
    if (content is S.b_2) unchecked(content.real) else { { Decompiled(content) } }

/** Turns a decompiled 3-argument content object into a source-level composable lambda with receiver. */
fun <T> scopedOf(content: Any): @Composable T.() -> Unit =
    if (content is S.b_2) unchecked(content.real) else { { DecompiledIn(this, content) } }

/**
 * Renders source-level [content] from a decompiled-form function: in a restart group keyed [key] whose
 * restart scope calls [restart] (the *Lambda that calls the function again); without one, in a plain group.
 */
fun p_2.show(key: Int, restart: ((Any?, Any?) -> Any?)?, content: @Composable () -> Unit) {
    val fn = unchecked<(Composer, Int) -> Unit>(content)
    if (restart == null) {
        real.startReplaceGroup(key)
        fn(real, 0)
        real.endReplaceGroup()
        return
    }
    val c = real.startRestartGroup(key)
    fn(c, 0)
    c.endRestartGroup()?.updateScope { nc, _ -> restart.invoke(p_2(nc), 1) }
}

/** Calls a real composable that returns a value (measure policies, remembered states) with this composer. */
fun <R> p_2.call(block: @Composable () -> R): R = unchecked<(Composer, Int) -> R>(block)(real, 0)
