package app.booking.options

/** A two-line chip (ItemRowContent mode 2): a small caption over a title. */
data class ChipOption(val caption: String, val title: String)
