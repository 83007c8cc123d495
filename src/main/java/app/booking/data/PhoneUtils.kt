package app.booking.data

/** Indian mobile numbers: the last 10 digits, whatever the prefix or spacing. */
object PhoneUtils {
    fun normalize(phone: String?): String = phone.orEmpty().filter(Char::isDigit).takeLast(10)
}
