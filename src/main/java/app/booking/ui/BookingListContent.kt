package app.booking.ui

import K.S0

/**
 * Adds entries to the lazy list in a fixed order, and the on-screen order follows the order of
 * these calls.
 */
class BookingListContent(
    val shopState: K.i0_2,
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
        val currentState = state
        val activeBooking = currentState.activeBooking
        // The header needs an active booking whose earlyInviteStatus equals "INVITED" exactly; any
        // other value, including a different case, hides it.
        if (activeBooking != null && activeBooking.earlyInviteStatus == "INVITED") {
            t.f_2.a(lazyColumn, S.b_2(-394797463, ShopHeaderItem(currentState, activeBooking, headerContent), true))
        }
        if (activeBooking != null) {
            t.f_2.a(lazyColumn, S.b_2(-1679982, ActiveBookingItem(activeBooking, currentState, actionContent, shopState), true))
        }
        if (hasFooter) {
            t.f_2.a(lazyColumn, S.b_2(1379480305, ActionItem(footerContent, 0), true))
        }
        t.f_2.a(lazyColumn, S.b_2(2057914125, StateActionItem(currentState, rescheduleContent, 0), true))
        t.f_2.a(lazyColumn, S.b_2(-855892884, StateActionItem(currentState, cancelContent, 1), true))
        t.f_2.a(lazyColumn, S.b_2(525267403, StateSectionItem(currentState, noteContent, 0), true))
        val items = items
        t.f_2.a(lazyColumn, S.b_2(1906427690, StateSectionItem(currentState, items, 1), true))

        // The loading placeholder appears only while loadingShops is true and items is empty.
        // Existing items stay visible during a reload, and emptyContent appears only once loading
        // has stopped.
        if (!currentState.loadingShops || !items.isEmpty()) {
            if (items.isEmpty()) {
                t.f_2.a(lazyColumn, S.b_2(593722695, ActionItem(emptyContent, 1), true))
            } else {
                val keyLambda = J1.c_2(3)
                val size = items.size
                val key = A.w_2(16, keyLambda, items)
                val contentType = A.I_2(items, 16)
                val content = S.b_2(-632812321, ListRowItem(items, itemContent), true)
                // Adds one lazy entry per element of items.
                lazyColumn.a.a(size, S0(key, contentType, content))
            }
        } else {
            t.f_2.a(lazyColumn, BookingListSingletons.loadingItem)
        }
        t.f_2.a(lazyColumn, BookingListSingletons.bottomItem)
        return Unit
    }
}
