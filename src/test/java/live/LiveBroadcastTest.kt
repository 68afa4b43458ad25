package live

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.feature.live.LiveActivity
import live.room.model.FromCreate
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.mimeza.fromm.domain.live.models.LiveState
import com.mimeza.fromm.domain.live.models.PublishType
import com.mimeza.fromm.domain.live.models.VideoQualityOption
import com.mimeza.fromm.domain.live.usecases.CloseLiveParam
import com.mimeza.fromm.domain.live.usecases.CloseLiveUseCase
import com.mimeza.fromm.domain.live.usecases.InitializeBroadcastUseCase
import com.mimeza.fromm.domain.live.usecases.JoinLiveSuccess
import com.mimeza.fromm.domain.live.usecases.LiveChatParam
import com.mimeza.fromm.domain.live.usecases.LiveRoomSuccess
import com.mimeza.fromm.domain.live.usecases.PublishBroadcastUseCase
import com.mimeza.fromm.domain.live.usecases.StartPublishParam
import com.mimeza.fromm.feature.live.LiveServer
import com.mimeza.fromm.feature.live.screen.setup.CreateRoom
import com.mimeza.fromm.feature.live.screen.setup.SetUpViewModel
import com.mimeza.fromm.feature.live.screen.setup.ToBroadcast
import com.mimeza.fromm.feature.live.utils.BroadcastHandler
import crypto.AesCipher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import live.room.model.RoomInfo
import live.room.model.StreamProfile
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 55: the host opens LiveActivity to create a room, sets it up with the set-up route's SetUpViewModel, then initialises, publishes and closes it through the graph's BroadcastHandler. */
@RunWith(RobolectricTestRunner::class)
class LiveBroadcastTest {
    companion object {
        private val live = LiveServer()

        @JvmStatic @BeforeClass
        fun pointAtServer() { System.setProperty("api.baseUrl", live.server.baseUrl()) }

        @JvmStatic @AfterClass
        fun stopServer() { live.server.stop(); System.clearProperty("api.baseUrl") }
    }

    @Test
    fun theHostCreatesInitialisesPublishesAndCloses() = runBlocking {
        val graph = LiveGraph(live, LiveServer.HOST)
        // LiveActivity opened to create a room: the access check asks for camera and microphone, and once granted the graph's set-up route launches the view model.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val intent = Intent(ApplicationProvider.getApplicationContext(), LiveActivity::class.java)
            .putExtra("live_param", FromCreate("channel-1", "", "Arti", false, false, arrayListOf("channel"), null))
        val activity = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().get()
        val setUp = ViewModelProvider(activity)[SetUpViewModel::class.java]
        withTimeout(30000) { while (setUp.state.value.targets.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); delay(20) } }
        assertEquals(listOf(RoomInfo.Target.Channel), setUp.state.value.targets)
        val effect = async(start = CoroutineStart.UNDISPATCHED) { setUp.effects.first() }
        setUp.action(CreateRoom("channel-1", null))
        withTimeout(10000) { while (!effect.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); delay(20) } }
        val room = (effect.await() as ToBroadcast).channelAndLiveRoomId.let { it.first as String to it.second as String }

        val handler = graph.component.broadcastHandlerProvider.get() as BroadcastHandler
        val initialised = InitializeBroadcastUseCase(graph.liveRepository, graph.liveChat, handler)(LiveChatParam(room.first, room.second, false))
        assertEquals(LiveState.CREATED, (initialised as LiveRoomSuccess).liveState)

        val profile = StreamProfile(720, 30, 60, 3000000)
        val published = PublishBroadcastUseCase(graph.liveRepository, handler, AesCipher)(StartPublishParam(room, PublishType.START, VideoQualityOption.HIGH, profile))
        assertEquals(room.second, (published as JoinLiveSuccess).liveRoom.roomInfo.roomId)
        assertEquals("rtmp://127.0.0.1/live/${room.second}", handler.connectionInfo?.rtmp)
        assertEquals("START", live.server.liveRooms[room.second]?.publishType)
        assertEquals(LiveState.ONGOING, graph.liveChat.getLiveState())

        CloseLiveUseCase(graph.liveRepository, handler)(CloseLiveParam(room))
        assertFalse(handler.isStreaming)
        withTimeout(10000) { while (live.server.liveRooms[room.second]?.ended != true) delay(50) }
    }
}
