/*
 * Opens LiveActivity as FAN against a LiveServer shared by the class and checks what the access
 * screen shows when entry is refused. One test runs two cases in order on the same room. First,
 * FAN's live targets are emptied, so the room made for "channel" is refused as restricted. Then
 * the targets are restored and FAN is banned in the chat stub, so the second refusal comes from
 * the ban.
 */
package live

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.feature.live.LiveActivity
import com.mimeza.fromm.feature.live.LiveServer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import live.room.model.FromJoin
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.chat.ChatServer

/** Refusals to join a live room say why, on LiveActivity's access screen (the first commit's AccessScreen): a room for other targets names them, and a banned fan gets the ban's guide, whose close button leaves. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LiveAccessGuideTest {
    companion object {
        /**
         * One server for every test in the class, created when the companion loads, so it exists
         * before pointAtServer runs.
         */
        private val live = LiveServer()

        @JvmStatic @BeforeClass
        fun pointAtServer() { System.setProperty("api.baseUrl", live.server.baseUrl()) }

        @JvmStatic @AfterClass
        fun stopServer() { live.server.stop(); System.clearProperty("api.baseUrl") }
    }

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    /**
     * Polls for up to 30 seconds. Each pass idles the main looper first, so posted UI work can
     * land before checking for any node whose text contains the given text.
     */
    private fun await(text: String) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * setup() creates, starts and resumes LiveActivity with a FromJoin param for channel-1 from
     * "home"; the last argument is left empty.
     */
    private fun open(roomId: String) = Robolectric.buildActivity(LiveActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), LiveActivity::class.java)
        .putExtra("live_param", FromJoin("channel-1", "home", roomId, ""))).setup().get()

    @Test
    fun aRestrictedRoomAndABanSayWhy() {
        // Only the sign-in side effect is needed, so the instance is not kept.
        LiveGraph(live, LiveServer.FAN)
        val roomId = runBlocking { live.liveRepository(LiveServer.HOST).createLiveRoom("channel-1", "Hello", listOf("channel"), null).roomInfo.roomId }
        // Emptying FAN's targets after the room exists but before opening it is what makes the
        // access check refuse with the restricted message.
        live.server.liveTargets[LiveServer.FAN] = emptySet()
        open(roomId)
        await("Restricted live")
        await("Fans")

        // Restoring the targets leaves the ban on the next line as the only refusal, on the same
        // room.
        live.server.liveTargets[LiveServer.FAN] = setOf("channel")
        ChatServer.ban(roomId, live.server.liveUserId(LiveServer.FAN))
        val activity = open(roomId)
        await("You were blocked from this live")
        // The guide's close button (beside the first room's dialog, still open) leaves the live.
        compose.onNode(hasClickAction() and !hasText("OK")).performClick()
        // isFinishing is polled with the looper idled on each pass, since the close runs through
        // posted work.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); activity.isFinishing }
    }
}
