/*
 * Holds five ComposableLambda singletons, created once when the class is first initialized, so
 * composition code reuses the same instances instead of allocating new ones. Four wrap blocks from
 * ScreenContentLambda, and one wraps BookingActionContent.AGREE_RULES_BUTTON.
 */
package app.booking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaCacheFive {

    public static final ComposableLambda closeSheetAction;
    public static final ComposableLambda mapsAction;
    public static final ComposableLambda noServicesMessage;
    public static final ComposableLambda closeFallbackAction;
    public static final ComposableLambda agreeRulesButton;

    static {
        // Each call gets its own integer key, false for tracked, and the block to wrap.
        closeSheetAction = ComposableLambdaKt.composableLambdaInstance(1219504837, false, ScreenContentLambda.CLOSE_SHEET_ACTION);
        mapsAction = ComposableLambdaKt.composableLambdaInstance(1092147836, false, ScreenContentLambda.MAPS_ACTION);
        noServicesMessage = ComposableLambdaKt.composableLambdaInstance(-129629188, false, ScreenContentLambda.NO_SERVICES_MESSAGE);
        closeFallbackAction = ComposableLambdaKt.composableLambdaInstance(908090675, false, ScreenContentLambda.CLOSE_FALLBACK_ACTION);
        agreeRulesButton = ComposableLambdaKt.composableLambdaInstance(-659841308, false, BookingActionContent.AGREE_RULES_BUTTON);
    }
}
