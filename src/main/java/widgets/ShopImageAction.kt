// Click on a salon photo (kind 2 the cover, 3 a gallery photo): shows it in the preview held by [holder].
package widgets

import androidx.compose.runtime.MutableState

class ShopImageAction(private val url: String, private val holder: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        holder.value = url
        return Unit
    }
}
