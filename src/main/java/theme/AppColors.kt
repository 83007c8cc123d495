/*
 * Holds the dark colour palette as Compose Color constants: the first block defines the base
 * colours, and the rest are aliases plus a few extra shades. Several aliases differ from a base
 * name only in case, so @get:JvmName gives their getters distinct names such as surfaceColor and
 * cardColor, which avoids JVM signature clashes with getters such as getSurface. Any alias that is
 * initialised from a base value shares that value, so a change to a base colour reaches all of its
 * aliases.
 */
package theme

import androidx.compose.ui.graphics.Color

/** The app's one colour palette (dark). Callers know several names for some colours. */
object AppColors {
    val Background = Color(0xFF0F1115)
    val Surface = Color(0xFF1A1D24)
    val CardBg = Color(0xFF20242C)
    val CardBgElevated = Color(0xFF262A33)
    val Accent = Color(0xFFF59E0B)
    val Highlight = Color(0xFFFBBF24)
    val TextPrimary = Color(0xFFF3F4F6)
    val TextSecondary = Color(0xFFC7CBD3)
    val TextMuted = Color(0xFF9CA3AF)
    val TextOnAccent = Color(0xFF111827)
    val Success = Color(0xFF22C55E)
    val Danger = Color(0xFFEF4444)
    /**
     * Warning shares Highlight's value, but the lowercase highlight below has its own different
     * value and is not an alias of either.
     */
    val Warning = Color(0xFFFBBF24)
    val Border = Color(0xFF374151)
    val Gold = Color(0xFFD4AF37)
    val White = Color.White

    val Primary = Accent
    val Secondary = TextSecondary
    val OnAccent = TextOnAccent
    val Online = Success
    val Error = Danger
    val Divider = Border
    val Card = CardBg

    @get:JvmName("surfaceColor") val surface = Surface
    val surfaceRaised = CardBgElevated
    @get:JvmName("cardColor") val card = CardBg
    val cardBackground = CardBg
    val chipBackground = CardBgElevated
    @get:JvmName("accentColor") val accent = Accent
    val accentLight = Color(0xFFFCD34D)
    /**
     * The 0x33 alpha byte is about 20% opacity, so this is the Accent colour laid translucently
     * over whatever is behind it.
     */
    val accentSoft = Color(0x33F59E0B)
    @get:JvmName("highlightColor") val highlight = Color(0xFF3A2E12)
    @get:JvmName("primaryColor") val primary = Accent
    @get:JvmName("onAccentColor") val onAccent = TextOnAccent
    val onPrimary = TextOnAccent
    val text = TextPrimary
    @get:JvmName("textPrimaryColor") val textPrimary = TextPrimary
    val primaryText = TextPrimary
    val bodyText = TextSecondary
    @get:JvmName("textSecondaryColor") val textSecondary = TextSecondary
    val secondaryText = TextSecondary
    val subtext = TextSecondary
    @get:JvmName("textMutedColor") val textMuted = TextMuted
    val muted = TextMuted
    val subtle = TextMuted
    val iconTint = TextMuted
    val labelColor = accentLight
    val outline = Border
    @get:JvmName("borderColor") val border = Border
    @get:JvmName("successColor") val success = Success
    val successDim = Color(0xFF15803D)
    val live = Success
    val positiveColor = Success
    @get:JvmName("dangerColor") val danger = Danger
    @get:JvmName("errorColor") val error = Danger
    val emergency = Danger
    val negativeColor = Danger
}
