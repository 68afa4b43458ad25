/*
 * Runs the email sign-in and password-reset flow against a stub API server under Robolectric. The
 * server starts when the class loads, and the app is pointed at it through a system property
 * before the test. The test drives AuthActivity by waiting for texts and tapping nodes, and reads
 * the mailed codes straight from the server. It then checks that home was started and that the
 * stored token belongs to the account.
 */
package account

import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.R
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.fan.auth.AuthActivity
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/**
 * From AuthActivity as the splash opens it: sign in with email, a wrong password is
 * refused, "forgot password" mails a code, the new password is set and the fan lands on home.
 */
@RunWith(RobolectricTestRunner::class)
class SignInResetTest {
    companion object {
        private const val USER = "fan@example.com"
        /**
         * Started once for the whole class, with the account and its old password already
         * registered.
         */
        private val server = ApiServer(0).start().apply { addUser(USER, "secret1") }

        @JvmStatic
        @BeforeClass
        fun pointAtServer() = System.setProperty("api.baseUrl", server.baseUrl()).let { }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Cleared so the property does not outlive this class.
            System.clearProperty("api.baseUrl")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<FanApplication>()

    private fun await(text: Int) = await(app.getString(text))

    private fun await(text: String): SemanticsNodeInteraction {
        // Each poll idles the main looper so posted UI work runs, then checks for a node with
        // exactly this text; after 30 seconds waitUntil throws.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        return compose.onNode(hasText(text))
    }

    private fun clickWhenEnabled(node: SemanticsNodeInteraction) {
        // Polls for up to 10 seconds; runCatching turns a failed enabled assertion into false
        // until the node can be clicked.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); runCatching { node.assertIsEnabled() }.isSuccess }
        node.performClick()
    }

    @Test
    fun wrongPasswordThenResetSignsInToHome() {
        ActivityScenario.launch(AuthActivity::class.java).use {
            // Matched by literal text, not by a string resource.
            compose.onNode(hasText("Sign in")).performClick()
            await(R.string.string_chat_login_email_header_for_login)
            // Typed into the only node that accepts text; onNode fails if two text fields are on
            // screen.
            compose.onNode(hasSetTextAction()).performTextInput(USER)
            // With the keyboard closed the arrow button submits.
            clickWhenEnabled(await(R.string.string_chat_login_email_button_email_title))

            // The button is found before the password is typed and clicked once it becomes
            // enabled.
            val signIn = await(R.string.auth_password_sign_in)
            compose.onNode(hasSetTextAction()).performTextInput("wrongpass1")
            clickWhenEnabled(signIn)
            // The flow goes on only after the wrong-password error text appears.
            await(R.string.auth_password_sign_in_error_wrong)

            await(R.string.auth_password_forgot).performClick()
            // Waits until the server has recorded a code for this user under the argument 2, so
            // the next steps can read it.
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.verifyCode(USER, 2) != null }
            // The code page's title carries a trailing asterisk, which must be part of the match.
            await(app.getString(R.string.string_verify_email_code_title) + "*")
            // Non-null here because the wait above only ends once the code exists.
            compose.onNode(hasSetTextAction()).performTextInput(server.verifyCode(USER, 2)!!)

            val reset = await(R.string.auth_password_reset)
            compose.onNode(hasSetTextAction()).performTextInput("newpass12")
            clickWhenEnabled(reset)
            // Drains the activities started so far; nextStartedActivity returns null when none are
            // left, which ends the sequence. Each call consumes one intent.
            compose.waitUntil(30_000) {
                shadowOf(Looper.getMainLooper()).idle()
                generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == FanHomeActivity::class.java.name }
            }
        }
        // Reads the access token the app stored, through its generated component.
        val token = ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).getAccessToken()
        // The server maps the bearer header back to its account, so this proves the stored token
        // is the one issued to this user.
        assertEquals(USER, server.userOf("Bearer $token"))
    }
}
