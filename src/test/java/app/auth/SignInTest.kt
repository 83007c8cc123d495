/*
 * Drives phone sign-in through MainActivity's compose UI on Robolectric. Each test waits for a
 * label, types into the text field that carries it and clicks, so every step follows the screen's
 * own order from number entry to code entry. The code to type is read from
 * FirebaseAuth.getInstance().lastSentCode once the send has happened. A successful verify is
 * checked through the phone and token that the application's sessionManager holds afterwards.
 */
package app.auth

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.lanrevex.app.MainActivity
import com.lanrevex.app.OneCutApplication
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServers

/** Start and phone sign-in through MainActivity: signed out it opens on sign-in; number, code, signed in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Sits above the rule, and Kotlin runs initialisers in declaration order, so the servers are
     * started before the activity rule is built.
     */
    init {
        TestServers.start()
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Matches a node that both accepts text and shows label, which finds a field by its label
     * text; the call fails if zero or several nodes match.
     */
    private fun type(label: String, text: String) =
        rule.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)

    /**
     * Polls the semantics tree for up to 10 seconds until some node contains text as a substring;
     * a timeout throws and fails the test.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun sendCode(number: String) {
        waitForText("Send code")
        type("Mobile number", number)
        rule.onNodeWithText("Send code").performClick()
    }

    @Test
    fun phoneSignInStoresTheSession() {
        sendCode("9876543210")
        waitForText("Verification code")
        // The code can only be read after the send; the !! fails the test if no code was recorded.
        type("Verification code", FirebaseAuth.getInstance().lastSentCode!!)
        rule.onNodeWithText("Verify").performClick()
        waitForText("Salons")
        val session = ApplicationProvider.getApplicationContext<OneCutApplication>().sessionManager
        // Ten typed digits are expected back with the +91 prefix.
        assertEquals("+919876543210", session.currentUser()?.phone)
        assert(!session.getToken().isNullOrBlank())
    }

    @Test
    fun shortAndRefusedNumbersShowTheirMessages() {
        sendCode("98765")
        waitForText("Please enter a valid 10-digit Indian mobile number.")
        // Clears the only text field so the second number is not appended to the first.
        rule.onNode(hasSetTextAction()).performTextClearance()
        // Ten digits, but not a mobile number: the sign-in service fails the send.
        sendCode("1234567890")
        waitForText("Invalid phone number format")
    }

    @Test
    fun shortAndWrongCodesShowTheirMessagesAndChangeNumberStartsOver() {
        sendCode("9876543211")
        waitForText("Verification code")
        type("Verification code", "123")
        rule.onNodeWithText("Verify").performClick()
        waitForText("Please enter the 6-digit verification code received via SMS.")
        rule.onNode(hasSetTextAction()).performTextClearance()
        val code = FirebaseAuth.getInstance().lastSentCode!!.toInt()
        // Adding one and wrapping at a million always gives a different code that still has six
        // digits: 123455 becomes 123456, and 999999 becomes 000000.
        type("Verification code", "%06d".format((code + 1) % 1_000_000))
        rule.onNodeWithText("Verify").performClick()
        waitForText("Incorrect verification code.")
        rule.onNodeWithText("Change number").performClick()
        waitForText("Send code")
    }
}
