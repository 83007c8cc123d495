package app.booking.ui;

import app.booking.widgets.IconCache;
import com.lanrevex.app.data.model.Booking;

/**
 * Keeps the arguments for IconCache.bookingContent, so each invoke passes the same booking and
 * callbacks again.
 */
public final class BookingContentLambda implements g4.f_2 {

    public final Booking booking;
    public final g4.a_2 onConfirm;
    public final g4.a_2 onCancel;
    public final g4.f_2 onEdit;
    public final int changedFlags;

    public BookingContentLambda(Booking booking, g4.a_2 onConfirm, g4.a_2 onCancel, g4.f_2 onEdit, int changedFlags) {
        this.booking = booking;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onEdit = onEdit;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        K.p_2 composer = (K.p_2) o1;
        // Only the lowest bit is added to changedFlags before it passes through K.d_2.S. The other
        // caller bits are kept.
        int flags = K.d_2.S(changedFlags | 1);
        IconCache.bookingContent(booking, onConfirm, onCancel, onEdit, composer, flags);
        return T3.o_2.a;
    }
}
