/*
 * Holds fourteen ComposableLambda singletons created once during class initialization, so each
 * screen that uses them shares one instance per field rather than building a lambda per call.
 * Seven wrap BookingActionContent blocks (chairSpacer, imComingButton, statusItem,
 * refreshSalonsButton, largeSpacer, gpsLocationButton, bookChairButton). Seven wrap
 * ScreenContentLambda blocks (viewPassCard, rechargeCard, newUserOffer, searchHint, searchIcon,
 * clearAction, closedTodayNotice).
 */
package app.booking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaCacheTwo {

    /**
     * All fields are static and final, so each is assigned exactly once, in the static block
     * below, and never replaced.
     */
    public static final ComposableLambda chairSpacer;
    public static final ComposableLambda imComingButton;
    public static final ComposableLambda viewPassCard;
    public static final ComposableLambda rechargeCard;
    public static final ComposableLambda newUserOffer;
    public static final ComposableLambda searchHint;
    public static final ComposableLambda searchIcon;
    public static final ComposableLambda clearAction;
    public static final ComposableLambda statusItem;
    public static final ComposableLambda refreshSalonsButton;
    public static final ComposableLambda largeSpacer;
    public static final ComposableLambda gpsLocationButton;
    public static final ComposableLambda closedTodayNotice;
    public static final ComposableLambda bookChairButton;

    static {
        // Each call supplies an integer key, false for tracked, and the block, and the fourteen
        // keys here are all distinct. The assignments follow the field declaration order, though
        // none of them reads another field.
        chairSpacer = ComposableLambdaKt.composableLambdaInstance(72149668, false, BookingActionContent.CHAIR_SPACER);
        imComingButton = ComposableLambdaKt.composableLambdaInstance(212729583, false, BookingActionContent.IM_COMING_BUTTON);
        viewPassCard = ComposableLambdaKt.composableLambdaInstance(-915874986, false, ScreenContentLambda.VIEW_PASS_CARD);
        rechargeCard = ComposableLambdaKt.composableLambdaInstance(465285301, false, ScreenContentLambda.RECHARGE_CARD);
        newUserOffer = ComposableLambdaKt.composableLambdaInstance(394118966, false, ScreenContentLambda.NEW_USER_OFFER);
        searchHint = ComposableLambdaKt.composableLambdaInstance(888531124, false, ScreenContentLambda.SEARCH_HINT);
        searchIcon = ComposableLambdaKt.composableLambdaInstance(-1471513163, false, ScreenContentLambda.SEARCH_ICON);
        clearAction = ComposableLambdaKt.composableLambdaInstance(809807022, false, ScreenContentLambda.CLEAR_ACTION);
        statusItem = ComposableLambdaKt.composableLambdaInstance(-1534326704, false, BookingActionContent.STATUS_ITEM);
        refreshSalonsButton = ComposableLambdaKt.composableLambdaInstance(1447000242, false, BookingActionContent.REFRESH_SALONS_BUTTON);
        largeSpacer = ComposableLambdaKt.composableLambdaInstance(-1007379319, false, BookingActionContent.LARGE_SPACER);
        gpsLocationButton = ComposableLambdaKt.composableLambdaInstance(-178763697, false, BookingActionContent.GPS_LOCATION_BUTTON);
        closedTodayNotice = ComposableLambdaKt.composableLambdaInstance(-1964509069, false, ScreenContentLambda.CLOSED_TODAY_NOTICE);
        bookChairButton = ComposableLambdaKt.composableLambdaInstance(318869385, false, BookingActionContent.BOOK_CHAIR_BUTTON);
    }
}
