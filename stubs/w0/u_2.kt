// Only compiled: AndroidComposeView as FocusActionFunction cases 27/else name it (x = onFetchFocusRect).
package w0

import android.content.Context
import android.graphics.Rect
import android.view.View

open class u_2(context: Context) : View(context) {
    fun x(): Rect? = null
}
