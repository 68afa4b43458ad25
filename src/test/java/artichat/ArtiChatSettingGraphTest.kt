package artichat

import com.mimeza.fromm.fan.FanUseCaseProvider
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingViewModel
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.OnClickPush
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.OnCreate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServer

/** Job 29: the artist chat settings the graph hands the screen load the room and turn its push off. */
@RunWith(RobolectricTestRunner::class)
class ArtiChatSettingGraphTest {
    companion object {
        private val server = ApiServer(0).start()

        @JvmStatic
        @BeforeClass
        fun pointAtServer() {
            System.setProperty("api.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("api.baseUrl")
        }
    }

    @Test
    fun graphSettingsLoadTheRoomAndTurnPushOff() = runBlocking {
        val component = signInArtist(server)
        // The provider hiltViewModel() reaches for this class name (index 4).
        val settings = FanUseCaseProvider(component, null).indexedProvider4.get() as ArtiChatSettingViewModel
        settings.handleIntent(OnCreate("room1", "room1"))
        withTimeout(10_000) { settings.state.first { it.chatRoomDetail.settings.pushEnabled } }
        settings.handleIntent(OnClickPush(false))
        withTimeout(10_000) { while (server.starChatRoomSettings["star@example.com:room1"]?.get("pushEnabled") != false) delay(20) }
        assertEquals(false, withTimeout(10_000) { settings.state.first { !it.chatRoomDetail.settings.pushEnabled } }.chatRoomDetail.settings.pushEnabled)
    }
}
