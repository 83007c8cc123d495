// Click on a salon photo (kind 2 the cover, 3 a gallery photo): shows it in the preview held by [holder].
package widgets

class ShopImageAction(private val url: String, private val holder: K.d0_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        holder.value = url
        return Unit
    }
}
