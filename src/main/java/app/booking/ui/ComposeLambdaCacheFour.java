package app.booking.ui;

/**
 * Six shared wrappers around content constants. All are built together when the class first
 * initializes.
 */
public abstract class ComposeLambdaCacheFour {

    public static final S.b_2 cachedLambda1;
    public static final S.b_2 cachedLambda2;
    public static final S.b_2 cachedLambda3;
    public static final S.b_2 cachedLambda4;
    public static final S.b_2 cachedLambda5;
    public static final S.b_2 cachedLambda6;

    static {
        // The fields are final and set only here, so every use shares one instance per entry.
        cachedLambda1 = new S.b_2(-41871891, ScreenContentLambda.CLOSE_DIALOG_ACTION, false);
        cachedLambda2 = new S.b_2(1811218134, ScreenContentLambda.REFRESH_ACTION, false);
        cachedLambda3 = new S.b_2(-882328310, BookingActionContent.CANCEL_BUTTON, false);
        cachedLambda4 = new S.b_2(-774745813, ScreenContentLambda.CUSTOM_AMOUNT_LABEL, false);
        cachedLambda5 = new S.b_2(-770830532, ScreenContentLambda.RUPEE_PREFIX, false);
        cachedLambda6 = new S.b_2(1597450711, ScreenContentLambda.NO_WALLET_TRANSACTIONS_MESSAGE, false);
    }
}
