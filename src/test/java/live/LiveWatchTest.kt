package live

import com.mimeza.fromm.domain.live.models.LiveState
import com.mimeza.fromm.domain.live.models.PublishType
import com.mimeza.fromm.domain.live.usecases.ChannelRoomParam
import com.mimeza.fromm.domain.live.usecases.CountParam
import com.mimeza.fromm.domain.live.usecases.IncreaseLikedUseCase
import com.mimeza.fromm.domain.live.usecases.JoinLiveUseCase
import com.mimeza.fromm.domain.live.usecases.LiveRoomMissing
import com.mimeza.fromm.domain.live.usecases.LiveStateSuccess
import com.mimeza.fromm.domain.live.usecases.ObserveLiveStreamUseCase
import com.mimeza.fromm.domain.live.usecases.SendMessageFromGuestParam
import com.mimeza.fromm.domain.live.usecases.SendMessageFromGuestUseCase
import com.mimeza.fromm.domain.live.usecases.SendMessageSuccess
import com.mimeza.fromm.domain.live.usecases.Success
import com.mimeza.fromm.domain.live.usecases.UpdateLiveStateUseCase
import com.mimeza.fromm.feature.live.LiveServer
import crypto.AesCipher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import live.room.model.Chat
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import com.mimeza.fromm.core.environment.RegionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import region.RegionConfigProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A fan watching through the graph's live chat sees the host go on air and the host's message, chats back and likes. */
@RunWith(RobolectricTestRunner::class)
class LiveWatchTest {
    // A server each, as the host may hold one open room only.
    private val live = LiveServer()

    @Before
    fun pointAtServer() { System.setProperty("api.baseUrl", live.server.baseUrl()) }

    @After
    fun stopServer() { live.server.stop(); System.clearProperty("api.baseUrl") }

    @Test
    fun aFanWatchesChatsAndLikes() = runBlocking {
        val graph = LiveGraph(live, LiveServer.FAN)
        live.server.liveTargets[LiveServer.FAN] = setOf("channel")
        val host = live.liveRepository(LiveServer.HOST)
        val room = "channel-1" to host.createLiveRoom("channel-1", "Hello", listOf("channel"), null).roomInfo.roomId
        // Sendbird keeps one client per process: the host's API client is made first, so the graph's chat client holds the handlers.
        val hostChat = live.liveChat(LiveServer.HOST)
        val chat = graph.liveChat
        val joined = (JoinLiveUseCase(graph.liveRepository, chat, AesCipher)(ChannelRoomParam(room, false)) as Success).liveRoom

        host.notifyBroadcasting(room.first, room.second, PublishType.START)
        assertEquals(LiveStateSuccess(LiveState.ONGOING), UpdateLiveStateUseCase(chat)())

        val received = async(start = CoroutineStart.UNDISPATCHED) { ObserveLiveStreamUseCase(chat).observeLiveStream().liveStream.filterIsInstance<Chat>().first() }
        repeat(3) { yield() } // the merged stream subscribes to each of the client's flows
        hostChat.sendArtiMessage(room, "welcome")
        assertEquals("welcome", withTimeout(10000) { received.await() }.message.content)
        val sent = SendMessageFromGuestUseCase(chat)(SendMessageFromGuestParam("hi", joined.chatPolicy, joined.guest.level, room, ArrayDeque()))
        assertEquals("hi", (sent as SendMessageSuccess).message.content)
        assertEquals(listOf("welcome", "hi"), chat.getPreviousMessages(Long.MAX_VALUE, 10, false).map { it.content })

        IncreaseLikedUseCase(chat)(CountParam(2))
        assertEquals(2, chat.getLiked())
    }

    /** A chat connect the chat server refuses leaves the connection closed, so the screen joins the room again. */
    @Test
    fun aRefusedChatConnectLeavesTheConnectionClosed() = runBlocking {
        val chat = LiveGraph(live, LiveServer.FAN).liveChat
        runCatching { chat.connect("fan", live.server.liveUserId(LiveServer.FAN), "channel-1", "") }
        assertEquals(LiveRoomMissing, UpdateLiveStateUseCase(chat)())
    }

    /** With China optimisation on (the default region) live chat is off: the fan still enters the room, shown as the screen starts it. */
    @Test
    fun aFanJoinsInChinaWithTheChatOff() = runBlocking {
        val graph = LiveGraph(live, LiveServer.FAN)
        (graph.component.regionConfigProviderProvider.get() as RegionConfigProvider).region = RegionType.CHINA
        live.server.liveTargets[LiveServer.FAN] = setOf("channel")
        val room = "channel-1" to live.liveRepository(LiveServer.HOST).createLiveRoom("channel-1", "Hello", listOf("channel"), null).roomInfo.roomId
        val joined = JoinLiveUseCase(graph.liveRepository, graph.liveChat, AesCipher)(ChannelRoomParam(room, false)) as Success
        assertEquals("Hello" to LiveState.STANDBY, joined.liveRoom.roomInfo.title to joined.liveState)
    }
}
