/*
 * Defers AppIcons.scheduleContent until a Composer is supplied, carrying the screen state, seven
 * callbacks and the caller's flags. invoke casts its first argument to Composer and ignores the
 * second. It then passes the captured values in the order the constructor takes them, followed by
 * the Composer and the derived flags.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.booking.schedule.AppIcons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScheduleContentLambda implements Function2<Object, Object, Object> {

    public final CustomerUiState host;
    public final Function0<Object> onAction;
    public final Function1<Object, Object> onPrev;
    public final Function1<Object, Object> onNext;
    public final Function0<Object> onCancel;
    public final Function0<Object> onConfirm;
    public final Function0<Object> onTimeSelect;
    public final Function0<Object> onDateSelect;
    public final int changedFlags;

    /**
     * onPrev and onNext take one argument each, and the other five callbacks take none.
     */
    public ScheduleContentLambda(CustomerUiState host, Function0<Object> onAction, Function1<Object, Object> onPrev,
            Function1<Object, Object> onNext,
            Function0<Object> onCancel, Function0<Object> onConfirm, Function0<Object> onTimeSelect,
            Function0<Object> onDateSelect, int changedFlags) {
        this.host = host;
        this.onAction = onAction;
        this.onPrev = onPrev;
        this.onNext = onNext;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onTimeSelect = onTimeSelect;
        this.onDateSelect = onDateSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // The lowest bit is always set on changedFlags before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Example: changedFlags 0 reaches updateChangedFlags as 1, and changedFlags 8 reaches it
        // as 9.
        AppIcons.scheduleContent(host, onAction, onPrev, onNext, onCancel, onConfirm, onTimeSelect, onDateSelect,
                composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
