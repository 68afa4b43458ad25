/*
 * Opens LiveActivity with a FromJoin param as FAN, whose targets include the room's "channel", and
 * follows the access view model until it emits ToPlayback. The effect is subscribed to before the
 * activity's work is pumped by idling the main looper in a loop. The test then checks that the
 * effect carries the channel and room pair and that the state records a join.
 */
package live

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.feature.live.LiveActivity
import com.mimeza.fromm.feature.live.LiveServer
import com.mimeza.fromm.feature.live.screen.access.AccessState
import com.mimeza.fromm.feature.live.screen.access.AccessViewModel
import com.mimeza.fromm.feature.live.screen.access.ToPlayback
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** LiveActivity opened as the in-app browser opens it: its access screen checks the room through the graph and leads to playback. */
@RunWith(RobolectricTestRunner::class)
class LiveActivityTest {
    companion object {
        /**
         * Shared by the class; its server's URL goes into api.baseUrl before any test runs.
         */
        private val live = LiveServer()

        @JvmStatic @BeforeClass
        fun pointAtServer() { System.setProperty("api.baseUrl", live.server.baseUrl()) }

        @JvmStatic @AfterClass
        fun stopServer() { live.server.stop(); System.clearProperty("api.baseUrl") }
    }

    @Test
    fun theAccessScreenLeadsAFanToPlayback() = runBlocking {
        LiveGraph(live, LiveServer.FAN)
        live.server.liveTargets[LiveServer.FAN] = setOf("channel")
        val roomId = live.liveRepository(LiveServer.HOST).createLiveRoom("channel-1", "Hello", listOf("channel"), null).roomInfo.roomId
        val intent = Intent(ApplicationProvider.getApplicationContext(), LiveActivity::class.java)
            .putExtra("live_param", FromJoin("channel-1", "home", roomId, ""))
        val activity = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().get()
        // Read from the activity's own ViewModelStore, so it is the instance shared with whatever
        // got AccessViewModel there under its default key.
        val access = ViewModelProvider(activity)[AccessViewModel::class.java]
        // UNDISPATCHED subscribes on this thread at once, before the loop below runs the main
        // looper; first skips any effect that is not ToPlayback.
        val next = async(start = CoroutineStart.UNDISPATCHED) { access.effects.first { it is ToPlayback } }
        // The waiting thread does not run the main looper on its own, so it is idled by hand;
        // delay lets the collector resume between passes, and 30 seconds caps the wait.
        withTimeout(30000) { while (!next.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); delay(20) } }
        assertEquals(ToPlayback("channel-1" to roomId), next.await())
        assertEquals(AccessState.From.Join, access.state.value.from)
    }
}
