package app.booking.ui;

/**
 * Fourteen shared wrappers, each made from a ScreenContentLambda or BookingActionContent constant.
 * All are created when the class is first initialized.
 */
public abstract class ComposeLambdaCacheTwo {

    public static final S.b_2 cachedLambda1;
    public static final S.b_2 cachedLambda2;
    public static final S.b_2 cachedLambda3;
    public static final S.b_2 cachedLambda4;
    public static final S.b_2 cachedLambda5;
    public static final S.b_2 cachedLambda6;
    public static final S.b_2 cachedLambda7;
    public static final S.b_2 cachedLambda8;
    public static final S.b_2 cachedLambda9;
    public static final S.b_2 cachedLambda10;
    public static final S.b_2 cachedLambda11;
    public static final S.b_2 cachedLambda12;
    public static final S.b_2 cachedLambda13;
    public static final S.b_2 cachedLambda14;

    static {
        // The fields are final and set only in this static block, so every reader gets the same
        // instance for as long as the class stays loaded. Reading any one field builds all
        // fourteen wrappers at that moment.
        cachedLambda1 = new S.b_2(72149668, BookingActionContent.CHAIR_SPACER, false);
        cachedLambda2 = new S.b_2(212729583, BookingActionContent.IM_COMING_BUTTON, false);
        cachedLambda3 = new S.b_2(-915874986, ScreenContentLambda.VIEW_PASS_CARD, false);
        cachedLambda4 = new S.b_2(465285301, ScreenContentLambda.RECHARGE_CARD, false);
        cachedLambda5 = new S.b_2(394118966, ScreenContentLambda.NEW_USER_OFFER, false);
        cachedLambda6 = new S.b_2(888531124, ScreenContentLambda.SEARCH_HINT, false);
        cachedLambda7 = new S.b_2(-1471513163, ScreenContentLambda.SEARCH_ICON, false);
        cachedLambda8 = new S.b_2(809807022, ScreenContentLambda.CLEAR_ACTION, false);
        cachedLambda9 = new S.b_2(-1534326704, BookingActionContent.STATUS_ITEM, false);
        cachedLambda10 = new S.b_2(1447000242, BookingActionContent.REFRESH_SALONS_BUTTON, false);
        cachedLambda11 = new S.b_2(-1007379319, BookingActionContent.LARGE_SPACER, false);
        cachedLambda12 = new S.b_2(-178763697, BookingActionContent.GPS_LOCATION_BUTTON, false);
        cachedLambda13 = new S.b_2(-1964509069, ScreenContentLambda.CLOSED_TODAY_NOTICE, false);
        cachedLambda14 = new S.b_2(318869385, BookingActionContent.BOOK_CHAIR_BUTTON, false);
    }
}
