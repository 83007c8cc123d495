// Stand-in for the shrunk ComposableLambdaImpl(key, block, tracked): a real ComposableLambda around a decompiled or source-level block.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package S

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.FunctionBase

/**
 * Called by the real lambda with the real composer; hands the block the composer it expects. Its arity is the
 * block's, as the real lambda casts its block to the FunctionN it is invoked as.
 */
private class Adapter(val block: Any) : FunctionBase<Any?>,
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {
    override val arity = when (block) {
        is FunctionBase<*> -> block.arity
        is Function4<*, *, *, *, *> -> 4
        is Function3<*, *, *, *> -> 3
        else -> 2
    }
    override fun invoke(c: Any?, ch: Any?) = K.invokeBlock(block, emptyArray(), K.realComposer(c), ch as Int)
    override fun invoke(a: Any?, c: Any?, ch: Any?) = K.invokeBlock(block, arrayOf(a), K.realComposer(c), ch as Int)
    override fun invoke(a: Any?, b: Any?, c: Any?, ch: Any?) = K.invokeBlock(block, arrayOf(a, b), K.realComposer(c), ch as Int)
    override fun equals(other: Any?) = other is Adapter && other.block == block
    override fun hashCode() = block.hashCode()
}

class b_2(key: Int, block: Any, tracked: Boolean) :
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {
    val real: ComposableLambda = composableLambdaInstance(key, tracked, Adapter(block))

    fun update(block: Any) = (real as ComposableLambdaImpl).update(Adapter(block))

    override fun invoke(c: Any?, ch: Any?): Any? = real.invoke(K.realComposer(c), (ch as Number).toInt())
    override fun invoke(a: Any?, c: Any?, ch: Any?): Any? = real.invoke(a, K.realComposer(c), (ch as Number).toInt())
    override fun invoke(a: Any?, b: Any?, c: Any?, ch: Any?): Any? =
        real.invoke(a, b, K.realComposer(c), (ch as Number).toInt())
}
