/*
 * Checks that a session stored before launch skips sign-in. The empty compose rule lets
 * TestServers.signIn run before the activity exists; the activity is then started by hand and must
 * show the salon list with no Send code button.
 */
package app.auth

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lanrevex.app.MainActivity
import com.lanrevex.app.OneCutApplication
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServers

/** The start: a stored session opens the app on the salon list. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun storedSessionOpensOnTheSalonList() {
        TestServers.signIn(ApplicationProvider.getApplicationContext<OneCutApplication>(), "9800000001")
        // use closes the scenario after the checks, which destroys the activity.
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(10_000) { rule.onAllNodes(hasText("Salons")).fetchSemanticsNodes().isNotEmpty() }
            assert(rule.onAllNodes(hasText("Send code")).fetchSemanticsNodes().isEmpty())
        }
    }
}
