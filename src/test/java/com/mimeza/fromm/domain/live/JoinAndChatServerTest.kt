/*
 * Robolectric test of the live use cases over LiveServer, which provides the stub server and, for
 * HOST and FAN, their own live repository and chat. The host creates a room on channel-1. A second
 * create with the same parameters returns AlreadyThisChannel2 with the same room id. The fan then
 * joins: the room is in CREATED state with one participant. Messages from the host and the fan
 * come back in sending order with the nicknames "arti" and "fan". The server is stopped after each
 * test.
 */
package com.mimeza.fromm.domain.live

import com.mimeza.fromm.domain.live.models.LiveState
import com.mimeza.fromm.domain.live.usecases.AlreadyThisChannel2
import com.mimeza.fromm.domain.live.usecases.ChannelRoomParam
import com.mimeza.fromm.domain.live.usecases.CreateLiveRoomParam
import com.mimeza.fromm.domain.live.usecases.CreateLiveRoomSuccess
import com.mimeza.fromm.domain.live.usecases.CreateLiveRoomUseCase
import com.mimeza.fromm.domain.live.usecases.CountParam
import com.mimeza.fromm.domain.live.usecases.IncreaseLikedUseCase
import com.mimeza.fromm.domain.live.usecases.JoinLiveUseCase
import com.mimeza.fromm.domain.live.usecases.Success
import com.mimeza.fromm.feature.live.LiveServer
import com.mimeza.fromm.feature.live.LiveServer.Companion.FAN
import com.mimeza.fromm.feature.live.LiveServer.Companion.HOST
import crypto.AesCipher
import kotlinx.coroutines.runBlocking
import live.room.model.RoomInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host opens a room (once per channel); a fan joins it: the playback URL decrypts with the fan's id, the chat carries the host's and the fan's messages, likes count. */
@RunWith(RobolectricTestRunner::class)
class JoinAndChatServerTest {
    private val live = LiveServer()

    @After
    fun stop() = live.server.stop()

    @Test
    fun aFanJoinsChatsAndLikes() = runBlocking {
        // The fan's live targets include "channel", matching RoomInfo.Target.Channel in the room
        // created below.
        live.server.liveTargets[FAN] = setOf("channel")
        val create = CreateLiveRoomUseCase(live.liveRepository(HOST))
        val param = CreateLiveRoomParam("channel-1", "Hello", listOf(RoomInfo.Target.Channel), null)
        val roomId = (create(param) as CreateLiveRoomSuccess).liveRoomId
        // Creating again for the same channel returns AlreadyThisChannel2 with the existing room
        // id, not a second room.
        assertEquals(AlreadyThisChannel2(roomId), create(param))
        // The same chat object is used for joining, sending, reading and liking, so all of those
        // act on one fan session.
        val chat = live.liveChat(FAN)

        val joined = JoinLiveUseCase(live.liveRepository(FAN), chat, AesCipher)(ChannelRoomParam("channel-1" to roomId, false)) as Success
        assertEquals(live.server.playbackUrl(roomId), joined.liveRoom.playbackUrl)
        assertEquals(LiveState.CREATED, joined.liveState)
        // The fan is the only participant; the host creating the room is not counted.
        assertEquals(1, joined.liveMeta.participants)

        live.liveChat(HOST).sendArtiMessage("channel-1" to roomId, "welcome")
        chat.sendMessage("hi")
        val messages = chat.getPreviousMessages(Long.MAX_VALUE, 10, false)
        // The host's message comes first, then the fan's, each with its sender's nickname.
        assertEquals(listOf("welcome" to "arti", "hi" to "fan"), messages.map { it.content to it.nickname })

        IncreaseLikedUseCase(chat)(CountParam(3))
        // One call with a count of 3 raises the like count from 0 to 3.
        assertEquals(3, chat.getLiked())
    }
}
