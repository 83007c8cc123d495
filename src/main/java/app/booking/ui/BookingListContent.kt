/*
 * Fills a lazy list for the customer booking screen. invoke casts its argument to t.f_2 and
 * appends entries in a fixed order, each built from the constructor's content lambdas and the
 * current state. The first and last entries come from BookingListSingletons. Between them are the
 * invite header, the active booking, an optional footer, then reschedule, cancel, note and section
 * entries, and finally loading, empty or per-item rows.
 */
package app.booking.ui

import K.S0
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.internal.composableLambdaInstance

class BookingListContent(
    val shopState: MutableLongState,
    val state: CustomerUiState,
    val footerContent: () -> Any?,
    val noteContent: () -> Any?,
    val emptyContent: () -> Any?,
    val actionContent: (Any?) -> Any?,
    val rescheduleContent: (Any?) -> Any?,
    val cancelContent: (Any?) -> Any?,
    val itemContent: (Any?) -> Any?,
    val headerContent: (Any?, Any?, Any?) -> Any?,
    val items: List<Any>,
    val hasFooter: Boolean
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val lazyColumn = p1 as t.f_2
        t.f_2.a(lazyColumn, BookingListSingletons.topItem)
        // state is read once so every entry below is built from the same CustomerUiState object.
        val currentState = state
        val activeBooking = currentState.activeBooking
        // An invited booking gets this header and then the active-booking entry, in that order; a
        // booking with any other status gets only the active-booking entry.
        if (activeBooking != null && activeBooking.earlyInviteStatus == "INVITED") {
            t.f_2.a(lazyColumn, composableLambdaInstance(-394797463, true, ShopHeaderItem(currentState, activeBooking, headerContent)))
        }
        if (activeBooking != null) {
            t.f_2.a(lazyColumn, composableLambdaInstance(-1679982, true, ActiveBookingItem(activeBooking, currentState, actionContent, shopState)))
        }
        if (hasFooter) {
            t.f_2.a(lazyColumn, composableLambdaInstance(1379480305, true, ActionItem(footerContent, 0)))
        }
        t.f_2.a(lazyColumn, composableLambdaInstance(2057914125, true, StateActionItem(currentState, rescheduleContent, 0)))
        t.f_2.a(lazyColumn, composableLambdaInstance(-855892884, true, StateActionItem(currentState, cancelContent, 1)))
        t.f_2.a(lazyColumn, composableLambdaInstance(525267403, true, StateSectionItem(currentState, noteContent, 0)))
        t.f_2.a(lazyColumn, composableLambdaInstance(1906427690, true, StateSectionItem(currentState, items, 1)))

        // The loading entry wins only when loadingShops is true and items is empty; with
        // loadingShops true and 3 items, the 3 rows are shown instead.
        if (!currentState.loadingShops || !items.isEmpty()) {
            if (items.isEmpty()) {
                t.f_2.a(lazyColumn, composableLambdaInstance(593722695, true, ActionItem(emptyContent, 1)))
            } else {
                val keyLambda = J1.c_2(3)
                val size = items.size
                val key = A.w_2(16, keyLambda, items)
                val contentType = A.I_2(items, 16)
                val content = composableLambdaInstance(-632812321, true, ListRowItem(items, itemContent))
                lazyColumn.a.a(size, S0(key, contentType, content))
            }
        } else {
            t.f_2.a(lazyColumn, BookingListSingletons.loadingItem)
        }
        t.f_2.a(lazyColumn, BookingListSingletons.bottomItem)
        return Unit
    }
}
