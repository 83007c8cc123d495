/*
 * Renders a price label for one amount. invoke builds the text and color from the captured fields
 * and hands them, with size textUnit(14) and bold weight, to G.A0_2.b, unless the skip condition
 * holds.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import app.booking.common.AppTypography;
import app.booking.theme.AppColors;
import kotlin.jvm.functions.Function2;

public final class PriceTextLambda implements Function2<Object, Object, Object> {

    public final int amount;
    public final boolean discounted;

    public PriceTextLambda(int amount, boolean discounted) {
        this.amount = amount;
        this.discounted = discounted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Text is drawn unless the low two bits of obj2 equal 2 and composer.getSkipping() is true.
        // In that case only composer.skipToGroupEnd() runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Example: amount 250 gives "₹250". A negative amount keeps its minus sign after the
            // rupee sign, as in "₹-5".
            String priceText = "₹" + amount;
            // discounted true picks AppColors.positiveColor, and false picks
            // AppColors.negativeColor.
            long red = discounted ? AppColors.positiveColor : AppColors.negativeColor;
            G.A0_2.b(priceText, androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.a, 0.0f, 10, 1), red, AppTypography.textUnit(14), FontWeight.Companion.getBold(), 0L, null, new P0.i_2(3), 0L, 0, false, 0, 0, null, composer, 199728, 0, 130512);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
