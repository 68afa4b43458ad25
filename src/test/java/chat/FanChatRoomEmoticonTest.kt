/*
 * Starts the real FanChatActivity through the app's graph against a fake ApiServer and signs in by
 * writing a token into the graph's TokenStorage. It then clicks through the emoticon picker: open
 * it, choose the pack, download it, pick an item and send it. Finally it waits until the fan
 * database holds a message embedding that item. The server is shared by every test in the class,
 * and its address is set as a system property before they run and cleared after.
 */
package chat

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.R
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.chat.FanChatActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** The room's emoticon picker, through the graph as FanChatActivity opens it. */
@RunWith(RobolectricTestRunner::class)
class FanChatRoomEmoticonTest {
    companion object {
        /**
         * One server for the whole class; it is started when the companion loads, so it is already
         * running before pointAtServer sets its address.
         */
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

    /**
     * Each check idles the main looper, which Robolectric holds back, until a node matches in the
     * unmerged tree; then the last match is clicked.
     */
    private fun click(what: SemanticsMatcher) {
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(what, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        // true is useUnmergedTree, the same tree the wait searched, so the clicked node is one the
        // wait found.
        compose.onAllNodes(what, true).onLast().performClick()
    }

    private fun openRoom(app: FanApplication) = Robolectric.buildActivity(FanChatActivity::class.java,
        Intent(app, FanChatActivity::class.java).putExtra("host_chat_room_id", "room1").putExtra("chat_room_id", "room1")).setup()

    private fun signIn(app: FanApplication) {
        // The fixture uses the shared server, and room1 is named "Arti" there.
        val fx = FanServerFixture(server = server).apply { server.addFanChatRoom("room1", "Arti") }
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
    }

    /** From the room: the bar's emoticon button opens the picker; a pack is downloaded there, its emoticon picked and sent alone. */
    @Test
    fun emoticonFromThePicker() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        signIn(app)
        // Pack p1 is added as free for the fixture user's email, so it can be downloaded without
        // buying.
        server.addEmoticonPack("fan@example.com", "p1", "Pack", "free")
        // The item's image is any address the server answers.
        server.emoticonItems["p1"] = listOf(mapOf("id" to "e1", "packId" to "p1", "imageUrl" to server.baseUrl() + "v2/app/config",
            "isAnimated" to false, "thumbnailUrl" to null, "num" to 0))
        val room = openRoom(app)
        click(hasContentDescription("emoticon"))
        click(hasText("Pack"))
        // The button text is read from resources, so it matches whatever the activity shows.
        click(hasText(app.getString(R.string.download)))
        click(hasTestTag("e1"))
        click(hasContentDescription("send_message"))
        // The room keeps the sent message with its emoticon.
        val fanDb = (app.generatedComponent() as AppComponent).createFanDbDataSource()
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Blocks inside waitUntil; the wait passes once any of the room's latest 20 stored
            // messages embeds e1.
            kotlinx.coroutines.runBlocking { fanDb.getMessagesByLimit("room1", true, 20) }.any { it.embeddedEmoticonItem?.id == "e1" }
        }
        // Closed, so the next test finds only its own room.
        room.pause().stop().destroy()
    }
}
