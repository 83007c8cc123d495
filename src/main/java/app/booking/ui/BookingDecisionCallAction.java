/*
 * Binds a Booking and its id to a three-argument decision callback, giving a no-argument action.
 * Each invoke calls onDecision with the booking, a decision string and bookingId, in that order.
 */
package app.booking.ui;

import com.lanrevex.app.data.model.Booking;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class BookingDecisionCallAction implements Function0<Object> {

    public final int kind;
    public final Function3<Object, Object, Object, Object> onDecision;
    public final String bookingId;
    public final Booking booking;

    public BookingDecisionCallAction(Function3<Object, Object, Object, Object> onDecision, Booking booking,
            String bookingId, int kind) {
        this.kind = kind;
        this.onDecision = onDecision;
        this.booking = booking;
        this.bookingId = bookingId;
    }

    @Override
    public final Object invoke() {
        // kind 0 picks "ACCEPT", and any other value, such as 1, picks "DECLINE".
        if (kind != 0) {

            onDecision.invoke(booking, "DECLINE", bookingId);
        } else {

            onDecision.invoke(booking, "ACCEPT", bookingId);
        }
        return kotlin.Unit.INSTANCE;
    }
}
