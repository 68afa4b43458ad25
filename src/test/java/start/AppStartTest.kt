package start

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.LoginType
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.fan.R
import com.mimeza.fromm.fan.ui.splash.SplashActivity
import com.mimeza.fromm.feature.fan.auth.AuthActivity
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
        private val server = ApiServer(0).start().apply { addUser("fan@example.com", "secret1") }

        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("api.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun clearServer() {
            System.clearProperty("api.baseUrl")
            server.stop()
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

    @Test
    fun loggedInSplashOpensHome() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        // A fan who signed in before: the graph's own auth repository stores the tokens.
        val auth = (app.generatedComponent() as AppComponent).authRepositoryProvider.get() as AuthRepository
        runBlocking { auth.login(LoginType.PASSWORD, "fan@example.com", "secret1", "") }
        ActivityScenario.launch(SplashActivity::class.java).use {
            compose.onNodeWithText(app.getString(R.string.agree)).performClick()
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(FanHomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun olderThanForcedVersionAsksToUpdate() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        server.config["fanForceUpdateVersion"] = mapOf("version" to "9.0.0")
        try {
            ActivityScenario.launch(SplashActivity::class.java).use {
                compose.onNodeWithText(app.getString(R.string.agree)).performClick()
                compose.waitUntil(30_000) {
                    shadowOf(Looper.getMainLooper()).idle()
                    compose.onAllNodes(hasText(app.getString(R.string.update))).fetchSemanticsNodes().isNotEmpty()
                }
                assertNull(shadowOf(app).peekNextStartedActivity())
            }
        } finally {
            server.config["fanForceUpdateVersion"] = mapOf("version" to "1.0.0")
        }
    }
}
