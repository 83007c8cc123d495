// The label of a chip (a city in the city picker).
package widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bridge.show
import theme.AppColors

/**
 * A chip label called with a Composer and a changed mask that draws centred text, bold and in the
 * accent colour when selected.
 */
class ShopChipContent(private val label: String, @Suppress("UNUSED_PARAMETER") kind: Int,
    private val selected: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        (composer as Composer).show(2046591036, null) {
            // The 10 dp vertical padding sets the chip's height around the 13 sp text.
            Text(label, Modifier.padding(vertical = 10.dp), color = if (selected) AppColors.Accent else AppColors.TextPrimary,
                fontSize = 13.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium, textAlign = TextAlign.Center)
        }
        // The function type returns Any, so Unit is returned explicitly.
        return Unit
    }
}
