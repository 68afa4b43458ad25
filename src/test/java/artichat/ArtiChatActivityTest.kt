package artichat

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.R
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.chat.ArtiChatActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/**
 * The artist side's entry, started with its room's id: the room (the first commit's
 * ArtiChatRoomScreen) shows its messages and posts what the artist writes, a message opens its
 * thread, and the gear the settings.
 */
@RunWith(RobolectricTestRunner::class)
class ArtiChatActivityTest {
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

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun roomShowsItsMessages() {
        signInArtist(server).storeArtistMessage("m1", "hello fans")
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        val activity = Robolectric.buildActivity(ArtiChatActivity::class.java, Intent(app, ArtiChatActivity::class.java).putExtra("chat_room_id", "room1")).setup().get()
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText("hello fans")).fetchSemanticsNodes().isNotEmpty()
        }
        // Job 26: what the artist writes goes out from the room's input.
        compose.onNode(hasSetTextAction()).performTextInput("see you")
        compose.onNodeWithContentDescription("send_message").performClick()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            server.roomMessages["room1"].orEmpty().any { it["content"] == "see you" }
        }
        // Job 27: the artist's message opens its thread, and back returns to the room.
        compose.onNodeWithText("hello fans").performClick()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText(app.getString(R.string.reply_popup_header))).fetchSemanticsNodes().isNotEmpty()
        }
        activity.onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasContentDescription(app.getString(R.string.arti_chat_settings))).fetchSemanticsNodes().isNotEmpty()
        }
        // Job 29: the gear opens the room's settings.
        compose.onNodeWithContentDescription(app.getString(R.string.arti_chat_settings)).performClick()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText(app.getString(R.string.arti_chat_show_only_my_mention))).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
