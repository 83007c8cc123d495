// Stand-in for shrunk a.a_2 (ClipKt merged with icon files): h = Modifier.clip; x = Icons.Filled.Warning, t = ConfirmationNumber; d = ExpandMore cache.
package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField var d: ImageVector? = null

    fun h(modifier: Modifier, shape: Shape) = modifier.clip(shape)
    fun x() = Icons.Filled.Warning
    fun t() = Icons.Filled.ConfirmationNumber
}
