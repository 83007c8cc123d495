// The header's logo in the form LocationHeaderContent calls.
package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import branding.HeaderBadge
import bridge.show

object Branding {
    @JvmStatic
    fun logo(large: Boolean, modifier: Modifier?, composer: Composer, @Suppress("unused") changed: Int) {
        composer.show(-1066134378, null) { HeaderBadge(large, modifier) }
    }
}
