package app.booking.data

import com.lanrevex.app.data.model.BarberShop

/** An entry of the salon list: the list carries whole salons. */
typealias ShopListItemDto = BarberShop
