// The salon page's schedule (date chips, free slots, rules and book button) in the form ScheduleContentLambda calls.
package app.booking.schedule

import K.show
import app.booking.ui.CustomerUiState
import app.booking.ui.ScheduleBody
import app.booking.ui.ScheduleContentLambda

object AppIcons {
    /** onRefresh reloads the slots, onDate/onSlot pick, then agree toggle, book, rules and "today". */
    @JvmStatic
    fun scheduleContent(
        host: CustomerUiState, onRefresh: g4.a_2, onDate: g4.d_2, onSlot: g4.d_2, onToggleAgree: g4.a_2, onBook: g4.a_2,
        onRules: g4.a_2, onToday: g4.a_2, composer: K.p_2, changed: Int
    ) {
        composer.show(-208164418, ScheduleContentLambda(host, onRefresh, onDate, onSlot, onToggleAgree, onBook, onRules,
            onToday, changed)) {
            ScheduleBody(host, onRefresh, onDate, onSlot, onToggleAgree, onBook, onRules, onToday)
        }
    }
}
