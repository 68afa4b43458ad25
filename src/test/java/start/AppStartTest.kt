/*
 * Drives the app's launch against a local API server that is started once for the whole class and
 * handed to the app through a system property. Each test agrees to the splash's privacy dialog,
 * then polls while idling the main looper until the app starts its next activity or shows a
 * screen, and checks the result. One test changes the server's config and puts it back in a
 * finally block. show prints a screen's unmerged semantics tree, and savePng draws that same tree
 * into an image file.
 */
package start

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The start: FanApplication builds the graph, SplashActivity asks for privacy consent, then config
 * and auto-login against the API server replacement; with no stored session it opens sign-in.
 * Also the README's start command: it prints what each screen shows and saves the first screen as
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Port 0 lets the system pick a free port. The server starts when the companion is first
     * initialised, and the one user added here is the account the logged-in test signs in with.
     */
    companion object {
        private val server = ApiServer(0).start().apply { addUser("fan@example.com", "secret1") }

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The property is set before any test launches an activity. Clearing it in the
            // after-class step keeps the URL from leaking into later test classes that run in the
            // same JVM.
            System.setProperty("api.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun clearServer() {
            System.clearProperty("api.baseUrl")
            server.stop()
        }
    }

    /**
     * An empty compose rule launches nothing itself. Its finders search whatever compose content
     * the activities launched through ActivityScenario are showing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Uses the unmerged tree so that every node's own text and actions are printed, not merged
     * groups. The output goes under a heading that names the screen.
     */
    private fun show(name: String) {
        println("== $name\n" + compose.onRoot(useUnmergedTree = true).printToString())
    }

    /**
     * Robolectric's native graphics can't load SDK 35's system fonts here (robolectric#9039), so the
     * PNG is drawn from the screen's semantics: each node's bounds, clickable nodes shaded, and its text.
     */
    private fun savePng(file: File) {
        // The root's size sets the image's pixel dimensions. The bounds used below are in root
        // coordinates, so they map onto the image with no offset.
        val root = compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()
        val image = BufferedImage(root.size.width, root.size.height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        g.color = Color.WHITE
        g.fillRect(0, 0, image.width, image.height)
        // This is a depth-first walk that draws a parent before its children, so a child's shading
        // and text sit on top of its parent's. Bounds are truncated to whole pixels.
        fun draw(node: SemanticsNode) {
            val b = node.boundsInRoot
            val x = b.left.toInt(); val y = b.top.toInt(); val w = b.width.toInt(); val h = b.height.toInt()
            // A node with a click action gets a filled background before its outline is drawn.
            if (node.config.getOrNull(SemanticsActions.OnClick) != null) {
                g.color = Color(0xDD, 0xE8, 0xF8); g.fillRect(x, y, w, h)
            }
            g.color = Color.LIGHT_GRAY; g.drawRect(x, y, w, h)
            // The node's text list and any editable text are joined with spaces. A node with
            // neither draws only its outline.
            val text = (node.config.getOrNull(SemanticsProperties.Text).orEmpty() +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText))).joinToString(" ")
            if (text.isNotEmpty()) {
                g.color = Color.BLACK
                // The baseline sits at y + (h + ascent) / 2, which centres the ascent vertically
                // in the node. For example, a node 40 px tall at y = 100 with an ascent of 12 gets
                // its baseline at 126.
                g.drawString(text, x + 2, y + (h + g.fontMetrics.ascent) / 2)
            }
            node.children.forEach(::draw)
        }
        draw(root)
        ImageIO.write(image, "png", file)
    }

    @Test
    fun consentThenSplashOpensSignIn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The scenario block returns the started intent. This means the splash scenario is closed
        // before sign-in is launched from that intent.
        val signIn = ActivityScenario.launch(SplashActivity::class.java).use {
            show("privacy")
            compose.onNodeWithText(app.getString(R.string.agree)).performClick()
            // The view model answers on a worker thread; the wait lets the main looper run its effects.
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(app).peekNextStartedActivity() != null }
            show("splash")
            // Popping the intent leaves the queue empty for later checks. The peek inside the wait
            // did not consume it.
            shadowOf(app).nextStartedActivity
        }
        assertEquals(AuthActivity::class.java.name, signIn.component?.className)
        // Launching with the captured intent starts sign-in with whatever extras the splash put on
        // it.
        ActivityScenario.launch<AuthActivity>(signIn).use {
            show("first screen")
            savePng(File("target/start-screen.png"))
        }
    }

    @Test
    fun loggedInSplashOpensHome() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        // A fan who signed in before: the graph's own auth repository stores the tokens.
        val auth = (app.generatedComponent() as AppComponent).authRepositoryProvider.get() as AuthRepository
        // runBlocking makes the login, and the storing of its tokens, finish before the splash is
        // launched.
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
        // This raises the forced version on the shared server. The test expects the app to count
        // as older than this version and to stop on the splash's update sheet.
        server.config["fanForceUpdateVersion"] = mapOf("version" to "9.0.0")
        try {
            ActivityScenario.launch(SplashActivity::class.java).use {
                compose.onNodeWithText(app.getString(R.string.agree)).performClick()
                // Here the wait ends when the update sheet's title appears, not when an activity
                // starts.
                compose.waitUntil(30_000) {
                    shadowOf(Looper.getMainLooper()).idle()
                    compose.onAllNodes(hasText(app.getString(R.string.splash_bottom_sheet_title))).fetchSemanticsNodes().isNotEmpty()
                }
                // No activity may have been started by the time the sheet shows.
                assertNull(shadowOf(app).peekNextStartedActivity())
                // The first commit's forced-update dialog: its confirm opens the store.
                compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
                compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(app).peekNextStartedActivity() != null }
                // Only the action of the store intent is checked; its target is not asserted.
                assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
            }
        } finally {
            // The value is restored even when an assertion fails. Every test in the class shares
            // this server, and the other tests expect to get past the splash.
            server.config["fanForceUpdateVersion"] = mapOf("version" to "1.0.0")
        }
    }
}
