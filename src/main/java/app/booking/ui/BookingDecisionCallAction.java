package app.booking.ui;

import com.lanrevex.app.data.model.Booking;

/**
 * Reports a decision with both the booking and a separately passed bookingId.
 */
public final class BookingDecisionCallAction implements g4.a_2 {

    public final int kind;
    public final g4.g_2 onDecision;
    public final String bookingId;
    public final Booking booking;

    public BookingDecisionCallAction(g4.g_2 onDecision, Booking booking, String bookingId, int kind) {
        this.kind = kind;
        this.onDecision = onDecision;
        this.booking = booking;
        this.bookingId = bookingId;
    }

    @Override
    public final Object invoke() {
        // Any nonzero kind declines and only zero accepts. booking comes first and bookingId last,
        // and nothing checks that they match.
        if (kind != 0) {

            onDecision.e(booking, "DECLINE", bookingId);
        } else {

            onDecision.e(booking, "ACCEPT", bookingId);
        }
        return T3.o_2.a;
    }
}
