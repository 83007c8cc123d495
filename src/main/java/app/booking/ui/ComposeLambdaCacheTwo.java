package app.booking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Fourteen shared wrappers, each made from a ScreenContentLambda or BookingActionContent constant.
 * All are created when the class is first initialized.
 */
public abstract class ComposeLambdaCacheTwo {

    public static final ComposableLambda cachedLambda1;
    public static final ComposableLambda cachedLambda2;
    public static final ComposableLambda cachedLambda3;
    public static final ComposableLambda cachedLambda4;
    public static final ComposableLambda cachedLambda5;
    public static final ComposableLambda cachedLambda6;
    public static final ComposableLambda cachedLambda7;
    public static final ComposableLambda cachedLambda8;
    public static final ComposableLambda cachedLambda9;
    public static final ComposableLambda cachedLambda10;
    public static final ComposableLambda cachedLambda11;
    public static final ComposableLambda cachedLambda12;
    public static final ComposableLambda cachedLambda13;
    public static final ComposableLambda cachedLambda14;

    static {
        // The fields are final and set only in this static block, so every reader gets the same
        // instance for as long as the class stays loaded. Reading any one field builds all
        // fourteen wrappers at that moment.
        cachedLambda1 = ComposableLambdaKt.composableLambdaInstance(72149668, false, BookingActionContent.CHAIR_SPACER);
        cachedLambda2 = ComposableLambdaKt.composableLambdaInstance(212729583, false, BookingActionContent.IM_COMING_BUTTON);
        cachedLambda3 = ComposableLambdaKt.composableLambdaInstance(-915874986, false, ScreenContentLambda.VIEW_PASS_CARD);
        cachedLambda4 = ComposableLambdaKt.composableLambdaInstance(465285301, false, ScreenContentLambda.RECHARGE_CARD);
        cachedLambda5 = ComposableLambdaKt.composableLambdaInstance(394118966, false, ScreenContentLambda.NEW_USER_OFFER);
        cachedLambda6 = ComposableLambdaKt.composableLambdaInstance(888531124, false, ScreenContentLambda.SEARCH_HINT);
        cachedLambda7 = ComposableLambdaKt.composableLambdaInstance(-1471513163, false, ScreenContentLambda.SEARCH_ICON);
        cachedLambda8 = ComposableLambdaKt.composableLambdaInstance(809807022, false, ScreenContentLambda.CLEAR_ACTION);
        cachedLambda9 = ComposableLambdaKt.composableLambdaInstance(-1534326704, false, BookingActionContent.STATUS_ITEM);
        cachedLambda10 = ComposableLambdaKt.composableLambdaInstance(1447000242, false, BookingActionContent.REFRESH_SALONS_BUTTON);
        cachedLambda11 = ComposableLambdaKt.composableLambdaInstance(-1007379319, false, BookingActionContent.LARGE_SPACER);
        cachedLambda12 = ComposableLambdaKt.composableLambdaInstance(-178763697, false, BookingActionContent.GPS_LOCATION_BUTTON);
        cachedLambda13 = ComposableLambdaKt.composableLambdaInstance(-1964509069, false, ScreenContentLambda.CLOSED_TODAY_NOTICE);
        cachedLambda14 = ComposableLambdaKt.composableLambdaInstance(318869385, false, BookingActionContent.BOOK_CHAIR_BUTTON);
    }
}
