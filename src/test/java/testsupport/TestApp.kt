package testsupport

import android.os.Looper
import com.lanrevex.app.OneCutApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app under Robolectric. After each test the main looper is drained while it still lives, so a
 * dispatch that Compose's per-JVM UI dispatcher posted is not lost and later tests still apply snapshots.
 */
class TestApp : OneCutApplication(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}
    override fun prepareTest(test: Any) {}
    override fun afterTest(method: Method) = shadowOf(Looper.getMainLooper()).idle()
}
