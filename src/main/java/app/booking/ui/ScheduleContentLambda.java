package app.booking.ui;

import app.booking.schedule.AppIcons;

/**
 * Keeps the host and seven callbacks for AppIcons.scheduleContent, so each invoke repeats the same
 * call.
 */
public final class ScheduleContentLambda implements g4.f_2 {

    public final CustomerUiState host;
    public final g4.a_2 onAction;
    public final g4.d_2 onPrev;
    public final g4.d_2 onNext;
    public final g4.a_2 onCancel;
    public final g4.a_2 onConfirm;
    public final g4.a_2 onTimeSelect;
    public final g4.a_2 onDateSelect;
    public final int changedFlags;

    /**
     * The constructor parameters, the fields and the scheduleContent call all use the same order.
     * Keep them matched when adding a callback.
     */
    public ScheduleContentLambda(CustomerUiState host, g4.a_2 onAction, g4.d_2 onPrev, g4.d_2 onNext,
            g4.a_2 onCancel, g4.a_2 onConfirm, g4.a_2 onTimeSelect, g4.a_2 onDateSelect, int changedFlags) {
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
        K.p_2 composer = (K.p_2) o1;
        // The lowest bit is always set on changedFlags before K.d_2.S.
        int flags = K.d_2.S(changedFlags | 1);
        AppIcons.scheduleContent(host, onAction, onPrev, onNext, onCancel, onConfirm, onTimeSelect, onDateSelect,
                composer, flags);
        return T3.o_2.a;
    }
}
