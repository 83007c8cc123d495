package app.booking.ui;

/**
 * Nine shared wrappers for content constants. Because the fields are final and set only here,
 * callers always receive the same instances.
 */
public abstract class ComposeLambdaCacheThree {

    public static final S.b_2 cachedLambda1;
    public static final S.b_2 cachedLambda2;
    public static final S.b_2 cachedLambda3;
    public static final S.b_2 cachedLambda4;
    public static final S.b_2 cachedLambda5;
    public static final S.b_2 cachedLambda6;
    public static final S.b_2 cachedLambda7;
    public static final S.b_2 cachedLambda8;
    public static final S.b_2 cachedLambda9;

    static {
        // Reading any field builds all nine wrappers at once. The third argument is false for
        // every entry.
        cachedLambda1 = new S.b_2(1287282185, ScreenContentLambda.CLOSE_ACTION, false);
        cachedLambda2 = new S.b_2(-1374513743, ScreenContentLambda.FULL_NAME_LABEL, false);
        cachedLambda3 = new S.b_2(1613111770, ScreenContentLambda.EMAIL_LABEL, false);
        cachedLambda4 = new S.b_2(87541147, BookingActionContent.SAVE_DETAILS_BUTTON, false);
        cachedLambda5 = new S.b_2(-1699877133, ScreenContentLambda.NO_BOOKINGS_MESSAGE, false);
        cachedLambda6 = new S.b_2(802648027, BookingActionContent.DIGITAL_PASS_BUTTON, false);
        cachedLambda7 = new S.b_2(-331204896, BookingActionContent.CANCEL_SLOT_BUTTON, false);
        cachedLambda8 = new S.b_2(-508832800, ScreenContentLambda.FAIR_SLOT_POLICY, false);
        cachedLambda9 = new S.b_2(1618252215, BookingActionContent.SIGN_OUT_BUTTON, false);
    }
}
