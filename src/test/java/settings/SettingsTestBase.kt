package settings

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.LoginType
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.feature.fan.settings.SettingsActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** A signed-in fan (through the graph's own auth repository) opening settings against the API server replacement. */
abstract class SettingsTestBase {
    companion object {
        lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApiServer(0).start().apply { addUser("fan@example.com", "secret1") }
            System.setProperty("api.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty("api.baseUrl")
            server.stop()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    val app: Application get() = ApplicationProvider.getApplicationContext()
    val component get() = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    val auth get() = component.authRepositoryProvider.get() as AuthRepository

    fun signIn() = runBlocking { auth.login(LoginType.PASSWORD, "fan@example.com", "secret1", "") }

    fun openSettings(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    fun text(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** Waits (running the main looper) until [text] is on screen, then taps its last node (a row or button, not the title above it). */
    fun tap(text: String) {
        waitFor(text)
        // Rows below the fold are scrolled to first; a dialog's buttons have nothing to scroll.
        compose.onAllNodes(hasText(text)).let { it[it.fetchSemanticsNodes().size - 1] }.apply { runCatching { performScrollTo() } }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun waitFor(text: String, substring: Boolean = false) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits (running the main looper) until a node matches [matcher], and returns it. */
    fun waitForNode(matcher: SemanticsMatcher): SemanticsNodeInteraction {
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        }
        return compose.onAllNodes(matcher)[0]
    }

    /** Waits until the app starts an activity and returns its intent. */
    fun nextStarted(): Intent {
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }
}
