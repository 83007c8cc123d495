package app.booking.ui;

/**
 * Sends a fixed decision string together with the captured bookingId.
 */
public final class BookingDecisionAction implements g4.a_2 {

    public final int kind;
    public final g4.f_2 onDecision;
    public final String bookingId;

    public BookingDecisionAction(g4.f_2 onDecision, String bookingId, int kind) {
        this.kind = kind;
        this.onDecision = onDecision;
        this.bookingId = bookingId;
    }

    @Override
    public final Object invoke() {
        // Any nonzero kind sends DECLINE. Only zero sends ACCEPT.
        if (kind != 0) {

            onDecision.invoke("DECLINE", bookingId);
        } else {

            onDecision.invoke("ACCEPT", bookingId);
        }
        return T3.o_2.a;
    }
}
