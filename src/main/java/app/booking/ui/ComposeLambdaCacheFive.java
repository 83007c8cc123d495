package app.booking.ui;

/**
 * Five shared wrappers around content constants, all created together on first use of the class.
 */
public abstract class ComposeLambdaCacheFive {

    public static final S.b_2 cachedLambda1;
    public static final S.b_2 cachedLambda2;
    public static final S.b_2 cachedLambda3;
    public static final S.b_2 cachedLambda4;
    public static final S.b_2 cachedLambda5;

    static {
        // Every entry passes false as the third argument. The fields are final, so the instances
        // never change.
        cachedLambda1 = new S.b_2(1219504837, ScreenContentLambda.CLOSE_SHEET_ACTION, false);
        cachedLambda2 = new S.b_2(1092147836, ScreenContentLambda.MAPS_ACTION, false);
        cachedLambda3 = new S.b_2(-129629188, ScreenContentLambda.NO_SERVICES_MESSAGE, false);
        cachedLambda4 = new S.b_2(908090675, ScreenContentLambda.CLOSE_FALLBACK_ACTION, false);
        cachedLambda5 = new S.b_2(-659841308, BookingActionContent.AGREE_RULES_BUTTON, false);
    }
}
