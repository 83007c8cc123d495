package app.booking.ui;

import app.booking.common.AppTypography;
import com.lanrevex.app.data.model.SlotAvailability;

/**
 * Wraps one AppTypography.slotChip call for a fixed slot.
 */
public final class SlotChipLambda implements g4.f_2 {

    public final SlotAvailability slot;
    public final boolean selected;
    public final W.o_2 modifier;
    public final g4.a_2 onClick;

    public SlotChipLambda(SlotAvailability slot, boolean selected, W.o_2 modifier, g4.a_2 onClick, int changed) {
        this.slot = slot;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        K.p_2 composer = (K.p_2) o1;
        // The constructor's changed argument is never stored. The value is always built from 1, so
        // no caller bits reach slotChip.
        int flags = K.d_2.S(1);
        AppTypography.slotChip(slot, selected, modifier, onClick, composer, flags);
        return T3.o_2.a;
    }
}
