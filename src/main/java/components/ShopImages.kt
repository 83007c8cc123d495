// A salon photo loaded with coil, in the decompiled form ShopScreenContent calls; a plain colour shows until (or unless) it loads.
package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import bridge.show
import coil.compose.AsyncImage
import theme.AppColors

object ShopImages {
    /** [placeholder] (default bit 3) is not used: the placeholder is the card colour. */
    @JvmStatic
    fun ShopImage(url: String, contentDescription: String?, modifier: Modifier?, placeholder: Any?, composer: Composer, changed: Int, default: Int) {
        composer.show(-1370288153, null) {
            val blank = ColorPainter(AppColors.CardBgElevated)
            AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier ?: Modifier,
                placeholder = blank, error = blank, fallback = blank, contentScale = ContentScale.Crop)
        }
    }
}
