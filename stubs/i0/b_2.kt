// Stand-in for the shrunk ScrollKt: n = rememberScrollState(), j = horizontalScroll(state).
package i0

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.call

object b_2 {
    @JvmStatic
    fun n(composer: Composer): ScrollState = composer.call { rememberScrollState() }

    @JvmStatic
    fun j(m: Modifier, state: ScrollState): Modifier = m.horizontalScroll(state)
}
