// Stand-in for the shrunk ComposableLambdaKt: b = rememberComposableLambda(key, tracked = true, block).
package S

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import bridge.call

object g_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda = composer.call { rememberComposableLambda(key, true, block) }
}
