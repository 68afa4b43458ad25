/*
 * Runs SetUpViewModel on a repository logged in as the host, against LiveServer's stub server. The
 * first test launches with the Channel target and creates a room in ch1. It expects ToBroadcast
 * carrying the id of the one room the server then holds, and expects a second CreateRoom in the
 * same channel to give CancelledResult. The second test offers Membership and Message and expects
 * the state to keep only Message.
 */
package commerce

import com.mimeza.fromm.domain.live.usecases.CreateLiveRoomUseCase
import com.mimeza.fromm.feature.live.LiveServer
import com.mimeza.fromm.feature.live.screen.setup.CancelledResult
import com.mimeza.fromm.feature.live.screen.setup.CreateRoom
import com.mimeza.fromm.feature.live.screen.setup.OnLaunch
import com.mimeza.fromm.feature.live.screen.setup.SetUpViewModel
import com.mimeza.fromm.feature.live.screen.setup.ToBroadcast
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import live.room.model.RoomInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host's set-up opens a room to the channel and goes on to broadcast it; a second room in the same channel is refused. */
@RunWith(RobolectricTestRunner::class)
class SetUpViewModelTest {
    /**
     * A new server for each test instance, stopped after each test.
     */
    private val live = LiveServer()

    @After
    fun stop() = live.server.stop()

    @Test
    fun createRoomOpensItOnceForTheChannel() = runBlocking {
        val viewModel = SetUpViewModel(CreateLiveRoomUseCase(live.liveRepository(LiveServer.HOST)))
        viewModel.action(OnLaunch("Arti", "", "Live", false, false, arrayListOf(RoomInfo.Target.Channel)))
        // Waits until the launch has filled the targets, so the check reads the settled list and
        // not the empty starting state.
        assertEquals(listOf(RoomInfo.Target.Channel), withTimeout(5000) { viewModel.state.first { it.targets.isNotEmpty() } }.targets)

        // Each call subscribes undispatched before sending CreateRoom and returns only the next
        // effect, so the two calls read separate outcomes.
        suspend fun create(): Any {
            val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }
            viewModel.action(CreateRoom("ch1", null))
            return withTimeout(10000) { effect.await() }
        }
        val first = create()
        // single() also asserts that the first create left exactly one room on the server.
        assertEquals(ToBroadcast(Pair("ch1", live.server.liveRooms.values.single().id)), first)
        // The same channel a second time gives CancelledResult instead of another ToBroadcast.
        assertEquals(CancelledResult, create())
    }

    /** Open to membership and message, a host with message only starts with message as the target. */
    @Test
    fun membershipAndMessageStartWithMessageForAHostWithMessage() = runBlocking {
        val viewModel = SetUpViewModel(CreateLiveRoomUseCase(live.liveRepository(LiveServer.HOST)))
        viewModel.action(OnLaunch("Arti", "", "Live", false, true, arrayListOf(RoomInfo.Target.Membership, RoomInfo.Target.Message)))
        // Of the two targets offered, only Message remains in the state.
        assertEquals(listOf(RoomInfo.Target.Message), withTimeout(5000) { viewModel.state.first { it.targets.isNotEmpty() } }.targets)
    }
}
