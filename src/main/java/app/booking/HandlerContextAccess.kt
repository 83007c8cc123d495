package app.booking

import android.os.Handler
import kotlinx.coroutines.android.HandlerContext

// HandlerContext keeps its handler private; SingleArgAction kind 3 reaches it by reflection.
internal val HandlerContext.handler: Handler
    get() = HandlerContext::class.java.getDeclaredField("handler").apply { isAccessible = true }.get(this) as Handler
