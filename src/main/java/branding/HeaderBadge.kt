// The app's mark (a plain placeholder for the missing art).
package branding

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCut
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * Draws a scissors icon on an accent-coloured rounded square; large picks a 28 dp icon over 16 dp,
 * and a null modifier falls back to the empty Modifier.
 */
@Composable
fun HeaderBadge(large: Boolean, modifier: Modifier?) {
    Surface(modifier ?: Modifier, shape = RoundedCornerShape(8.dp), color = AppColors.Accent) {
        // With 4 dp padding on each side, the badge is 36 dp square when large and 24 dp
        // otherwise, unless the caller's modifier sets a size.
        Icon(Icons.Filled.ContentCut, contentDescription = null, Modifier.padding(4.dp).size(if (large) 28.dp else 16.dp),
            tint = AppColors.OnAccent)
    }
}
