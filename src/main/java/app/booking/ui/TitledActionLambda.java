/*
 * Defers BookingScreens.titledAction until a Composer is supplied, capturing a title, icon,
 * enabled state, Modifier and click action. invoke forwards them in that order, ignores its second
 * argument and returns Unit.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.booking.screens.BookingScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledActionLambda implements Function2<Object, Object, Object> {

    public final String title;
    public final ImageVector icon;
    public final Modifier modifier;
    public final Function0<Object> onClick;
    public final boolean enabled;

    public TitledActionLambda(String title, ImageVector icon, boolean enabled, Modifier modifier, Function0<Object> onClick,
            int changed) {
        this.title = title;
        this.icon = icon;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // The flags come from the constant 24583, not from any field, so every invoke passes the
        // same value to titledAction.
        int flags = RecomposeScopeImplKt.updateChangedFlags(24583);
        BookingScreens.titledAction(title, icon, enabled, modifier, onClick, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
