package live

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.domain.live.models.PublishType
import com.mimeza.fromm.domain.live.usecases.FreezeChatParam
import com.mimeza.fromm.domain.live.usecases.FreezeChatUseCase
import com.mimeza.fromm.feature.live.LiveActivity
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.live.LiveServer
import com.mimeza.fromm.feature.live.screen.playback.OnLaunch
import com.mimeza.fromm.feature.live.screen.playback.Play
import com.mimeza.fromm.feature.live.screen.playback.PlaybackViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import live.room.model.FromJoin
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.chat.ChatServer
import org.robolectric.Shadows.shadowOf

/** Live playback as the app runs it: a fan joins a room on air from LiveActivity, and its playback screen (the first commit's PlaybackScreen) sends a chat message and a like to the room's chat. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LivePlaybackTest {
    // A server each, as the host may hold one open room only.
    private val live = LiveServer()

    @Before
    fun pointAtServer() { System.setProperty("api.baseUrl", live.server.baseUrl()) }

    @After
    fun stopServer() { screen?.destroy(); live.server.stop(); System.clearProperty("api.baseUrl") }

    // The test's screen, destroyed after it: its activity leaves the picture-in-picture manager to the next.
    private var screen: ActivityController<LiveActivity>? = null

    // The access screen navigates from its effects: a standard test dispatcher brings them back to the main thread.
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun await(condition: () -> Boolean) = compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /** The fan joins the host's room on air from LiveActivity; gives the activity's controller, the playback view model and the room id. */
    private fun watch(): Triple<ActivityController<LiveActivity>, PlaybackViewModel, String> {
        LiveGraph(live, LiveServer.FAN)
        live.server.liveTargets[LiveServer.FAN] = setOf("channel")
        live.server.liveChatPolicy["forbiddenWords"] = listOf("badword")
        val host = live.liveRepository(LiveServer.HOST)
        val roomId = runBlocking { host.createLiveRoom("channel-1", "Hello", listOf("channel"), null).roomInfo.roomId }
        runBlocking { host.notifyBroadcasting("channel-1", roomId, PublishType.START) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), LiveActivity::class.java)
            .putExtra("live_param", FromJoin("channel-1", "home", roomId, ""))
        val controller = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().also { screen = it }
        val playback = ViewModelProvider(controller.get())[PlaybackViewModel::class.java]
        await { playback.state.value.liveRoom.roomInfo.roomId == roomId }
        return Triple(controller, playback, roomId)
    }

    @Test
    fun aFanChatsAndLikesOnThePlaybackScreen() {
        val (controller, playback, roomId) = watch()
        val activity = controller.get()
        val chat = live.server.liveRooms.getValue(roomId).chat
        // The room's playback URL reached the player through the Play effect; its events come back
        // through PlaybackEventHandler as the player's state.
        fun player() = activity.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_on_air_view)
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); player()?.isPlaying == true }

        fun send(text: String) {
            compose.onNode(hasSetTextAction()).performTextReplacement(text)
            compose.onNodeWithContentDescription("send").performClick()
        }
        // Another fan fills the chat, so that the list scrolls to each new message.
        val otherId = live.server.liveUserId(LiveServer.OTHER)
        ChatServer.enter(roomId, otherId) {}
        repeat(30) { ChatServer.send(roomId, otherId, "other", "line $it") }
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); playback.state.value.messages.size == 30 }
        // The screen's effect listeners, each a family of the view model's effects.
        val listeners = playback.effects.subscriptionCount.value
        send("hi")
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); chat.messages.size == 31 && compose.onAllNodes(hasText("hi")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("hi", chat.messages.last().text)
        // The fan's own message is shown once: the chat does not send it back to its sender.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, compose.onAllNodes(hasText("hi"), useUnmergedTree = true).fetchSemanticsNodes().size)
        // The list scrolls to the fan's message twice (the scroll request, and the chat list following its
        // last message): the scroll that gives way ends no effect listener.
        assertEquals(listeners, playback.effects.subscriptionCount.value)

        // A forbidden word is named, in its quotes, and the message is not sent.
        send("a badword")
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shows("\"badword\" may not be used") }
        assertEquals("hi", chat.messages.last().text)

        compose.onNodeWithContentDescription("chat heart reaction").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); chat.metaCounters["liked"] == 1 }
        assertEquals(1, playback.state.value.liveMeta.liked)

        // The host freezes the chat: the fan's message fails, and showPlaybackSnackBar says so.
        runBlocking { FreezeChatUseCase(live.liveChat(LiveServer.HOST)).freezeChat(FreezeChatParam("channel-1" to roomId, true)) }
        send("frozen")
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Something went wrong with the live.") }
        assertEquals("hi", chat.messages.last().text)

        // Picture-in-picture: the fan asks for it and the activity enters it; the playback goes on in the small
        // window, and closing it after the activity stopped ends the activity.
        compose.onNodeWithText("PiP").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); activity.isInPictureInPictureMode }
        activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
        // The screen follows the mode (PipChangeObserver): in the small window it shows the player alone.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); playback.state.value.pipMode }
        controller.pause().stop()
        activity.onPictureInPictureModeChanged(false, activity.resources.configuration)
        assertTrue(activity.isFinishing)
    }

    /** The room's chat policy holds a fan to its count of messages in its time: the message past it is refused, not sent. */
    @Test
    fun aMessagePastTheChatPolicysCountIsNotSent() {
        live.server.liveChatPolicy += mapOf("maxSendCount" to 1, "duration" to 600)
        val (_, _, roomId) = watch()
        val chat = live.server.liveRooms.getValue(roomId).chat
        compose.onNode(hasSetTextAction()).performTextReplacement("hi")
        compose.onNodeWithContentDescription("send").performClick()
        await { chat.messages.size == 1 }
        compose.onNode(hasSetTextAction()).performTextReplacement("again")
        compose.onNodeWithContentDescription("send").performClick()
        await { shows("Something went wrong with the live.") }
        assertEquals(listOf("hi"), chat.messages.map { it.text })
    }

    /** The screen launching the room again (made anew over the same view model) still shows each message once. */
    @Test
    fun aSecondLaunchShowsEachMessageOnce() {
        val (_, playback, roomId) = watch()
        val played = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) { playback.effects.first { it is Play } }
        playback.action(OnLaunch("channel-1" to roomId, false))
        await { played.isCompleted }
        val otherId = live.server.liveUserId(LiveServer.OTHER)
        ChatServer.enter(roomId, otherId) {}
        // The new collector subscribes on its own thread: until it has, a message is lost, so a probe goes out each second.
        var lastProbe = 0L
        await {
            if (System.currentTimeMillis() - lastProbe > 1000) lastProbe = System.currentTimeMillis().also { ChatServer.send(roomId, otherId, "other", "ready") }
            playback.state.value.messages.any { it.content == "ready" }
        }
        ChatServer.send(roomId, otherId, "other", "hello")
        await { playback.state.value.messages.any { it.content == "hello" } }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, playback.state.value.messages.count { it.content == "hello" })
    }

    /** A play that comes while the screen is away waits: when the screen is back, the stopped player plays again. */
    @Test
    fun aPlayWhileAwayStartsWhenTheScreenIsBack() {
        val (controller, playback, roomId) = watch()
        fun player() = controller.get().findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_on_air_view)
        await { player()?.isPlaying == true }
        controller.pause().stop()
        // The player stopped while the screen was away, and the room is launched again.
        player()!!.stopPlayback()
        val played = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) { playback.effects.first { it is Play } }
        playback.action(OnLaunch("channel-1" to roomId, false))
        await { played.isCompleted }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player()?.isPlaying == false)
        controller.start()
        await { player()?.isPlaying == true }
    }

    /** The fan's screen follows the host: the chat freezes and unfreezes with the host's, and the screen ends with the live. */
    @Test
    fun theFansScreenFreezesAndEndsWithTheHost() {
        // Sendbird keeps one client per process: the host's is made first, so the fan's screen holds the handlers.
        val hostChat = FreezeChatUseCase(live.liveChat(LiveServer.HOST))
        val (_, playback, roomId) = watch()
        val room = "channel-1" to roomId
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        runBlocking { hostChat.freezeChat(FreezeChatParam(room, true)) }
        await { playback.state.value.isFreezeOn && shows(app.getString(R.string.live_chat_placeholder_frozen)) }
        runBlocking { hostChat.freezeChat(FreezeChatParam(room, false)) }
        await { !playback.state.value.isFreezeOn && shows(app.getString(R.string.live_chat_placeholder)) }
        runBlocking { live.liveRepository(LiveServer.HOST).closeLiveRoom(room) }
        await { playback.state.value.viewType == PlaybackState.ViewType.ENDED && shows(app.getString(R.string.live_playback_ended)) }
    }
}
