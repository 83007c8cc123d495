package app.ui.theme

import app.booking.theme.Danger
import app.booking.theme.Primary
import app.booking.theme.TextSecondary

val AccentColor: Long get() = Primary
val DestructiveColor: Long get() = Danger
val DismissTextColor: Long = theme.AppColors.TextMuted.value.toLong()
val SecondaryActionColor: Long get() = TextSecondary
