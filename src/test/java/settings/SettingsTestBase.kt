package settings

import android.app.Application
import android.content.Intent
import android.os.Handler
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
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** A signed-in fan (through the graph's own auth repository) opening settings against the API server replacement. */
abstract class SettingsTestBase {
    companion object {
        lateinit var server: ApiServer

        private val watchdog = Executors.newSingleThreadScheduledExecutor { Thread(it, "wait watchdog").apply { isDaemon = true } }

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

    /**
     * Runs [block], which waits through compose, on the test's thread; should it not end in [ms] of real time, a task
     * posted to the main looper fails it. Compose's own waiting (waitForIdle, under every node fetch and click) spins
     * for good, running only the main looper, when the window it waits on a frame of goes meanwhile: an activity
     * recreated from another thread (a night mode change) leaves its frame's post on the gone view.
     */
    private fun <T> guarded(what: String, ms: Long, block: () -> T): T {
        val over = AtomicBoolean()
        val stuck = watchdog.schedule({ Handler(Looper.getMainLooper()).post { check(over.get()) { "Still waiting for $what after $ms ms: compose's own wait never returned" } } }, ms, TimeUnit.MILLISECONDS)
        try {
            return block()
        } finally {
            over.set(true)
            stuck.cancel(false)
        }
    }

    /** Runs the main looper until [done], failing with [what] after [ms] of real time. */
    fun until(what: String, ms: Long = 30_000, done: () -> Boolean) = guarded(what, 2 * ms) {
        compose.waitUntil(what, ms) { shadowOf(Looper.getMainLooper()).idle(); done() }
    }

    /** Waits (running the main looper) until [text] is on screen, then taps its last node (a row or button, not the title above it). */
    fun tap(text: String) {
        waitFor(text)
        // Rows below the fold are scrolled to first; a dialog's buttons have nothing to scroll.
        guarded("a tap on \"$text\"", 60_000) { compose.onAllNodes(hasText(text)).let { it[it.fetchSemanticsNodes().size - 1] }.apply { runCatching { performScrollTo() } }.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun waitFor(text: String, substring: Boolean = false) = until("\"$text\" on screen") { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    /** Waits (running the main looper) until a node matches [matcher], and returns it. */
    fun waitForNode(matcher: SemanticsMatcher): SemanticsNodeInteraction {
        until("a node ${matcher.description}") { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        return compose.onAllNodes(matcher)[0]
    }

    /** Waits until the app starts an activity and returns its intent. */
    fun nextStarted(): Intent {
        until("an activity started") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }
}
