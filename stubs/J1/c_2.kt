// Stand-in for an R8-merged app lambda: kind 3 is the salon list's items key selector (the shop id).
package J1

import com.lanrevex.app.data.model.BarberShop

class c_2(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as BarberShop).id
}
