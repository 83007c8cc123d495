/*
 * Holds nine ComposableLambda singletons built once in the static block, so composition code can
 * pass the same instances on every call instead of new lambdas. Five wrap blocks from
 * ScreenContentLambda (closeAction, fullNameLabel, emailLabel, noBookingsMessage, fairSlotPolicy).
 * Four wrap blocks from BookingActionContent (saveDetailsButton, digitalPassButton,
 * cancelSlotButton, signOutButton).
 */
package app.booking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaCacheThree {

    public static final ComposableLambda closeAction;
    public static final ComposableLambda fullNameLabel;
    public static final ComposableLambda emailLabel;
    public static final ComposableLambda saveDetailsButton;
    public static final ComposableLambda noBookingsMessage;
    public static final ComposableLambda digitalPassButton;
    public static final ComposableLambda cancelSlotButton;
    public static final ComposableLambda fairSlotPolicy;
    public static final ComposableLambda signOutButton;

    static {
        // Each instance pairs a fixed integer key with tracked set to false and the wrapped block.
        // The static initializer runs once, in declaration order, before any of these fields is
        // first read.
        closeAction = ComposableLambdaKt.composableLambdaInstance(1287282185, false, ScreenContentLambda.CLOSE_ACTION);
        fullNameLabel = ComposableLambdaKt.composableLambdaInstance(-1374513743, false, ScreenContentLambda.FULL_NAME_LABEL);
        emailLabel = ComposableLambdaKt.composableLambdaInstance(1613111770, false, ScreenContentLambda.EMAIL_LABEL);
        saveDetailsButton = ComposableLambdaKt.composableLambdaInstance(87541147, false, BookingActionContent.SAVE_DETAILS_BUTTON);
        noBookingsMessage = ComposableLambdaKt.composableLambdaInstance(-1699877133, false, ScreenContentLambda.NO_BOOKINGS_MESSAGE);
        digitalPassButton = ComposableLambdaKt.composableLambdaInstance(802648027, false, BookingActionContent.DIGITAL_PASS_BUTTON);
        cancelSlotButton = ComposableLambdaKt.composableLambdaInstance(-331204896, false, BookingActionContent.CANCEL_SLOT_BUTTON);
        fairSlotPolicy = ComposableLambdaKt.composableLambdaInstance(-508832800, false, ScreenContentLambda.FAIR_SLOT_POLICY);
        signOutButton = ComposableLambdaKt.composableLambdaInstance(1618252215, false, BookingActionContent.SIGN_OUT_BUTTON);
    }
}
