/*
 * Checks the long-press menu on another user's chat message in the fan's playback screen. A shared
 * helper signs in FAN, has HOST create a room and mark it broadcasting, and opens LiveActivity on
 * it. OTHER then enters and sends "spam", and the helper long-presses that message until "Report"
 * shows. One test first makes FAN a super manager of the room and expects Delete and Block. The
 * other leaves FAN a plain viewer, expects neither, and uses Report. The server and api.baseUrl
 * are set up and torn down around each test.
 */
package live

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.domain.live.models.PublishType
import com.mimeza.fromm.feature.live.LiveActivity
import com.mimeza.fromm.feature.live.LiveServer
import com.mimeza.fromm.feature.live.screen.playback.PlaybackViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import live.room.model.FromJoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.chat.ChatServer
import stubs.server.ApiServer

/** Moderation from the fan's playback screen: a long press on another fan's message opens the menu the viewer's level allows. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LivePlaybackModerateTest {
    // A server each, as the host may hold one open room only.
    private val live = LiveServer()

    @Before
    fun pointAtServer() { System.setProperty("api.baseUrl", live.server.baseUrl()) }

    @After
    fun stopServer() { live.server.stop(); System.clearProperty("api.baseUrl") }

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    /**
     * Substring match, for labels embedded in longer texts.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Exact text match, so "spam" does not match "spam again".
     */
    private fun message(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Idles the main looper before each check, so posted UI and view model work has run.
     */
    private fun await(condition: () -> Boolean) = compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /** FAN watches a room on air (as a super manager if [superManager]) where OTHER has said "spam"; gives the room. */
    private fun watchWithSpam(superManager: Boolean): ApiServer.LiveRoom {
        LiveGraph(live, LiveServer.FAN)
        // FAN needs "channel" in its targets to watch, and OTHER needs it to open the room.
        listOf(LiveServer.FAN, LiveServer.OTHER).forEach { live.server.liveTargets[it] = setOf("channel") }
        val host = live.liveRepository(LiveServer.HOST)
        val roomId = runBlocking { host.createLiveRoom("channel-1", "Hello", listOf("channel"), null).roomInfo.roomId }
        // Only HOST's repository tells the server the broadcast started; no broadcast screen is
        // opened.
        runBlocking { host.notifyBroadcasting("channel-1", roomId, PublishType.START) }
        val room = live.server.liveRooms.getValue(roomId)
        // Set before LiveActivity opens, so it is in place when the fan's screen first loads the
        // room.
        if (superManager) room.superManagers += LiveServer.FAN
        val intent = Intent(ApplicationProvider.getApplicationContext(), LiveActivity::class.java)
            .putExtra("live_param", FromJoin("channel-1", "home", roomId, ""))
        val activity = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().get()
        val playback = ViewModelProvider(activity)[PlaybackViewModel::class.java]
        // Waits until the access screen has handed off to playback and the playback state holds
        // this room.
        await { playback.state.value.liveRoom.roomInfo.roomId == roomId }
        // OTHER opens the room and chats in it.
        runBlocking { live.liveRepository(LiveServer.OTHER).getLiveRoom("channel-1" to roomId, false) }
        val otherId = live.server.liveUserId(LiveServer.OTHER)
        // OTHER enters the stub chat directly, without any screen.
        ChatServer.enter(roomId, otherId) {}
        ChatServer.send(roomId, otherId, "other", "spam")
        await { message("spam") }
        // The screen's tap area merges the chat's texts: the row itself is pressed.
        compose.onNodeWithText("spam", useUnmergedTree = true).performTouchInput { longClick() }
        await { shows("Report") }
        return room
    }

    @Test
    fun aSuperManagerDeletesAFansMessageAndBlocksTheFan() {
        val room = watchWithSpam(superManager = true)
        // Checked once, without waiting, because the menu is already up after the helper's await
        // on Report.
        assertTrue(shows("Delete") && shows("Block"))
        compose.onNodeWithText("Delete").performClick()
        await { !message("spam") }
        assertTrue(room.chat.messages.none { it.text == "spam" })

        // A new message is needed, since the first one is gone and the menu opens from a message
        // row.
        ChatServer.send(room.id, live.server.liveUserId(LiveServer.OTHER), "other", "spam again")
        await { message("spam again") }
        compose.onNodeWithText("spam again", useUnmergedTree = true).performTouchInput { longClick() }
        await { shows("Block") }
        compose.onNodeWithText("Block").performClick()
        // The ban is checked on the stub's chat first; only then is the menu's Block entry
        // expected to disappear.
        await { live.server.liveUserId(LiveServer.OTHER) in room.chat.banned }
        await { !shows("Block") }
    }

    @Test
    fun aFanMayOnlyReportAnotherFansMessage() {
        val room = watchWithSpam(superManager = false)
        // The same instant check: both entries must be absent for a plain viewer.
        assertFalse(shows("Delete") || shows("Block"))
        compose.onNodeWithText("Report").performClick()
        // room.reports lives on the server's room and fills once the report request lands.
        await { room.reports.isNotEmpty() }
        assertEquals("spam", room.reports.single()["message"])
    }
}
