/*
 * Defers AppTypography.shopDetails until a Composer is supplied. The constructor captures a
 * BarberShop, the screen state, eight callbacks and the caller's flags. invoke forwards them in
 * constructor order, with the Composer and the derived flags appended. The second invoke argument
 * is not read, and Unit is always returned.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.booking.common.AppTypography;
import com.lanrevex.app.data.model.BarberShop;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopDetailsLambda implements Function2<Object, Object, Object> {

    public final BarberShop shop;
    public final CustomerUiState host;
    public final Function0<Object> onBack;
    public final Function1<Object, Object> onNameEdit;
    public final Function1<Object, Object> onPhoneEdit;
    public final Function1<Object, Object> onEmailEdit;
    public final Function1<Object, Object> onHoursEdit;
    public final Function0<Object> onSave;
    public final Function0<Object> onDelete;
    public final Function0<Object> onOpen;
    public final int changedFlags;

    /**
     * The four edit callbacks take one argument each, while onBack, onSave, onDelete and onOpen
     * take none. The argument order of shopDetails must match this one.
     */
    public ShopDetailsLambda(BarberShop shop, CustomerUiState host, Function0<Object> onBack,
            Function1<Object, Object> onNameEdit,
            Function1<Object, Object> onPhoneEdit, Function1<Object, Object> onEmailEdit,
            Function1<Object, Object> onHoursEdit, Function0<Object> onSave, Function0<Object> onDelete,
            Function0<Object> onOpen, int changedFlags) {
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
        Composer composer = (Composer) o1;
        // The lowest bit is always set on changedFlags before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Example: changedFlags 16 reaches updateChangedFlags as 17.
        AppTypography.shopDetails(shop, host, onBack, onNameEdit, onPhoneEdit, onEmailEdit, onHoursEdit, onSave,
                onDelete, onOpen, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
