/*
 * Four colours as Long values; three are read again from the booking theme on each access, one is
 * fixed once.
 */
package app.ui.theme

import app.booking.theme.Danger
import app.booking.theme.Primary
import app.booking.theme.TextSecondary
import app.booking.theme.packed

val AccentColor: Long get() = Primary
val DestructiveColor: Long get() = Danger
val DismissTextColor: Long = packed(theme.AppColors.TextMuted)
val SecondaryActionColor: Long get() = TextSecondary
