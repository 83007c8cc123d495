/*
 * Wraps a booking callback as a no-argument action whose argument depends on kind, so one class
 * can serve several click targets.
 */
package app.booking.ui;

import com.lanrevex.app.data.model.Booking;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BookingActionLambda implements Function0<Object> {

    public final int kind;
    public final Function1<Object, Object> onSelect;
    public final Booking booking;

    public BookingActionLambda(Function1<Object, Object> onSelect, Booking booking, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.booking = booking;
    }

    @Override
    public final Object invoke() {
        // kind 0 and kind 1 both pass the whole Booking. Any other value, such as 2, passes
        // booking.getId() instead.
        if (kind != 0) {
            if (kind != 1) {
                onSelect.invoke(booking.getId());
            } else {
                onSelect.invoke(booking);
            }
        } else {
            onSelect.invoke(booking);
        }
        return kotlin.Unit.INSTANCE;
    }
}
