package media

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.R
import com.mimeza.fromm.data.datasource.network.body.SendRoomMessageRequest
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.LoginType
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.chat.FanChatActivity
import app.chat.ChatMessageRepository
import repository.ChatRoomRepository
import com.mimeza.fromm.domain.chat.usecases.GetMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.OpenChatListRequest
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** Media box (jobs 30, 31) as the chat room opens it: room -> settings -> photos -> image slider. */
@RunWith(RobolectricTestRunner::class)
class MediaBoxFlowTest {
    companion object {
        private val server = ApiServer(0).start()

        @JvmStatic
        @BeforeClass
        fun pointAtServer() = System.setProperty("api.baseUrl", server.baseUrl()).let { }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("api.baseUrl")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitFor(what: androidx.compose.ui.test.SemanticsMatcher) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(what, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(what: androidx.compose.ui.test.SemanticsMatcher) {
        waitFor(what)
        compose.onAllNodes(what, useUnmergedTree = true)[0].performClick()
    }

    @Test
    fun roomSettingsOpenTheMediaBoxAndTheImageSlider() {
        server.addUser("fan@example.com", "secret1")
        server.addFanChatRoom("room1", "Arti")
        // The artist posted a photo, then a sound.
        fun posted(id: String, type: String, at: String) = mapOf("messageId" to id, "roomId" to "room1", "userId" to "s1",
            "userType" to "star", "type" to type, "content" to "https://cdn/$id", "runningTime" to 3000, "createdAt" to at, "updatedAt" to at)
        val iso = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        val now = System.currentTimeMillis()
        server.roomMessages["room1"] = mutableListOf(posted("i1", "image", iso.format(now - 2000)), posted("s1", "sound", iso.format(now - 1000)))
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        // A signed-in fan; the room's sync stores the server's messages through the graph's repositories.
        val graph = app.generatedComponent() as AppComponent
        runBlocking {
            (graph.authRepositoryProvider.get() as AuthRepository).login(LoginType.PASSWORD, "fan@example.com", "secret1", "")
            GetMessagesUseCase(graph.chatMessageRepositoryProvider.get() as ChatMessageRepository, graph.chatRoomRepositoryProvider.get() as ChatRoomRepository)(
                OpenChatListRequest("room1", "room1", null, true))
        }
        val intent = Intent(app, FanChatActivity::class.java).putExtra("host_chat_room_id", "room1").putExtra("chat_room_id", "room1")
        Robolectric.buildActivity(FanChatActivity::class.java, intent).setup()
        waitFor(hasText("Arti"))
        click(hasContentDescription(app.getString(R.string.camera_permission_settings)))
        click(hasText(app.getString(R.string.mediabox_tab_photos)))
        // The photo's cell in the grid opens the image slider, which leaves the box's tabs behind.
        click(hasParent(hasScrollAction()) and hasClickAction())
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("IMAGE"), true).fetchSemanticsNodes().isEmpty() }
    }
}
