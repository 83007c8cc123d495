// Stand-ins for shrunk material3 composables (Text, Icon, Surface, Button, ButtonDefaults.buttonColors, CircularProgressIndicator).
package G

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import bridge.composableOf
import bridge.scopedOf
import bridge.show

/** Bit [i] of a `$default` mask clear: original parameter i was given (a defaulted object parameter gets null). */
private fun Int.given(i: Int) = this and (1 shl i) == 0
private fun color(v: Long) = Color(v.toULong())
private fun sp(v: Long) = TextUnit(Float.fromBits(v.toInt()), TextUnitType(v and (0xFFL shl 32)))
private fun Color.packed() = value.toLong()

/** TextKt: b = Text(String, ...) without fontStyle, fontFamily and style. */
object A0_2 {
    // Unlike the public Text, which also takes fontStyle, fontFamily and style, this overload
    // never passes them, so the text always uses LocalTextStyle.current and the default font; the
    // changed and changed1 masks are also left unused.
    @JvmStatic
    fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
          textDecoration: TextDecoration?, textAlign: P0.i_2?, lineHeight: Long, overflow: Int, softWrap: Boolean,
          maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, composer: Composer,
          changed: Int, changed1: Int, default: Int) = composer.show(-1906510880, null) {
        val d = default
        Text(text, modifier ?: Modifier, if (d.given(2)) color(color) else Color.Unspecified,
            if (d.given(3)) sp(fontSize) else TextUnit.Unspecified, fontWeight = if (d.given(5)) fontWeight else null,
            letterSpacing = if (d.given(7)) sp(letterSpacing) else TextUnit.Unspecified,
            textDecoration = if (d.given(8)) textDecoration else null, textAlign = if (d.given(9)) textAlign?.real else null,
            lineHeight = if (d.given(10)) sp(lineHeight) else TextUnit.Unspecified,
            overflow = if (!d.given(11)) TextOverflow.Clip else when (overflow) {
                // Only codes 2 and 3 select Ellipsis and Visible, and any other value that is
                // given falls back to Clip.
                2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
            softWrap = !d.given(12) || softWrap, maxLines = if (d.given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (d.given(14)) minLines else 1, onTextLayout = if (d.given(15)) onTextLayout else null)
    }

    @JvmStatic
    fun b(text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
          textDecoration: TextDecoration?, textAlign: P0.i_2?, lineHeight: Long, overflow: Int, softWrap: Boolean,
          maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, composer: Composer,
          changed: Int, changed1: Int, default: Int) = b(text, modifier, color.packed(), fontSize, fontWeight, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, composer, changed, changed1, default)
}

/** IconKt: a = Icon(ImageVector, contentDescription, modifier, tint). */
object G_2 {
    @JvmStatic
    fun a(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int,
          default: Int) = composer.show(-1180316830, null) {
        Icon(icon, description, modifier ?: Modifier,
            if (default.given(3)) color(tint) else LocalContentColor.current)
    }

    @JvmStatic
    fun a(icon: ImageVector, description: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int,
          default: Int) = a(icon, description, modifier, tint.packed(), composer, changed, default)
}

/** SurfaceKt: a = Surface(modifier, shape, color, elevation, border, content) without contentColor. */
object v0_2 {
    /**
     * This Surface takes no contentColor, so content always gets Material3's default
     * contentColorFor(color), and a given elevation is passed only as tonalElevation, leaving
     * shadowElevation at its default.
     */
    @JvmStatic
    fun a(modifier: Modifier?, shape: Shape?, color: Long, elevation: Float, border: BorderStroke?, content: Any,
          composer: Composer, changed: Int, default: Int) = composer.show(-513881741, null) {
        val d = default
        Surface(modifier ?: Modifier, shape ?: RectangleShape,
            if (d.given(2)) color(color) else MaterialTheme.colorScheme.surface,
            tonalElevation = if (d.given(4)) elevation.dp else 0.dp, border = if (d.given(6)) border else null,
            content = composableOf(content))
    }

    @JvmStatic
    fun a(modifier: Modifier?, shape: Shape?, color: Color, elevation: Float, border: BorderStroke?, content: Any,
          composer: Composer, changed: Int, default: Int) =
        a(modifier, shape, color.packed(), elevation, border, content, composer, changed, default)
}

/** ButtonKt: a = Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
object m0_2 {
    @JvmStatic
    fun a(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
          elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?, content: Any,
          composer: Composer, changed: Int, default: Int) = composer.show(650121315, null) {
        val d = default
        Button({ onClick() }, modifier ?: Modifier, !d.given(2) || enabled,
            shape ?: ButtonDefaults.shape, colors ?: ButtonDefaults.buttonColors(),
            if (d.given(5)) elevation else ButtonDefaults.buttonElevation(), if (d.given(6)) border else null,
            contentPadding ?: ButtonDefaults.ContentPadding, content = scopedOf<RowScope>(content))
    }
}

/** ButtonDefaults: a = buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
object b_2 {
    @JvmStatic
    fun a(containerColor: Color, contentColor: Color, disabledContainerColor: Long, disabledContentColor: Long,
          composer: Composer, default: Int): ButtonColors {
        var colors: ButtonColors? = null
        composer.show(-339300779, null) {
            colors = ButtonDefaults.buttonColors(if (default.given(0)) containerColor else Color.Unspecified,
                if (default.given(1)) contentColor else Color.Unspecified,
                if (default.given(2)) color(disabledContainerColor) else Color.Unspecified,
                if (default.given(3)) color(disabledContentColor) else Color.Unspecified)
        }
        return colors!!
    }
}

/** ProgressIndicatorKt: a = indeterminate CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
object k0_2 {
    @JvmStatic
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer,
          changed: Int, default: Int) = composer.show(-1011278186, null) {
        val d = default
        CircularProgressIndicator(modifier ?: Modifier,
            if (d.given(1)) color(color) else ProgressIndicatorDefaults.circularColor,
            if (d.given(2)) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth,
            if (d.given(3)) color(trackColor) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
            if (!d.given(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else when (strokeCap) {
                1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt })
    }
}
