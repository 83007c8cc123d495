package app.booking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Nine shared wrappers for content constants. Because the fields are final and set only here,
 * callers always receive the same instances.
 */
public abstract class ComposeLambdaCacheThree {

    public static final ComposableLambda cachedLambda1;
    public static final ComposableLambda cachedLambda2;
    public static final ComposableLambda cachedLambda3;
    public static final ComposableLambda cachedLambda4;
    public static final ComposableLambda cachedLambda5;
    public static final ComposableLambda cachedLambda6;
    public static final ComposableLambda cachedLambda7;
    public static final ComposableLambda cachedLambda8;
    public static final ComposableLambda cachedLambda9;

    static {
        // Reading any field builds all nine wrappers at once. The third argument is false for
        // every entry.
        cachedLambda1 = ComposableLambdaKt.composableLambdaInstance(1287282185, false, ScreenContentLambda.CLOSE_ACTION);
        cachedLambda2 = ComposableLambdaKt.composableLambdaInstance(-1374513743, false, ScreenContentLambda.FULL_NAME_LABEL);
        cachedLambda3 = ComposableLambdaKt.composableLambdaInstance(1613111770, false, ScreenContentLambda.EMAIL_LABEL);
        cachedLambda4 = ComposableLambdaKt.composableLambdaInstance(87541147, false, BookingActionContent.SAVE_DETAILS_BUTTON);
        cachedLambda5 = ComposableLambdaKt.composableLambdaInstance(-1699877133, false, ScreenContentLambda.NO_BOOKINGS_MESSAGE);
        cachedLambda6 = ComposableLambdaKt.composableLambdaInstance(802648027, false, BookingActionContent.DIGITAL_PASS_BUTTON);
        cachedLambda7 = ComposableLambdaKt.composableLambdaInstance(-331204896, false, BookingActionContent.CANCEL_SLOT_BUTTON);
        cachedLambda8 = ComposableLambdaKt.composableLambdaInstance(-508832800, false, ScreenContentLambda.FAIR_SLOT_POLICY);
        cachedLambda9 = ComposableLambdaKt.composableLambdaInstance(1618252215, false, BookingActionContent.SIGN_OUT_BUTTON);
    }
}
