package start

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.fan.R
import com.mimeza.fromm.fan.ui.splash.SplashActivity
import com.mimeza.fromm.feature.fan.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/**
 * The start: FanApplication builds the graph, SplashActivity asks for privacy consent, then config
 * and auto-login against the API server replacement; with no stored session it opens sign-in.
 * Also the README's start command: it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("api.baseUrl", ApiServer(0).start().baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun clearServer() {
            System.clearProperty("api.baseUrl")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(name: String) {
        println("== $name\n" + compose.onRoot(useUnmergedTree = true).printToString())
    }

    @Test
    fun consentThenSplashOpensSignIn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ActivityScenario.launch(SplashActivity::class.java).use {
            show("privacy")
            compose.onNodeWithText(app.getString(R.string.agree)).performClick()
            // The view model answers on a worker thread; the wait lets the main looper run its effects.
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(app).peekNextStartedActivity() != null }
            show("splash")
            assertEquals(AuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        }
    }
}
