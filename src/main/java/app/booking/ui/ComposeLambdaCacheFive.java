package app.booking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Five shared wrappers around content constants, all created together on first use of the class.
 */
public abstract class ComposeLambdaCacheFive {

    public static final ComposableLambda cachedLambda1;
    public static final ComposableLambda cachedLambda2;
    public static final ComposableLambda cachedLambda3;
    public static final ComposableLambda cachedLambda4;
    public static final ComposableLambda cachedLambda5;

    static {
        // Every entry passes false as the third argument. The fields are final, so the instances
        // never change.
        cachedLambda1 = ComposableLambdaKt.composableLambdaInstance(1219504837, false, ScreenContentLambda.CLOSE_SHEET_ACTION);
        cachedLambda2 = ComposableLambdaKt.composableLambdaInstance(1092147836, false, ScreenContentLambda.MAPS_ACTION);
        cachedLambda3 = ComposableLambdaKt.composableLambdaInstance(-129629188, false, ScreenContentLambda.NO_SERVICES_MESSAGE);
        cachedLambda4 = ComposableLambdaKt.composableLambdaInstance(908090675, false, ScreenContentLambda.CLOSE_FALLBACK_ACTION);
        cachedLambda5 = ComposableLambdaKt.composableLambdaInstance(-659841308, false, BookingActionContent.AGREE_RULES_BUTTON);
    }
}
