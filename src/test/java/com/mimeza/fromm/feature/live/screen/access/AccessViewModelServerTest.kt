/*
 * Checks how AccessViewModel joins a room, against the stub server. The host creates a room
 * limited to the membership target, and two fans try to enter it. join builds a view model over a
 * repository logged in as the given user, sends EnterRoom and returns the first effect, so each
 * call sees only that user's outcome. The server map marks only FAN as holding membership, so FAN
 * goes to playback and OTHER is shown the room's one target.
 */
package com.mimeza.fromm.feature.live.screen.access

import analytics.AnalyticsTracker
import com.mimeza.fromm.domain.live.usecases.CheckCreateLiveRoomUseCase
import com.mimeza.fromm.domain.live.usecases.CheckJoinLiveRoomUseCase
import com.mimeza.fromm.feature.live.LiveServer
import com.mimeza.fromm.feature.live.LiveServer.Companion.FAN
import com.mimeza.fromm.feature.live.LiveServer.Companion.HOST
import com.mimeza.fromm.feature.live.LiveServer.Companion.OTHER
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import live.room.model.FromJoin
import live.room.model.RoomInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Joining a live room: a fan who holds the room's target goes to playback, one who doesn't is shown the room's targets. */
@RunWith(RobolectricTestRunner::class)
class AccessViewModelServerTest {
    private val live = LiveServer()

    @After
    fun stop() = live.server.stop()

    private fun join(userName: String, roomId: String): Any? = runBlocking {
        val repository = live.liveRepository(userName)
        val viewModel = AccessViewModel(CheckCreateLiveRoomUseCase(repository), CheckJoinLiveRoomUseCase(repository), AnalyticsTracker(null))
        // Subscribes before the action is sent, so the view model's first effect is caught even if
        // it is emitted immediately.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }
        viewModel.action(EnterRoom(FromJoin("channel-1", "home", roomId, "")))
        withTimeout(30000) { effect.await() }
    }

    @Test
    fun aTargetFanGoesToPlaybackAndAnotherSeesTheTargets() = runBlocking {
        // Set before either join, so the server already lists FAN as holding membership when FAN
        // enters.
        live.server.liveTargets[FAN] = setOf("membership")
        // The host creates the room, and its id is the one both fans join.
        val room = live.liveRepository(HOST).createLiveRoom("channel-1", "Hello", listOf("membership"), null)

        assertEquals(ToPlayback("channel-1" to room.roomInfo.roomId), join(FAN, room.roomInfo.roomId))
        assertEquals(ShowRestrictedTarget(listOf(RoomInfo.Target.Membership)), join(OTHER, room.roomInfo.roomId))
    }
}
