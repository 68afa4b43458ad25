/*
 * Drives the live set-up's error path end to end on Robolectric. A host launches LiveActivity with
 * a create request the test server's audience rules cannot satisfy. The test waits for the error
 * text, presses Confirm, and then checks three things: the activity finishes, and the server holds
 * no room.
 */
package live

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.feature.live.LiveActivity
import com.mimeza.fromm.feature.live.LiveServer
import kotlinx.coroutines.test.StandardTestDispatcher
import live.room.model.FromCreate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live set-up's error path: a host whose audience can't be reached gets the set-up screen's error dialog, whose OK leaves to pick again. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LiveSetUpTest {
    /**
     * Created with each test instance, which JUnit makes anew per test, so every test gets a fresh
     * server.
     */
    private val live = LiveServer()

    /**
     * Runs before the activity is built, so the api.baseUrl property already names this server
     * when the app first reads it.
     */
    @Before
    fun pointAtServer() { System.setProperty("api.baseUrl", live.server.baseUrl()) }

    /**
     * Clears the property as well as stopping the server, so no later test inherits an address
     * that no longer answers.
     */
    @After
    fun stopServer() { live.server.stop(); System.clearProperty("api.baseUrl") }

    /**
     * An empty rule, because Robolectric launches the activity rather than the rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    /**
     * Idles the main looper on every poll so that posted work and coroutines run; fails after 30
     * seconds.
     */
    private fun await(condition: () -> Boolean) = compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    @Test
    fun anAudienceTheHostHasNotShowsTheErrorDialogAndLeaves() {
        LiveGraph(live, LiveServer.HOST)
        // Grants both permissions before the activity exists, so set-up gets past its permission
        // check to the audience check.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Members only, and the host has no membership: no target can be chosen.
        val intent = Intent(ApplicationProvider.getApplicationContext(), LiveActivity::class.java)
            .putExtra("live_param", FromCreate("channel-1", "", "Arti", false, false, arrayListOf("membership"), null))
        val activity = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().get()
        await { compose.onAllNodes(hasText("The live could not be set up for this audience.")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Confirm").performClick()
        await { activity.isFinishing }
        // The refused audience created nothing on the server.
        assertTrue(live.server.liveRooms.isEmpty())
    }
}
