package live

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.domain.live.models.LiveState
import com.mimeza.fromm.feature.live.LiveActivity
import com.mimeza.fromm.feature.live.LiveServer
import com.mimeza.fromm.feature.live.screen.setup.SetUpViewModel
import com.mimeza.fromm.feature.live.utils.BroadcastHandler
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import live.room.model.FromCreate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastIntent
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastViewModel
import com.mimeza.fromm.domain.live.models.VideoQualityOption
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.chat.ChatServer

/** From the host's broadcast screen: the host creates a room in set-up, goes live, mutes, reports and blocks a fan, freezes the chat, goes to the background, and ends the live; the participant limit dialog's cancel leaves, and the screen starting again restores the chat it missed. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LiveBroadcastTest {
    private val live = LiveServer()

    @Before
    fun pointAtServer() { System.setProperty("api.baseUrl", live.server.baseUrl()) }

    @After
    fun stopServer() { live.server.stop(); System.clearProperty("api.baseUrl") }

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun message(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun await(condition: () -> Boolean) = compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /** The host opens LiveActivity to create a live: set-up renames it and creates the room, whose broadcast screen offers to go live. */
    private fun openBroadcast(): ActivityController<LiveActivity> {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val intent = Intent(ApplicationProvider.getApplicationContext(), LiveActivity::class.java)
            .putExtra("live_param", FromCreate("channel-1", "", "Arti", false, false, arrayListOf("channel"), null))
        val controller = Robolectric.buildActivity(LiveActivity::class.java, intent).setup()
        val setUp = ViewModelProvider(controller.get())[SetUpViewModel::class.java]
        await { setUp.state.value.targets.isNotEmpty() }
        // The set-up screen: the host renames the live and creates it; the made room leads to the
        // broadcast screen, which launches it; going live publishes it.
        compose.onNodeWithText(setUp.state.value.liveTitle).performClick()
        await { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("Evening live")
        await { setUp.state.value.editedLiveTitle == "Evening live" }
        compose.onNodeWithText("Done").performClick()
        await { shows("Evening live") && compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Start").performClick()
        await { shows("Go live") }
        return controller
    }

    @Test
    fun theHostGoesLiveModeratesTheChatAndEndsTheLive() {
        val graph = LiveGraph(live, LiveServer.HOST)
        val activity = openBroadcast().get()
        compose.onNodeWithText("Go live").performClick()
        await { shows("End live") }
        val room = live.server.liveRooms.values.single()
        val handler = graph.component.broadcastHandlerProvider.get() as BroadcastHandler
        assertEquals("START", room.publishType)
        assertEquals("Evening live", room.title)
        // The stream is published to the room's RTMP address, at the server's ingest, with the profile's size.
        assertTrue(handler.isStreaming)
        assertEquals(setOf("live/${room.id}/alive"), live.server.rtmp.live.keys)
        await { live.server.rtmp.live.values.single()["height"] != null }
        assertEquals(LiveState.ONGOING, runBlocking { graph.liveChat.getLiveState() })

        // A fan opens the room and chats; the host mutes, then blocks them from their message, and deletes it.
        live.server.liveTargets[LiveServer.OTHER] = setOf("channel")
        runBlocking { live.liveRepository(LiveServer.OTHER).getLiveRoom("channel-1" to room.id, false) }
        val fanId = live.server.liveUserId(LiveServer.OTHER)
        ChatServer.enter(room.id, fanId) {}
        // Messages sent back to back reach the host's chat, every one in the order sent; the chat
        // follows them: the last of more than the list can show is on screen.
        val broadcast = ViewModelProvider(activity)[BroadcastViewModel::class.java]
        (1..20).forEach { ChatServer.send(room.id, fanId, "other", "line $it") }
        await { message("line 20") }
        assertEquals((1..20).map { "line $it" }, broadcast.state.value.messages.map { it.content })
        ChatServer.send(room.id, fanId, "other", "spam")
        await { message("spam") }
        compose.onNodeWithText("spam").performTouchInput { longClick() }
        await { shows("Mute") }
        compose.onNodeWithText("Mute").performClick()
        await { room.chat.remainingMute(fanId) > 0 }
        compose.onNodeWithText("spam").performTouchInput { longClick() }
        await { shows("Block") }
        compose.onNodeWithText("Block").performClick()
        await { fanId in room.chat.banned }
        // Reporting asks first: the first commit's handleBroadcastCommand shows its report dialog.
        compose.onNodeWithText("spam").performTouchInput { longClick() }
        await { shows("Report") }
        compose.onNodeWithText("Report").performClick()
        await { shows("Report message") && compose.onAllNodes(hasText("Report")).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Report").performClick()
        await { room.reports.isNotEmpty() }
        assertEquals("spam", room.reports.single()["message"])
        compose.onNodeWithText("spam").performTouchInput { longClick() }
        await { shows("Delete") }
        compose.onNodeWithText("Delete").performClick()
        await { !message("spam") }
        assertTrue(room.chat.messages.none { it.text == "spam" })
        compose.onNodeWithText("Freeze chat").performClick()
        await { shows("Unfreeze chat") }
        assertEquals(true, room.chat.frozen)

        // The host's options: the microphone goes off, and the video quality drops to low.
        compose.onNodeWithText("Mic off").performClick()
        await { !broadcast.state.value.mediaOption.micOn }
        compose.onNodeWithText("Video quality").performClick()
        await { shows("Low") }
        compose.onNodeWithText("Low").performClick()
        await { broadcast.state.value.videoQualityOption == VideoQualityOption.LOW }

        // The app going to the background turns the camera and the microphone off (the first
        // commit's InitEventSender; the process lifecycle is driven here, as no launcher starts it).
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        await { !broadcast.state.value.mediaOption.cameraOn }

        compose.onNodeWithText("End live").performClick()
        await { room.ended }
        assertFalse(handler.isStreaming)
        await { live.server.rtmp.live.isEmpty() }
    }

    @Test
    fun theParticipantLimitDialogsCancelLeavesTheBroadcast() {
        LiveGraph(live, LiveServer.HOST)
        val activity = openBroadcast().get()
        // Nothing on the screen asks for the dialog, so its request goes to the view model here.
        ViewModelProvider(activity)[BroadcastViewModel::class.java].sendIntent(BroadcastIntent.ChatMessageComposables)
        await { shows("Live is full") }
        compose.onNodeWithText("Leave").performClick()
        await { activity.isFinishing }
    }

    @Test
    fun theBroadcastStartingAgainRestoresTheMessagesItMissed() {
        LiveGraph(live, LiveServer.HOST)
        val controller = openBroadcast()
        compose.onNodeWithText("Go live").performClick()
        await { shows("End live") }
        val room = live.server.liveRooms.values.single()
        val fanId = live.server.liveUserId(LiveServer.OTHER)
        ChatServer.enter(room.id, fanId) {}
        ChatServer.send(room.id, fanId, "other", "hello")
        val again = ChatServer.send(room.id, fanId, "other", "again")
        await { message("again") }
        // While the screen is stopped the chat holds a message that never reached the host.
        controller.pause().stop()
        ChatServer.channel(room.id).messages += ChatServer.Message(again.messageId + 1, room.id, fanId, "other", "missed", again.createdAt + 1)
        controller.restart().resume()
        await { message("missed") }
        // The restored messages merge with those shown: none shows twice.
        assertEquals(1, compose.onAllNodes(hasText("again")).fetchSemanticsNodes().size)
    }
}
