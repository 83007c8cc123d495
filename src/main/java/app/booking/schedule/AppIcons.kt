// The salon page's schedule (date chips, free slots, rules and book button) in the form ScheduleContentLambda calls.
package app.booking.schedule

import androidx.compose.runtime.Composer
import app.booking.ui.CustomerUiState
import app.booking.ui.ScheduleBody
import app.booking.ui.ScheduleContentLambda
import bridge.show

object AppIcons {
    /** onRefresh reloads the slots, onDate/onSlot pick, then agree toggle, book, rules and "today". */
    @JvmStatic
    fun scheduleContent(
        host: CustomerUiState, onRefresh: () -> Any?, onDate: (Any?) -> Any?, onSlot: (Any?) -> Any?,
        onToggleAgree: () -> Any?, onBook: () -> Any?, onRules: () -> Any?, onToday: () -> Any?, composer: Composer,
        changed: Int
    ) {
        composer.show(-208164418, ScheduleContentLambda(host, onRefresh, onDate, onSlot, onToggleAgree, onBook, onRules,
            onToday, changed)) {
            ScheduleBody(host, onRefresh, onDate, onSlot, onToggleAgree, onBook, onRules, onToday)
        }
    }
}
