package app.booking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each field wraps one fixed content constant. All four are built together the first time any
 * field of this class is read.
 */
public abstract class ComposeLambdaCacheOne {

    public static final ComposableLambda cachedLambda1;
    public static final ComposableLambda cachedLambda2;
    public static final ComposableLambda cachedLambda3;
    public static final ComposableLambda cachedLambda4;

    static {
        cachedLambda1 = ComposableLambdaKt.composableLambdaInstance(-32734647, false, ScreenContentLambda.BACK_BUTTON);
        cachedLambda2 = ComposableLambdaKt.composableLambdaInstance(-1995273318, false, BookingActionContent.COMING_NOW_BUTTON);
        cachedLambda3 = ComposableLambdaKt.composableLambdaInstance(1503395032, false, BookingActionContent.KEEP_SLOT_BUTTON);
        cachedLambda4 = ComposableLambdaKt.composableLambdaInstance(-1876402471, false, BookingActionContent.DIRECTIONS_BUTTON);
    }
}
