/*
 * Defers AppTypography.slotChip until a Composer is supplied, capturing a slot, its selected
 * state, a Modifier and a click action. invoke ignores its second argument and returns Unit.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.booking.common.AppTypography;
import com.lanrevex.app.data.model.SlotAvailability;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotChipLambda implements Function2<Object, Object, Object> {

    public final SlotAvailability slot;
    public final boolean selected;
    public final Modifier modifier;
    public final Function0<Object> onClick;

    public SlotChipLambda(SlotAvailability slot, boolean selected, Modifier modifier, Function0<Object> onClick, int changed) {
        this.slot = slot;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // The flags do not depend on any field: each invoke passes updateChangedFlags(1), so every
        // call gets the same value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        AppTypography.slotChip(slot, selected, modifier, onClick, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
