package chat

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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

/** The room's emoticon recommendations, through the graph as FanChatActivity opens it; a server of its own, so no pack is held. */
@RunWith(RobolectricTestRunner::class)
class FanChatRoomRecommendTest {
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

    private fun click(what: SemanticsMatcher) {
        waitFor(what)
        compose.onAllNodes(what, true).onLast().performClick()
    }

    /** Presses [what] until [next] shows: a press the page swallowed while it laid itself out again is repeated. */
    private fun clickUntil(what: SemanticsMatcher, next: SemanticsMatcher) {
        click(what)
        repeat(2) {
            if (runCatching { waitFor(next, timeout = 20_000) }.isSuccess) return
            if (compose.onAllNodes(what, true).fetchSemanticsNodes().isNotEmpty()) compose.onAllNodes(what, true).onLast().performClick()
        }
        waitFor(next)
    }

    private fun openRoom(app: FanApplication) = Robolectric.buildActivity(FanChatActivity::class.java,
        Intent(app, FanChatActivity::class.java).putExtra("host_chat_room_id", "room1").putExtra("chat_room_id", "room1")).setup()

    private fun signIn(app: FanApplication) {
        val fx = FanServerFixture(server = server).apply { server.addFanChatRoom("room1", "Arti") }
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
    }

    /**
     * From the room: a recommended emoticon in the picker opens its pack's detail, whose store button opens the
     * pack's store page. Bought there, the pack is downloaded from the detail: a failed download shows the error
     * dialog, a finished one says the pack was added and takes the button away.
     */
    @Test
    fun recommendedEmoticonOpensItsPackAndStore() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        signIn(app)
        server.addEmoticonItems("sale", "s1", "s2")
        val room = openRoom(app)
        // The picker opens only once the room is entered and its day's messages are counted (the placeholder says so);
        // a press before that only refreshes the countdown.
        waitFor(hasText(app.getString(R.string.chat_message_bar_placeholder_count, 5)))
        click(hasContentDescription("emoticon"))
        val storeButton = hasText(app.getString(R.string.emoticon_store_confirm))
        clickUntil(hasTestTag("s1"), storeButton)
        click(storeButton)
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(room.get()).peekNextStartedActivity()?.dataString == "store/sale" }
        // Back from the store, the detail is fetched again. The items' images can't be had.
        server.addEmoticonPack("fan@example.com", "sale", "Sale", "free")
        room.pause().stop().start().resume()
        val download = hasClickAction() and isEnabled() and hasAnyChild(hasText(app.getString(R.string.download)))
        click(download)
        click(hasText(app.getString(R.string.button_confirm_common)))
        server.emoticonItems["sale"] = listOf(mapOf("id" to "s1", "packId" to "sale", "imageUrl" to server.baseUrl() + "v2/app/config",
            "isAnimated" to false, "thumbnailUrl" to null, "num" to 0))
        // The failed download ends its progress, then fetches the detail again; the next press waits for both.
        waitFor(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate), present = false)
        click(download)
        waitFor(hasText(app.getString(R.string.snackbar_added)))
        waitFor(hasText(app.getString(R.string.download)), present = false)
        room.pause().stop().destroy()
    }

    private fun waitFor(what: SemanticsMatcher, present: Boolean = true, timeout: Long = 60_000) = compose.waitUntil(timeout) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(what, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() == present
    }
}
