/*
 * Launches AuthActivity through Robolectric with no sign-in set up and checks that both intro
 * buttons are shown.
 */
package auth

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.mimeza.fromm.feature.fan.auth.AuthActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Not logged in: AuthActivity starts on the intro screen (sign up / sign in). */
@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {
    /**
     * The empty rule sets no content of its own; it finds whatever the activity built by
     * Robolectric composes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startsOnTheIntroScreen() {
        Robolectric.buildActivity(AuthActivity::class.java).setup()
        compose.onNodeWithText("Sign up").assertExists()
        compose.onNodeWithText("Sign in").assertExists()
    }
}
