package app.booking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Six shared wrappers around content constants. All are built together when the class first
 * initializes.
 */
public abstract class ComposeLambdaCacheFour {

    public static final ComposableLambda cachedLambda1;
    public static final ComposableLambda cachedLambda2;
    public static final ComposableLambda cachedLambda3;
    public static final ComposableLambda cachedLambda4;
    public static final ComposableLambda cachedLambda5;
    public static final ComposableLambda cachedLambda6;

    static {
        // The fields are final and set only here, so every use shares one instance per entry.
        cachedLambda1 = ComposableLambdaKt.composableLambdaInstance(-41871891, false, ScreenContentLambda.CLOSE_DIALOG_ACTION);
        cachedLambda2 = ComposableLambdaKt.composableLambdaInstance(1811218134, false, ScreenContentLambda.REFRESH_ACTION);
        cachedLambda3 = ComposableLambdaKt.composableLambdaInstance(-882328310, false, BookingActionContent.CANCEL_BUTTON);
        cachedLambda4 = ComposableLambdaKt.composableLambdaInstance(-774745813, false, ScreenContentLambda.CUSTOM_AMOUNT_LABEL);
        cachedLambda5 = ComposableLambdaKt.composableLambdaInstance(-770830532, false, ScreenContentLambda.RUPEE_PREFIX);
        cachedLambda6 = ComposableLambdaKt.composableLambdaInstance(1597450711, false, ScreenContentLambda.NO_WALLET_TRANSACTIONS_MESSAGE);
    }
}
