package app.booking.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.booking.theme.CardBackground
import app.booking.theme.Primary
import com.lanrevex.app.data.model.Booking

class ShopHeaderItem(
    val state: CustomerUiState,
    val booking: Booking,
    val headerContent: (Any?, Any?, Any?) -> Any?
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()

        // The body is bypassed only when the 0x11 bits of changed equal exactly 16 and
        // composer.skipping is true. With changed = 0x10 it may be bypassed; with 0x11 or 0x01 it
        // always draws.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            val shop = state.shops.find { it.id == booking.shopId }
            // An unknown shopId falls back to "Salon", and with duplicate ids the first matching
            // shop wins.
            val shopName = shop?.name ?: "Salon"

            G.v0_2.a(
                androidx.compose.foundation.layout.c_2.a,
                RoundedCornerShape(18.dp),
                CardBackground,
                0.0f,
                i1.s_2.a(1.5f, Primary),
                S.g_2.b(-1343307794, EarlyInviteCardContent(booking, shopName, headerContent), composer),
                composer,
                14156166,
                56
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
