/*
 * Checks two outcomes of entering a room as FAN through AccessViewModel: an open room emits
 * ToPlayback, and a room its host has closed emits UserLevelSwitchMap. Between them,
 * JoinLiveUseCase runs directly on the graph's repositories to compare the joined room's playback
 * URL with the server's. Each entry takes its view model from the graph's provider and waits for
 * its first effect while idling the main looper.
 */
package live

import android.os.Looper
import com.mimeza.fromm.domain.live.usecases.ChannelRoomParam
import com.mimeza.fromm.domain.live.usecases.JoinLiveUseCase
import com.mimeza.fromm.domain.live.usecases.Success
import com.mimeza.fromm.feature.live.LiveServer
import com.mimeza.fromm.feature.live.screen.access.AccessViewModel
import com.mimeza.fromm.feature.live.screen.access.EnterRoom
import com.mimeza.fromm.feature.live.screen.access.ToPlayback
import com.mimeza.fromm.feature.live.screen.access.UserLevelSwitchMap
import crypto.AesCipher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import live.room.model.FromJoin
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A fan joins a live room through the graph's AccessViewModel and JoinLiveUseCase; a closed room ends in the unknown-error dialog. */
@RunWith(RobolectricTestRunner::class)
class LiveJoinTest {
    companion object {
        private val live = LiveServer()

        @JvmStatic @BeforeClass
        fun pointAtServer() { System.setProperty("api.baseUrl", live.server.baseUrl()) }

        @JvmStatic @AfterClass
        fun stopServer() { live.server.stop(); System.clearProperty("api.baseUrl") }
    }

    @Test
    fun aFanJoinsAndAClosedRoomSaysSo() = runBlocking {
        val graph = LiveGraph(live, LiveServer.FAN)
        // FAN's targets must include "channel" for the first entry to reach playback.
        live.server.liveTargets[LiveServer.FAN] = setOf("channel")
        // HOST creates the room, so FAN only ever joins it.
        val roomId = live.liveRepository(LiveServer.HOST).createLiveRoom("channel-1", "Hello", listOf("channel"), null).roomInfo.roomId

        suspend fun enter(): Any {
            // Fetched from the provider on each call rather than kept between the two entries.
            val access = graph.viewModels.indexedProvider0.get() as AccessViewModel
            // Subscribed before action is called, so the first effect cannot be emitted before
            // collection starts.
            val effect = async(start = CoroutineStart.UNDISPATCHED) { access.effects.first() }
            access.action(EnterRoom(FromJoin("channel-1", "home", roomId, "")))
            // A failed check answers through the view model's main-thread scope: the main looper runs while we wait.
            withTimeout(30000) { while (!effect.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); delay(20) } }
            return effect.await()
        }
        assertEquals(ToPlayback("channel-1" to roomId), enter())
        // The cast to Success fails the test with ClassCastException if the join returns any other
        // result.
        val joined = JoinLiveUseCase(graph.liveRepository, graph.liveChat, AesCipher)(ChannelRoomParam("channel-1" to roomId, false)) as Success
        assertEquals(live.server.playbackUrl(roomId), joined.liveRoom.playbackUrl)

        // HOST closes the room; the second enter reuses the same FromJoin and expects a different
        // effect.
        live.liveRepository(LiveServer.HOST).closeLiveRoom("channel-1" to roomId)
        assertEquals(UserLevelSwitchMap, enter())
    }
}
