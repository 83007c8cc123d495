/*
 * Holds six ComposableLambda singletons built once in the static initializer, so every caller
 * shares the same instance of each. Five wrap ScreenContentLambda blocks, and cancelButton alone
 * wraps a BookingActionContent block.
 */
package app.booking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaCacheFour {

    public static final ComposableLambda closeDialogAction;
    public static final ComposableLambda refreshAction;
    public static final ComposableLambda cancelButton;
    public static final ComposableLambda customAmountLabel;
    public static final ComposableLambda rupeePrefix;
    public static final ComposableLambda noWalletTransactionsMessage;

    static {
        // Each instance is made with its own integer key and tracked set to false. The fields are
        // final, so they are never reassigned after class initialization.
        closeDialogAction = ComposableLambdaKt.composableLambdaInstance(-41871891, false, ScreenContentLambda.CLOSE_DIALOG_ACTION);
        refreshAction = ComposableLambdaKt.composableLambdaInstance(1811218134, false, ScreenContentLambda.REFRESH_ACTION);
        cancelButton = ComposableLambdaKt.composableLambdaInstance(-882328310, false, BookingActionContent.CANCEL_BUTTON);
        customAmountLabel = ComposableLambdaKt.composableLambdaInstance(-774745813, false, ScreenContentLambda.CUSTOM_AMOUNT_LABEL);
        rupeePrefix = ComposableLambdaKt.composableLambdaInstance(-770830532, false, ScreenContentLambda.RUPEE_PREFIX);
        noWalletTransactionsMessage = ComposableLambdaKt.composableLambdaInstance(1597450711, false, ScreenContentLambda.NO_WALLET_TRANSACTIONS_MESSAGE);
    }
}
