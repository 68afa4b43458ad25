/*
 * Test harness and flow tests for the chat room's media box and its image slider. MediaRoom seeds
 * the stub API server with a user, a room and the artist's media messages, each with an ISO
 * timestamp. It signs in and syncs the room through the app's graph before FanChatActivity is
 * launched, so the room opens with those messages stored. openMediaBox builds on openRoom: it taps
 * the settings button, runs an optional settings hook, then opens the photos tab. Each test then
 * drives the slider's download button and steers the shadow DownloadManager's progress and status
 * to check what the header and snack bar show.
 */
package media

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.R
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
import android.app.DownloadManager
import androidx.compose.ui.test.hasAnyChild
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** The media tests' room: a signed-in fan in a room whose artist posted media; the room's settings open the media box. */
internal class MediaRoom(private val compose: ComposeTestRule, private val server: ApiServer) {
    /**
     * Set by openRoom; reading it before a room is opened throws because it is lateinit.
     */
    lateinit var activity: android.app.Activity

    /**
     * Searches the unmerged tree so that nodes inside merged parents, such as a bubble's icons,
     * can match; the main looper is idled on each poll.
     */
    fun waitFor(what: androidx.compose.ui.test.SemanticsMatcher) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(what, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * When several nodes match, the first one found is clicked.
     */
    fun click(what: androidx.compose.ui.test.SemanticsMatcher) {
        waitFor(what)
        compose.onAllNodes(what, useUnmergedTree = true)[0].performClick()
    }

    /** Turns on the room settings' switch labelled [label]. */
    fun switchOn(label: String) {
        waitFor(hasText(label))
        // Scrolls the label into view first so that its bounds in the root are the ones the switch
        // is compared against.
        val row = compose.onNode(hasText(label), true).performScrollTo().fetchSemanticsNode().boundsInRoot
        // The switch is the one on the label's row.
        val id = compose.onAllNodes(androidx.compose.ui.test.isToggleable(), true).fetchSemanticsNodes()
            .first { it.boundsInRoot.center.y in row.top..row.bottom }.id
        // Pins the chosen switch by its semantics id so the click and the later on-state check
        // address the same node.
        val switch = androidx.compose.ui.test.SemanticsMatcher("switch of $label") { it.id == id }
        compose.onNode(switch, true).performClick()
        // Returns only once the switch reports itself on, so the settings hook's effect is applied
        // before the caller goes on.
        waitFor(switch and androidx.compose.ui.test.isOn())
    }

    /**
     * The settings hook runs while the settings screen is showing, before the photos tab is
     * opened; the app is returned for its string resources.
     */
    fun openMediaBox(user: String, room: String, vararg media: Pair<String, String>, settings: (FanApplication) -> Unit = {},
                     content: (String) -> String = { "https://cdn/$it" }): FanApplication {
        // content is passed by name because it follows the vararg.
        val app = openRoom(user, room, *media, content = content)
        click(hasContentDescription(app.getString(R.string.camera_permission_settings)))
        settings(app)
        waitFor(hasText(app.getString(R.string.mediabox_tab_photos)))
        // The tab may sit below the visible area, so it is scrolled into view before the click.
        compose.onNode(hasText(app.getString(R.string.mediabox_tab_photos)), true).performScrollTo()
        click(hasText(app.getString(R.string.mediabox_tab_photos)))
        return app
    }

    /** The fan's room, synced from the server, whose artist posted [media]. */
    fun openRoom(user: String, room: String, vararg media: Pair<String, String>, content: (String) -> String): FanApplication {
        // The same password is used by the login below.
        server.addUser(user, "secret1")
        server.addFanChatRoom(room, "Arti")
        // Every seeded message comes from user s1 as a star, with its content URL built by content
        // from the message id.
        fun posted(id: String, type: String, at: String) = mapOf("messageId" to id, "roomId" to room, "userId" to "s1",
            "userType" to "star", "type" to type, "content" to content(id),
            "runningTime" to 3000, "createdAt" to at, "updatedAt" to at)
        // UTC with milliseconds, matching the pattern's literal Z.
        val iso = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        val now = System.currentTimeMillis()
        // The first item is dated two seconds ago and each next one a second later; with three
        // items that gives now-2000, now-1000 and now.
        server.roomMessages[room] = media.mapIndexed { i, (id, type) -> posted(id, type, iso.format(now - 2000 + i * 1000)) }.toMutableList()
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        // The room's sync stores the server's messages through the graph's repositories.
        val graph = app.generatedComponent() as AppComponent
        // Login and sync finish before the activity starts, so the room reads stored messages
        // instead of racing the sync.
        runBlocking {
            (graph.authRepositoryProvider.get() as AuthRepository).login(LoginType.PASSWORD, user, "secret1", "")
            GetMessagesUseCase(graph.chatMessageRepositoryProvider.get() as ChatMessageRepository, graph.chatRoomRepositoryProvider.get() as ChatRoomRepository)(
                OpenChatListRequest(room, room, null, true))
        }
        // Both extras carry the same id, since the test room is its own host room.
        val intent = Intent(app, FanChatActivity::class.java).putExtra("host_chat_room_id", room).putExtra("chat_room_id", room)
        // The room counts as open once the artist's name is shown.
        activity = Robolectric.buildActivity(FanChatActivity::class.java, intent).setup().get()
        waitFor(hasText("Arti"))
        return app
    }

}

/** Media box as the chat room opens it: room -> settings -> photos -> image slider, which saves the photo. */
@RunWith(RobolectricTestRunner::class)
class MediaBoxFlowTest {
    companion object {
        private val server = ApiServer(0).start()

        /**
         * JUnit needs a void static method here, so let turns setProperty's returned previous
         * value into Unit.
         */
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
    /**
     * Built from the rule field, so every test gets a harness bound to its own compose rule.
     */
    private val room = MediaRoom(compose, server)

    @Test
    fun roomSettingsOpenTheMediaBoxAndTheImageSliderWhichSavesTheImage() {
        room.openMediaBox("fan@example.com", "room1", "i1" to "image", "s1" to "sound")
        // The photo's cell in the grid opens the image slider, which leaves the box's tabs behind.
        room.click(hasParent(hasScrollToIndexAction()) and hasClickAction())
        // The slider has opened once the box's IMAGE tab text is gone.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("IMAGE"), true).fetchSemanticsNodes().isEmpty() }
        // The header's download button saves the photo shown (once its page shows) into the public Pictures folder.
        room.waitFor(hasContentDescription("Arti"))
        room.click(hasClickAction() and hasAnyChild(hasContentDescription("")))
        val downloads = shadowOf(ApplicationProvider.getApplicationContext<FanApplication>().getSystemService(DownloadManager::class.java))
        // Each poll moves the looper clock forward 100 ms, so the delayed work behind the download
        // can run.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); downloads.requestCount == 1 }
        // Takes the first id in 0 to 2 that holds a request; throws if none of them holds one.
        val saving = shadowOf((0L..2L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals("https://cdn/i1", saving.uri.toString())
        assertTrue(saving.destination.path!!.contains("/Pictures/fromm/") && saving.destination.path!!.endsWith(".jpg"))
        // 100 of 200 bytes is 50 percent, the text awaited next.
        saving.totalSize = 200; saving.bytesSoFar = 100
        room.waitFor(hasText("50%"))
        // Once the download succeeds, the percentage is removed from the header within the polled
        // seconds.
        saving.status = DownloadManager.STATUS_SUCCESSFUL
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); compose.onAllNodes(hasText("50%"), true).fetchSemanticsNodes().isEmpty() }
        assertTrue(compose.onAllNodes(hasContentDescription(""), true).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun withTheMediaProxyOnTheSliderSavesThroughTheProxy() {
        // The proxy switch is turned on in settings before the photos tab opens.
        val app = room.openMediaBox("fan2@example.com", "room2", "i2" to "image", settings = {
            room.switchOn(it.getString(R.string.setting_media_proxy_mode))
        })
        room.click(hasParent(hasScrollToIndexAction()) and hasClickAction())
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("IMAGE"), true).fetchSemanticsNodes().isEmpty() }
        room.waitFor(hasContentDescription("Arti"))
        room.click(hasClickAction() and hasAnyChild(hasContentDescription("")))
        val downloads = shadowOf(ApplicationProvider.getApplicationContext<FanApplication>().getSystemService(DownloadManager::class.java))
        // Waits for a request among ids 0 to 4 whose URI ends with the proxied path of i2.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); (0L..4L).any { downloads.getRequest(it)?.let { r -> shadowOf(r).uri.toString().endsWith("/files/i2") } == true } }
        val saving = shadowOf((0L..4L).mapNotNull { downloads.getRequest(it) }.first { shadowOf(it).uri.toString().endsWith("/files/i2") })
        // The proxied address is the server's base URL followed by the media-proxy path and the
        // message id.
        assertEquals("${server.baseUrl()}v1/chat/media-proxy/files/i2", saving.uri.toString())
        // While the size is unknown the header shows no percentage; once known, it does.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); compose.waitForIdle() }
        assertTrue(compose.onAllNodes(hasText("-1%"), true).fetchSemanticsNodes().isEmpty())
        saving.totalSize = 200; saving.bytesSoFar = 100
        room.waitFor(hasText("50%"))
        // A failed download is told in the room's snack bar, through the media route's snack bar kind (AlarmEventMapper).
        saving.status = DownloadManager.STATUS_FAILED
        // Advances the clock a second per poll until the failure string appears.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            compose.onAllNodes(hasText(app.getString(R.string.download_image_failed)), true).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
