/*
 * Launches MainActivity under Robolectric against the local API and geocoding servers, walks
 * through phone sign-in and records each screen it reaches. screen() waits for idle, prints every
 * Text semantics string, then draws the activity's decor view into a PNG under target/. The NATIVE
 * graphics mode makes that draw produce real pixels, and the screen qualifiers fix the bitmap's
 * size.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.firebase.auth.FirebaseAuth
import com.lanrevex.app.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.TestServers

/** The start (not a test): MainActivity under Robolectric against the stand-ins; prints each screen's texts, saves screenshots. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    /**
     * Runs when the class is constructed, before the rule launches the activity, so the app
     * already reads the servers' base URLs.
     */
    init { TestServers.start() }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun type(label: String, text: String) = rule.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)

    /**
     * Reads the unmerged tree so each Text node's strings print on their own lines instead of
     * merged into a parent's.
     */
    private fun screen(name: String) {
        rule.waitForIdle()
        println("--- $name: texts on screen ---")
        rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .forEach { println(it.text) }
        val file = File("target/start-$name.png")
        val view = rule.activity.window.decorView
        // With w411dp-h891dp at xhdpi (2×), the bitmap comes out 822 × 1782 pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // PNG is lossless, so the quality value of 100 is ignored by the compressor.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("--- screenshot: ${file.absolutePath}")
    }

    @Test
    fun start() {
        // Each waitUntil throws after 10 seconds if its text never shows, which ends the run at
        // that step.
        rule.waitUntil(10_000) { shown("Send code") }
        screen("signin")
        type("Mobile number", "9876543210")
        rule.onNodeWithText("Send code").performClick()
        rule.waitUntil(10_000) { shown("Verification code") }
        // Types back the code the auth object last sent; the !! fails the run if no code was sent.
        type("Verification code", FirebaseAuth.getInstance().lastSentCode!!)
        rule.onNodeWithText("Verify").performClick()
        rule.waitUntil(10_000) { shown("Fade Factory") } // the first Bengaluru salon of stubs/server/seed.json
        screen("salons")
    }
}
