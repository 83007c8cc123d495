// Only compiled: coreshims ViewCompatShims.Api30Impl (g_2), Api29Impl (f_2), ContentCaptureSessionCompat (d_2).
package z0

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession

object g_2 {
    @JvmStatic fun a(view: View, mode: Int) {
        // Skips below API 30, unlike the library, which sets unconditionally.
        if (Build.VERSION.SDK_INT >= 30) view.importantForContentCapture = mode
    }
}

object f_2 {
    @JvmStatic fun a(view: View): ContentCaptureSession? =
        if (Build.VERSION.SDK_INT >= 29) view.contentCaptureSession else null
}

class d_2(val session: ContentCaptureSession, val view: View)
