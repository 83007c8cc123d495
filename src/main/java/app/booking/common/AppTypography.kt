// Text style and units, and the salon page, slot chip and contact details in the form their restart scopes call.
package app.booking.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.booking.ui.ContactDetails
import app.booking.ui.ContactDetailsLambda
import app.booking.ui.CustomerUiState
import app.booking.ui.SalonPageBody
import app.booking.ui.ShopDetailsLambda
import app.booking.ui.SlotChipBody
import app.booking.ui.SlotChipLambda
import bridge.show
import com.lanrevex.app.data.model.BarberShop
import com.lanrevex.app.data.model.SlotAvailability

object AppTypography {
    @JvmField val Three = TextStyle(fontSize = 12.sp)

    /** Cache of the Edit icon that SwitchableContentLambda builds. */
    @JvmField var editIcon: ImageVector? = null

    /** n.sp as the packed Long the decompiled code passes. */
    @JvmStatic
    fun textUnit(n: Int): Long = L3.a_2.V(n)

    /**
     * The salon page: onBack closes it; the four one-argument callbacks pick service, stylist, date
     * and slot; then book, agree toggle, rules.
     */
    @JvmStatic
    fun shopDetails(
        shop: BarberShop, host: CustomerUiState, onBack: () -> Any?, onService: (Any?) -> Any?, onStaff: (Any?) -> Any?,
        onDate: (Any?) -> Any?,
        onSlot: (Any?) -> Any?, onBook: () -> Any?, onToggleAgree: () -> Any?, onRules: () -> Any?, composer: Composer, changed: Int
    ) {
        composer.show(-1287703546, ShopDetailsLambda(shop, host, onBack, onService, onStaff, onDate, onSlot, onBook,
            onToggleAgree, onRules, changed)) {
            SalonPageBody(shop, host, onBack, onService, onStaff, onDate, onSlot, onBook, onToggleAgree, onRules)
        }
    }

    @JvmStatic
    fun slotChip(slot: SlotAvailability, selected: Boolean, modifier: Modifier?, onClick: () -> Any?, composer: Composer,
        changed: Int) {
        composer.show(1590465203, SlotChipLambda(slot, selected, modifier, onClick, changed)) {
            SlotChipBody(slot, selected, onClick)
        }
    }

    @JvmStatic
    fun contactDetails(name: String, phone: String, email: String, composer: Composer, changed: Int) {
        composer.show(-1460346338, ContactDetailsLambda(changed, name, phone, email)) { ContactDetails(name, phone, email) }
    }
}
