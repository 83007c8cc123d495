// Stand-in for LazyListIntervalContent as LazyListScope: wraps the real scope a LazyColumn hands its content.
package t

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import bridge.DecompiledIn
import bridge.scopedOf
import bridge.unchecked

class f_2(val scope: LazyListScope) {
    /** intervals: a(count, interval) adds items(count, key, contentType, itemContent). */
    class Intervals(private val scope: LazyListScope) {
        fun a(count: Int, interval: K.S0) {
            val item = interval.item
            scope.items(count, interval.key, interval.type,
                if (item is ComposableLambda) unchecked<@Composable LazyItemScope.(Int) -> Unit>(item)
                else { i -> DecompiledIn(this, i, item) })
        }
    }

    @JvmField val a = Intervals(scope)

    companion object {
        /** item(key = null, contentType = null, content) */
        @JvmStatic
        fun a(scope: f_2, content: Any) = scope.scope.item(content = scopedOf<LazyItemScope>(content))
    }
}
