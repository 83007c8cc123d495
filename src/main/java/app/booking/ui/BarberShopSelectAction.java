/*
 * Binds one BarberShop to a selection callback, turning onSelect into a no-argument action. Each
 * invoke passes the same captured shop to onSelect and returns Unit, discarding whatever onSelect
 * returns.
 */
package app.booking.ui;

import com.lanrevex.app.data.model.BarberShop;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BarberShopSelectAction implements Function0<Object> {

    public final Function1<Object, Object> onSelect;
    public final BarberShop shop;

    public BarberShopSelectAction(Function1<Object, Object> onSelect, BarberShop shop) {
        this.onSelect = onSelect;
        this.shop = shop;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(shop);
        return kotlin.Unit.INSTANCE;
    }
}
