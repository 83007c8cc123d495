package app.booking.ui;

import com.lanrevex.app.data.model.BarberShop;

public final class BarberShopSelectAction implements g4.a_2 {

    public final g4.d_2 onSelect;
    public final BarberShop shop;

    public BarberShopSelectAction(g4.d_2 onSelect, BarberShop shop) {
        this.onSelect = onSelect;
        this.shop = shop;
    }

    @Override
    public final Object invoke() {
        // Each invoke passes the shop captured at construction to onSelect.
        onSelect.invoke(shop);
        return T3.o_2.a;
    }
}
