/*
 * Drives a full sign-up from AuthActivity against a stub API server. The server is empty at first,
 * so the account is created by the flow itself. The test ticks the terms and enters the email and
 * the mailed code. It then sets a password and enters a phone number, waiting on texts between
 * steps. It checks the server's marketing record twice: false right after sign-up, then true with
 * the phone number once home has started.
 */
package account

import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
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
 * Sign-up from AuthActivity: the first commit's terms page (all but marketing agreed, which sign-up stores), email, mailed
 * code, password, then the phone number with marketing consent, the welcome screen and home.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    companion object {
        private const val USER = "new@example.com"
        /**
         * No account is registered beforehand.
         */
        private val server = ApiServer(0).start()

        @JvmStatic
        @BeforeClass
        fun pointAtServer() = System.setProperty("api.baseUrl", server.baseUrl()).let { }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Removed after the class so the property does not linger.
            System.clearProperty("api.baseUrl")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<FanApplication>()

    private fun await(text: String): SemanticsNodeInteraction {
        // Idles the main looper on each poll until a node with this exact text exists, for up to
        // 30 seconds; the returned node must then be unique.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        return compose.onNode(hasText(text))
    }

    private fun await(text: Int) = await(app.getString(text))

    private fun clickWhenEnabled(node: SemanticsNodeInteraction) {
        // Waits for up to 10 seconds for the node to become enabled before clicking it.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); runCatching { node.assertIsEnabled() }.isSuccess }
        node.performClick()
    }

    @Test
    fun termsEmailCodePasswordPhoneWelcomeHome() {
        ActivityScenario.launch(AuthActivity::class.java).use {
            // The entry text is matched literally.
            await("Sign up").performClick()
            await(R.string.terms_agree_all)
            // The first toggleable node is the agree-all item.
            compose.onAllNodes(isToggleable()).onFirst().performClick()
            // All agreed, then the optional marketing item (the last) unticked again.
            compose.onAllNodes(isToggleable()).onLast().performClick()
            // The OK button is clicked only once it becomes enabled.
            clickWhenEnabled(await(R.string.ok_button))

            // The sign-up variant of the email header confirms the terms step has passed.
            await(R.string.string_chat_login_email_header_for_signup)
            compose.onNode(hasSetTextAction()).performTextInput(USER)
            // With the keyboard closed the arrow button submits.
            clickWhenEnabled(await(R.string.string_chat_login_email_button_email_title))

            // Waits until the server holds this user's mailed code, called here without the second
            // argument the reset test uses.
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.verifyCode(USER) != null }
            await(app.getString(R.string.string_verify_email_code_title) + "*")
            // Non-null because the wait above ends only once the code exists.
            compose.onNode(hasSetTextAction()).performTextInput(server.verifyCode(USER)!!)

            // Found before typing; clicked once enabled.
            val signUp = await(R.string.auth_password_sign_up)
            compose.onNode(hasSetTextAction()).performTextInput("pass1234")
            clickWhenEnabled(signUp)

            // The next button is looked up by a raw resource id and clicked after the phone number
            // is typed.
            val next = await(app.getString(2131952949))
            // Sign-up has stored the terms page's answer: no marketing.
            assertEquals(false, server.marketing[USER]!!["isMarketingAgree"])
            // Goes into the phone step's single text field.
            compose.onNode(hasSetTextAction()).performTextInput("01012345678")
            clickWhenEnabled(next)

            // The welcome's button reads like the phone step's: wait until the phone step has gone.
            compose.waitUntil(30_000) {
                shadowOf(Looper.getMainLooper()).idle()
                // Both must hold: the server has a marketing record for the user, and no text
                // field is left on screen.
                server.marketing[USER] != null && compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty()
            }
            // Clicking the welcome button is what leads on to home.
            clickWhenEnabled(await(R.string.string_chat_login_email_button_submit_title))
            compose.waitUntil(30_000) {
                shadowOf(Looper.getMainLooper()).idle()
                // Consumes started-activity intents until home appears or none remain, polling for
                // up to 30 seconds.
                generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == FanHomeActivity::class.java.name }
            }
        }
        val token = ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).getAccessToken()
        // The stored token must map back to the new account on the server.
        assertEquals(USER, server.userOf("Bearer $token"))
        assertEquals("01012345678", server.marketing[USER]!!["phoneNumber"])
        // The phone step flips the consent that sign-up stored as false.
        assertEquals(true, server.marketing[USER]!!["isMarketingAgree"])
    }
}
