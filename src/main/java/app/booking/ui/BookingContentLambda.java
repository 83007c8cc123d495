/*
 * Defers a call to IconCache.bookingContent until a Composer is supplied. The constructor captures
 * a booking, confirm and cancel actions, a two-argument edit callback and the caller's flags.
 * invoke forwards them with flags derived from changedFlags. The second invoke argument is ignored
 * and the result is always Unit.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.booking.widgets.IconCache;
import com.lanrevex.app.data.model.Booking;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BookingContentLambda implements Function2<Object, Object, Object> {

    public final Booking booking;
    public final Function0<Object> onConfirm;
    public final Function0<Object> onCancel;
    public final Function2<Object, Object, Object> onEdit;
    public final int changedFlags;

    public BookingContentLambda(Booking booking, Function0<Object> onConfirm, Function0<Object> onCancel,
            Function2<Object, Object, Object> onEdit, int changedFlags) {
        this.booking = booking;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onEdit = onEdit;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // Only the lowest bit is added to changedFlags before it passes through updateChangedFlags.
        // The other caller bits are kept.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Example: changedFlags 2 reaches updateChangedFlags as 3, and that result is what
        // bookingContent receives.
        IconCache.bookingContent(booking, onConfirm, onCancel, onEdit, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
