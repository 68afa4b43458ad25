/*
 * Runs one live room on a LiveServer stub and checks that each moderation step the host takes is
 * seen by the fan. The fan joins through JoinLiveUseCase, and the host acts through its own live
 * chat with the freeze, mute and ban use cases. Each effect is read back from the fan's side,
 * either from the fan's chat client or from a fresh join check on the fan's repository. The steps
 * run in order: the chat is unfrozen before the mute, and the ban is the last step.
 */
package com.mimeza.fromm.domain.live

import com.mimeza.fromm.domain.live.exceptions.LiveException
import com.mimeza.fromm.domain.live.usecases.BanUserParam
import com.mimeza.fromm.domain.live.usecases.BanUserUseCase
import com.mimeza.fromm.domain.live.usecases.ChannelLiveRoomParam
import com.mimeza.fromm.domain.live.usecases.ChannelRoomParam
import com.mimeza.fromm.domain.live.usecases.CheckJoinLiveRoomUseCase
import com.mimeza.fromm.domain.live.usecases.FreezeChatParam
import com.mimeza.fromm.domain.live.usecases.FreezeChatUseCase
import com.mimeza.fromm.domain.live.usecases.JoinLiveUseCase
import com.mimeza.fromm.domain.live.usecases.JoinRoomDenied
import com.mimeza.fromm.domain.live.usecases.MuteUserParam
import com.mimeza.fromm.domain.live.usecases.MuteUserUseCase
import com.mimeza.fromm.feature.live.LiveServer
import com.mimeza.fromm.feature.live.LiveServer.Companion.FAN
import com.mimeza.fromm.feature.live.LiveServer.Companion.HOST
import crypto.AesCipher
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host freezes the chat, mutes a fan and bans them; the fan's client and the next join see each. */
@RunWith(RobolectricTestRunner::class)
class ModerationServerTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own live
     * server.
     */
    private val live = LiveServer()

    /**
     * Stops the stub server after each test, including one that fails.
     */
    @After
    fun stop() = live.server.stop()

    @Test
    fun freezeMuteAndBanReachTheFan() = runBlocking {
        // Gives the fan the same target, "membership", that the room is created with below.
        live.server.liveTargets[FAN] = setOf("membership")
        // room is a Pair of the channel id and the created room's id, and every use-case parameter
        // below takes it in this form.
        val room = "channel-1" to live.liveRepository(HOST).createLiveRoom("channel-1", "Hello", listOf("membership"), null).roomInfo.roomId
        val fanChat = live.liveChat(FAN)
        JoinLiveUseCase(live.liveRepository(FAN), fanChat, AesCipher)(ChannelRoomParam(room, false))
        val host = live.liveChat(HOST)
        // The fan's user id on the server is the target of the mute and the ban.
        val fanId = live.server.liveUserId(FAN)

        FreezeChatUseCase(host).freezeChat(FreezeChatParam(room, true))
        // assertThrows takes a plain lambda, so the suspending send has to be wrapped in its own
        // runBlocking.
        assertThrows(LiveException.ChannelIsFrozen::class.java) { runBlocking { fanChat.sendMessage("hi") } }
        // Unfreezes the chat again, so the mute and ban steps run on an open channel.
        FreezeChatUseCase(host).freezeChat(FreezeChatParam(room, false))

        MuteUserUseCase(host)(MuteUserParam(fanId, room))
        assertTrue(fanChat.getMuted())
        // Expects a remaining mute of 180 minutes, which is 180 × 60,000 = 10,800,000 ms, allowing
        // 5,000 ms of drift for the time the calls take.
        assertEquals(180 * 60_000.0, fanChat.getRemainingMuteDuration().toDouble(), 5_000.0)

        BanUserUseCase(host)(BanUserParam(room, fanId, "spam"))
        // Checks a fresh join with the fan's repository rather than the already-joined chat, so
        // the ban is seen the way a new entry sees it.
        assertEquals(JoinRoomDenied, CheckJoinLiveRoomUseCase(live.liveRepository(FAN))(ChannelLiveRoomParam(room)))
    }
}
