package app.booking.theme

import androidx.compose.ui.graphics.Color

/** The palette as packed Long colours, the form the decompiled screens read. */
internal fun packed(color: Color): Long = color.value.toLong()

val Primary: Long = packed(theme.AppColors.Primary)
val PrimaryDark: Long = packed(theme.AppColors.Highlight)
val CardBackground: Long = packed(theme.AppColors.CardBg)
val AvatarBackground: Long = packed(theme.AppColors.CardBgElevated)
val TextPrimary: Long = packed(theme.AppColors.TextPrimary)
val TextSecondary: Long = packed(theme.AppColors.TextSecondary)
val SelectedText: Long = packed(theme.AppColors.accentLight)
val Success: Long = packed(theme.AppColors.Success)
val SuccessLight: Long = packed(Color(0xFF14352A))
val Danger: Long = packed(theme.AppColors.Danger)
val DangerLight: Long = packed(Color(0xFF3B1A1A))

/** The colours that the Java screens read as static fields. */
object AppColors {
    @JvmField val iconTint: Long = packed(theme.AppColors.iconTint)
    @JvmField val labelColor: Long = packed(theme.AppColors.labelColor)
    @JvmField val positiveColor: Long = packed(theme.AppColors.positiveColor)
    @JvmField val negativeColor: Long = packed(theme.AppColors.negativeColor)
}
