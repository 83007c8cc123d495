/*
 * Provides two small composable bodies behind one two-argument function, chosen by kind. Kind 0
 * shows an icon that switches, by a Boolean state, between IconCache.editingIcon() and an edit
 * icon that is built on first use. Other kinds show a label taken from the user's gender
 * preference, with a fixed fallback. Both bodies share the skip check on the second argument and
 * return Unit.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.text.font.FontWeight;
import app.booking.common.AppTypography;
import app.booking.theme.AppColors;
import app.booking.widgets.IconCache;
import com.lanrevex.app.data.model.User;
import kotlin.jvm.functions.Function2;

/**
 * kind selects the body. With 0, state must be a MutableState holding a Boolean. With any other value,
 * state must be a User or null. A wrong type throws ClassCastException.
 */
public final class SwitchableContentLambda implements Function2<Object, Object, Object> {

    public final Object state;
    public final int kind;

    public SwitchableContentLambda(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o1;
                // When the low two bits of o2 equal 2 and composer.getSkipping() returns true, nothing is
                // drawn and only composer.skipToGroupEnd() runs.
                if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector icon;
                    // The state value is unboxed to boolean, so a MutableState holding null throws
                    // NullPointerException.
                    if ((Boolean) ((MutableState<?>) state).getValue()) {
                        icon = IconCache.editingIcon();
                    } else {
                        // AppTypography.editIcon is a shared static, and a null there means no
                        // call has built the icon yet.
                        icon = AppTypography.editIcon;
                        if (icon == null) {
                            // Edit icon is built once and cached
                            j0.e_2 builder = new j0.e_2("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            d0.V_2 fill = new d0.V_2(d0.v_2.b);
                            // The path has two closed subpaths, each started with moveTo and ended
                            // with close, and both are filled with the same solid fill.
                            PathBuilder path = new PathBuilder();
                            path.moveTo(3.0F, 17.25F);
                            path.verticalLineTo(21.0F);
                            path.horizontalLineToRelative(3.75F);
                            path.lineTo(17.81F, 9.94F);
                            path.lineToRelative(-3.75F, -3.75F);
                            path.lineTo(3.0F, 17.25F);
                            path.close();
                            path.moveTo(20.71F, 7.04F);
                            path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                            path.lineToRelative(-2.34F, -2.34F);
                            path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                            path.lineToRelative(-1.83F, 1.83F);
                            path.lineToRelative(3.75F, 3.75F);
                            path.lineToRelative(1.83F, -1.83F);
                            path.close();
                            j0.e_2.a(builder, path.getNodes(), fill);
                            icon = builder.b();
                            AppTypography.editIcon = icon;
                        }
                    }
                    // "Edit" is passed as the content description together with
                    // AppColors.iconTint. It is the same whichever icon was chosen.
                    G.G_2.a(icon, "Edit", null, AppColors.iconTint, composer, 48, 4);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o1;
                // Same skip rule as kind 0: low bits equal to 2 with composer.getSkipping() true means no
                // label is drawn.
                if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    User user = (User) state;
                    String genderPreference;
                    // Example: a null user, or a user whose getGenderPreference() returns null,
                    // gives "Gentlemen Grooming". An empty string is not null and is shown as it
                    // is.
                    if (user == null || (genderPreference = user.getGenderPreference()) == null) {
                        genderPreference = "Gentlemen Grooming";
                    }
                    // The label is styled with AppColors.labelColor at textUnit(10) and SemiBold
                    // weight.
                    long color = AppColors.labelColor;
                    long fontSize = AppTypography.textUnit(10);
                    FontWeight fontWeight = FontWeight.Companion.getSemiBold();
                    G.A0_2.b(genderPreference, androidx.compose.foundation.layout.b_2.e(Modifier.Companion, 8, 4), color, fontSize,
                            fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199728, 0, 131024);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
