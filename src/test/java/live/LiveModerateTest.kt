/*
 * Runs each moderation use case once, in sequence, with HOST's live chat as the actor and FAN as
 * the target, then checks the server's room and chat stub. The room is first broadcast through
 * InitializeBroadcastUseCase and joined by FAN through JoinLiveUseCase. Only then does FAN send
 * the message that is later reported and deleted. All checks come after all five calls, so each
 * one sees the combined result.
 */
package live

import com.mimeza.fromm.domain.live.usecases.BanUserParam
import com.mimeza.fromm.domain.live.usecases.BanUserUseCase
import com.mimeza.fromm.domain.live.usecases.ChannelMessageParam
import com.mimeza.fromm.domain.live.usecases.ChannelRoomParam
import com.mimeza.fromm.domain.live.usecases.DeleteMessageUseCase
import com.mimeza.fromm.domain.live.usecases.FreezeChatParam
import com.mimeza.fromm.domain.live.usecases.FreezeChatUseCase
import com.mimeza.fromm.domain.live.usecases.InitializeBroadcastUseCase
import com.mimeza.fromm.domain.live.usecases.JoinLiveUseCase
import com.mimeza.fromm.domain.live.usecases.LiveChatParam
import com.mimeza.fromm.domain.live.usecases.MuteUserParam
import com.mimeza.fromm.domain.live.usecases.MuteUserUseCase
import com.mimeza.fromm.domain.live.usecases.ReportUserParam
import com.mimeza.fromm.domain.live.usecases.ReportUserUseCase
import com.mimeza.fromm.feature.live.LiveServer
import com.mimeza.fromm.feature.live.utils.BroadcastHandler
import crypto.AesCipher
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host, through the graph's live chat, deletes and reports a fan's message, freezes the chat, mutes and bans the fan. */
@RunWith(RobolectricTestRunner::class)
class LiveModerateTest {
    companion object {
        private val live = LiveServer()

        @JvmStatic @BeforeClass
        fun pointAtServer() { System.setProperty("api.baseUrl", live.server.baseUrl()) }

        @JvmStatic @AfterClass
        fun stopServer() { live.server.stop(); System.clearProperty("api.baseUrl") }
    }

    @Test
    fun theHostModeratesAFan() = runBlocking {
        val graph = LiveGraph(live, LiveServer.HOST)
        live.server.liveTargets[LiveServer.FAN] = setOf("channel")
        // A pair of channel id and room id, the form the params below take.
        val room = "channel-1" to graph.liveRepository.createLiveRoom("channel-1", "Hello", listOf("channel"), null).roomInfo.roomId
        val host = graph.liveChat
        // The handler comes from the same graph, so the broadcast runs on the app's own
        // BroadcastHandler.
        InitializeBroadcastUseCase(graph.liveRepository, host, graph.component.broadcastHandlerProvider.get() as BroadcastHandler)(LiveChatParam(room.first, room.second, false))
        // FAN's chat and repository come from the LiveServer, not the graph, which stays signed in
        // as HOST.
        val fanChat = live.liveChat(LiveServer.FAN)
        JoinLiveUseCase(live.liveRepository(LiveServer.FAN), fanChat, AesCipher)(ChannelRoomParam(room, false))
        // The returned message supplies the id DeleteMessageUseCase needs and the time
        // ReportUserUseCase sends.
        val spam = fanChat.sendMessage("spam")
        val fanId = live.server.liveUserId(LiveServer.FAN)
        // Read once before the calls; the checks below rely on the stub changing this same object
        // in place.
        val channel = live.server.liveRooms.getValue(room.second).chat

        // The report goes out before the delete, while the message still exists.
        ReportUserUseCase(host)(ReportUserParam(room, fanId, "spam", spam.createdAt))
        DeleteMessageUseCase(host)(ChannelMessageParam(spam.messageId, room))
        // freezeChat is called by name, while the other use cases are invoked as functions.
        FreezeChatUseCase(host).freezeChat(FreezeChatParam(room, true))
        MuteUserUseCase(host)(MuteUserParam(fanId, room))
        BanUserUseCase(host)(BanUserParam(room, fanId, "spam"))

        // Looked up on the room rather than through channel, since reports are kept on the room,
        // not its chat.
        assertEquals(1, live.server.liveRooms.getValue(room.second).reports.size)
        assertTrue(channel.messages.none { it.text == "spam" })
        assertTrue(channel.frozen)
        assertTrue(channel.remainingMute(fanId) > 0)
        assertTrue(fanId in channel.banned)
    }
}
