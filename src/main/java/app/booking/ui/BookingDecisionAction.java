/*
 * Turns a two-argument decision callback into a no-argument action for one booking id, with the
 * decision string fixed by kind.
 */
package app.booking.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BookingDecisionAction implements Function0<Object> {

    public final int kind;
    public final Function2<Object, Object, Object> onDecision;
    public final String bookingId;

    public BookingDecisionAction(Function2<Object, Object, Object> onDecision, String bookingId, int kind) {
        this.kind = kind;
        this.onDecision = onDecision;
        this.bookingId = bookingId;
    }

    @Override
    public final Object invoke() {
        // kind 0 sends "ACCEPT" and every other value sends "DECLINE". bookingId is always the
        // second argument.
        if (kind != 0) {

            onDecision.invoke("DECLINE", bookingId);
        } else {

            onDecision.invoke("ACCEPT", bookingId);
        }
        return kotlin.Unit.INSTANCE;
    }
}
