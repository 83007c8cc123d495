/*
 * Holds four ComposableLambda singletons created when the class initializes and shared by all
 * callers. backButton wraps a ScreenContentLambda block, and the other three wrap
 * BookingActionContent blocks.
 */
package app.booking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaCacheOne {

    public static final ComposableLambda backButton;
    public static final ComposableLambda comingNowButton;
    public static final ComposableLambda keepSlotButton;
    public static final ComposableLambda directionsButton;

    static {
        // Every instance takes a distinct integer key and false for tracked.
        backButton = ComposableLambdaKt.composableLambdaInstance(-32734647, false, ScreenContentLambda.BACK_BUTTON);
        comingNowButton = ComposableLambdaKt.composableLambdaInstance(-1995273318, false, BookingActionContent.COMING_NOW_BUTTON);
        keepSlotButton = ComposableLambdaKt.composableLambdaInstance(1503395032, false, BookingActionContent.KEEP_SLOT_BUTTON);
        directionsButton = ComposableLambdaKt.composableLambdaInstance(-1876402471, false, BookingActionContent.DIRECTIONS_BUTTON);
    }
}
