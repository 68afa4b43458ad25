package chat

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.chat.FanChatActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import stubs.server.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opening a chat room (as ChatNavigator does) shows the room of that artist, loaded through the graph. */
@RunWith(RobolectricTestRunner::class)
class FanChatRoomTest {
    companion object {
        // Started before the app, whose graph takes the server's address as it starts.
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

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun chatRoomShowsItsArtist() {
        val fx = FanServerFixture(server = server).apply { server.addFanChatRoom("room1", "Arti") }
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        val intent = Intent(app, FanChatActivity::class.java)
            .putExtra("host_chat_room_id", "room1").putExtra("chat_room_id", "room1")
        Robolectric.buildActivity(FanChatActivity::class.java, intent).setup()
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText("Arti")).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
