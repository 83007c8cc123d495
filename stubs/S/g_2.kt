// Stand-in for the shrunk ComposableLambdaKt: b = rememberComposableLambda(key, tracked = true, block).
package S

import androidx.compose.runtime.Composer

object g_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: K.p_2): b_2 {
        val c = composer.real
        var v = c.rememberedValue()
        if (v === Composer.Empty) {
            v = b_2(key, block, true)
            c.updateRememberedValue(v)
        }
        (v as b_2).update(block)
        return v
    }
}
