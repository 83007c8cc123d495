package app.booking.ui;

import app.booking.common.AppTypography;
import com.lanrevex.app.data.model.BarberShop;

/**
 * Keeps the shop, host and eight callbacks, so AppTypography.shopDetails runs again with identical
 * arguments on each invoke.
 */
public final class ShopDetailsLambda implements g4.f_2 {

    public final BarberShop shop;
    public final CustomerUiState host;
    public final g4.a_2 onBack;
    public final g4.d_2 onNameEdit;
    public final g4.d_2 onPhoneEdit;
    public final g4.d_2 onEmailEdit;
    public final g4.d_2 onHoursEdit;
    public final g4.a_2 onSave;
    public final g4.a_2 onDelete;
    public final g4.a_2 onOpen;
    public final int changedFlags;

    /**
     * Four callbacks share the same type here. Their order must match the shopDetails parameters
     * by meaning, not only by type.
     */
    public ShopDetailsLambda(BarberShop shop, CustomerUiState host, g4.a_2 onBack, g4.d_2 onNameEdit,
            g4.d_2 onPhoneEdit, g4.d_2 onEmailEdit, g4.d_2 onHoursEdit, g4.a_2 onSave, g4.a_2 onDelete,
            g4.a_2 onOpen, int changedFlags) {
        this.shop = shop;
        this.host = host;
        this.onBack = onBack;
        this.onNameEdit = onNameEdit;
        this.onPhoneEdit = onPhoneEdit;
        this.onEmailEdit = onEmailEdit;
        this.onHoursEdit = onHoursEdit;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        K.p_2 composer = (K.p_2) o1;
        // The lowest bit is always set on changedFlags before K.d_2.S.
        int flags = K.d_2.S(changedFlags | 1);
        AppTypography.shopDetails(shop, host, onBack, onNameEdit, onPhoneEdit, onEmailEdit, onHoursEdit, onSave,
                onDelete, onOpen, composer, flags);
        return T3.o_2.a;
    }
}
