// The schedule's summary row, one booking of the list, and the "editing" icon, in the form the decompiled callers use.
package app.booking.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.booking.ui.BookingContentBody
import app.booking.ui.BookingContentLambda
import app.booking.ui.ServiceItemBody
import app.booking.ui.ServiceItemLambda
import bridge.show
import com.lanrevex.app.data.model.Booking

object IconCache {
    /** Title, subtitle (default bit 1: none) and a selected mark. */
    @JvmStatic
    fun serviceItem(title: String, subtitle: String?, selected: Boolean, composer: Composer, changed: Int, default: Int) {
        composer.show(-1029584236, ServiceItemLambda(title, subtitle, selected, changed, default)) {
            ServiceItemBody(title, if (default and 2 != 0) null else subtitle, selected)
        }
    }

    /** One booking: onConfirm opens its salon, onCancel cancels it, onDecision(action, bookingId) answers an invite. */
    @JvmStatic
    fun bookingContent(booking: Booking, onConfirm: () -> Any?, onCancel: () -> Any?, onDecision: (Any?, Any?) -> Any?,
        composer: Composer, changed: Int) {
        composer.show(1732158493, BookingContentLambda(booking, onConfirm, onCancel, onDecision, changed)) {
            BookingContentBody(booking, onConfirm, onCancel, onDecision)
        }
    }

    @JvmStatic
    fun editingIcon(): ImageVector = Icons.Filled.Check
}
