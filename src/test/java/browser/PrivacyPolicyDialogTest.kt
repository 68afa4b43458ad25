/*
 * Renders PrivacyPolicyDialog on its own with callbacks that record which was called, and checks
 * that its title shows and that pressing Agree calls only onAgree.
 */
package browser

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.mimeza.fromm.fan.ui.splash.PrivacyPolicyDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start's privacy policy dialog: "Agree" calls back to the splash, "Disagree" does not agree. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyDialogTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun agreeCallsBack() {
        // Records every callback in order, so an extra or a wrong call changes the list.
        val calls = mutableListOf<String>()
        compose.setContent { PrivacyPolicyDialog(onAgree = { calls += "agree" }, onDisagree = { calls += "disagree" }) }
        compose.onNodeWithText("Privacy policy").assertExists()
        compose.onNodeWithText("Agree").performClick()
        assertEquals(listOf("agree"), calls)
    }
}
