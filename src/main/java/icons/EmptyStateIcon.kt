// The empty salon list's icon (a plain placeholder for the missing art).
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCut
import androidx.compose.ui.graphics.vector.ImageVector

val EmptyStateIcon: ImageVector get() = Icons.Filled.ContentCut
