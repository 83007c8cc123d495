package app.booking.ui;

import com.lanrevex.app.data.model.Booking;

public final class BookingActionLambda implements g4.a_2 {

    public final int kind;
    public final g4.d_2 onSelect;
    public final Booking booking;

    public BookingActionLambda(g4.d_2 onSelect, Booking booking, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.booking = booking;
    }

    @Override
    public final Object invoke() {
        // kind 0 and kind 1 both pass the whole booking. Any other kind passes booking.getId(),
        // which needs a non-null booking.
        if (kind != 0) {
            if (kind != 1) {
                onSelect.invoke(booking.getId());
            } else {
                onSelect.invoke(booking);
            }
        } else {
            onSelect.invoke(booking);
        }
        return T3.o_2.a;
    }
}
