package app.booking.ui;

/**
 * Each field wraps one fixed content constant. All four are built together the first time any
 * field of this class is read.
 */
public abstract class ComposeLambdaCacheOne {

    public static final S.b_2 cachedLambda1;
    public static final S.b_2 cachedLambda2;
    public static final S.b_2 cachedLambda3;
    public static final S.b_2 cachedLambda4;

    static {
        cachedLambda1 = new S.b_2(-32734647, ScreenContentLambda.BACK_BUTTON, false);
        cachedLambda2 = new S.b_2(-1995273318, BookingActionContent.COMING_NOW_BUTTON, false);
        cachedLambda3 = new S.b_2(1503395032, BookingActionContent.KEEP_SLOT_BUTTON, false);
        cachedLambda4 = new S.b_2(-1876402471, BookingActionContent.DIRECTIONS_BUTTON, false);
    }
}
