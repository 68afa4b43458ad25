package chat

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import com.mimeza.fromm.R
import kotlinx.coroutines.runBlocking
import repository.ChatRoomRepository
import app.chat.ChatMessageRepository
import com.mimeza.fromm.domain.chat.usecases.GetMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.OpenChatListRequest
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.chat.FanChatActivity
import fanchat.waitPastMeasureRefusals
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
        rooms += Robolectric.buildActivity(FanChatActivity::class.java, intent).setup()
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText("Arti")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    private fun waitFor(what: SemanticsMatcher, present: Boolean = true) = compose.waitPastMeasureRefusals {
        compose.onAllNodes(what, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() == present
    }

    private val rooms = mutableListOf<org.robolectric.android.controller.ActivityController<FanChatActivity>>()

    private fun openRoom(app: FanApplication, id: String = "room1") = Robolectric.buildActivity(FanChatActivity::class.java,
        Intent(app, FanChatActivity::class.java).putExtra("host_chat_room_id", id).putExtra("chat_room_id", id)).setup().also { rooms += it }

    /** Each test's rooms are closed, so the next test finds only its own. */
    @org.junit.After
    fun closeRooms() = rooms.forEach { runCatching { it.pause().stop().destroy() } }

    /** Opens the menu of the row showing [message] once it is sent (a row still sending and the input have none). */
    private fun menu(message: String, item: String) {
        val row = hasText(message) and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick) and
            SemanticsMatcher.keyNotDefined(SemanticsActions.SetText)
        // A row that the list lays out again as a page arrives drops its open menu: press again until the menu shows.
        for (attempt in 1..5) {
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(row)[0].performTouchInput { longClick() }
            if (runCatching { compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText(item)).fetchSemanticsNodes().isNotEmpty() } }.isSuccess) break
        }
        waitFor(hasText(item))
        compose.onAllNodes(hasText(item), true)[0].performClick()
    }

    /** From the room's rows: send from the bar; the fan's own message and the artist's are hidden from their menus, the artist's translated first; an artist's message of a kind this version can't show says so. In a room of its own (room18): the device keeps what the other tests leave of room1, and the sync below fetches only for a room it holds nothing of. */
    @Test
    fun sendTranslateAndHideFromTheRoom() {
        val fx = FanServerFixture(server = server).apply { server.addFanChatRoom("room18", "Arti") }
        val iso = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        val at = iso.format(System.currentTimeMillis() - 1000)
        server.roomMessages["room18"] = mutableListOf(mapOf("messageId" to "m1", "roomId" to "room18", "userId" to "s1", "userType" to "star",
            "type" to "text", "content" to "hello", "createdAt" to at, "updatedAt" to at),
            // A kind this version can't show.
            mapOf("messageId" to "m0", "roomId" to "room18", "userId" to "s1", "userType" to "star", "type" to "poll", "createdAt" to at, "updatedAt" to at))
        server.messageTexts["m1"] = "hello"
        server.dictionary["ja:hello"] = "やあ"
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        val graph = app.generatedComponent() as AppComponent
        (graph.tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        // The chat sync (as home runs it) has stored the room's messages.
        runBlocking {
            GetMessagesUseCase(graph.chatMessageRepositoryProvider.get() as ChatMessageRepository, graph.chatRoomRepositoryProvider.get() as ChatRoomRepository)(
                OpenChatListRequest("room18", "room18", null, true))
        }
        val first = openRoom(app, "room18")
        waitFor(hasText("hello"))
        // The artist's message of that kind says so (the label the artist room gives it), not that it was hidden.
        waitFor(hasText(app.getString(R.string.chat_message_undefined_label)))
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("hi")
        compose.onAllNodes(hasContentDescription("send_message"), true)[0].performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.roomMessages["room18"]!!.any { it["content"] == "hi" } }
        menu("hi", app.getString(R.string.chat_menu_hide))
        waitFor(hasText("hi"), present = false)

        // The room's language (as its translation screen keeps it) is read as the room opens.
        runBlocking { (graph.chatRoomRepositoryProvider.get() as ChatRoomRepository).updateChatRoomTranslationSettings("room18", true, "ja") }
        first.pause().stop().destroy()
        openRoom(app, "room18")
        menu("hello", app.getString(R.string.btn_translate))
        waitFor(hasText("やあ"))
        menu("hello", app.getString(R.string.chat_menu_hide))
        waitFor(hasText("hello"), present = false)
    }

    /** From the room: its gear opens the settings, whose nickname row takes a new nickname that the server keeps. */
    @Test
    fun nicknameFromTheRoomSettings() {
        val fx = FanServerFixture(server = server).apply { server.addFanChatRoom("room1", "Arti") }
        server.fanChatRoomSettings["${fx.user}:room1"] = java.util.concurrent.ConcurrentHashMap(mapOf("nick" to "Old"))
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        openRoom(app)
        waitFor(hasText("Arti"))
        compose.onAllNodes(hasContentDescription(app.getString(R.string.camera_permission_settings)), true)[0].performClick()
        waitFor(hasText(app.getString(R.string.nickname_label)))
        compose.onAllNodes(hasText(app.getString(R.string.nickname_label)), true)[0].performClick()
        // The nickname page shows the fan's nickname in the room once it has loaded it; that field takes the new one.
        val field = hasSetTextAction() and hasText("Old")
        waitFor(field)
        compose.onNode(field).performTextReplacement("Momo")
        val save = hasText(app.getString(R.string.nickname_save)) and isEnabled()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(save)[0].performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.fanChatRoomSettings.values.any { it["nick"] == "Momo" } }
        // Back on the settings, the row shows the new nickname; the room-name page is titled for the room's name.
        waitFor(hasText("Momo") and !hasSetTextAction())
        waitFor(hasText("Arti"))
        compose.onAllNodes(hasText("Arti"), true).onLast().performClick()
        waitFor(hasText(app.getString(R.string.arti_chat_room_name)))
    }

    private fun signIn(app: FanApplication) {
        val fx = FanServerFixture(server = server).apply { server.addFanChatRoom("room1", "Arti") }
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
    }

    // The last match: rooms opened by earlier tests may still be composed.
    private fun click(what: SemanticsMatcher) {
        waitFor(what)
        compose.onAllNodes(what, true).onLast().performClick()
    }

    /** From the room: the settings' leave row asks, then exits the room on the server and closes the chat screens. */
    @Test
    fun leaveFromTheRoomSettings() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        signIn(app)
        val room = openRoom(app)
        click(hasContentDescription(app.getString(R.string.camera_permission_settings)))
        waitFor(hasText(app.getString(R.string.chat_dialog_leave_title)))
        compose.onAllNodes(hasText(app.getString(R.string.chat_dialog_leave_title)), true).onLast().performScrollTo().performClick()
        click(hasText(app.getString(R.string.chat_dialog_leave_confirm)))
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); room.get().isFinishing }
        // Removed again, so the other tests find the room.
        org.junit.Assert.assertTrue(server.exitedFanChatRooms.remove("fan@example.com:room1"))
    }

    /** From the room: scrolled up to its oldest message, the room loads the older page. */
    @Test
    fun olderPagesLoadAtTheOldestMessage() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        signIn(app)
        val iso = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        val start = System.currentTimeMillis() - 200_000
        server.roomMessages["room1"] = java.util.Collections.synchronizedList(MutableList<Map<String, Any?>>(120) { i ->
            mapOf("messageId" to "o$i", "roomId" to "room1", "userId" to "s1", "userType" to "star", "type" to "text",
                "content" to "old $i", "createdAt" to iso.format(start + i * 1000L), "updatedAt" to iso.format(start + i * 1000L))
        })
        openRoom(app)
        waitFor(hasText("old 119"))
        // A page is 100 messages: "old 0" only comes with the next older page.
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching { compose.onAllNodes(hasScrollToIndexAction()).onLast().performScrollToNode(hasText("old 0")) }.isSuccess
        }
    }

    /** From the room settings: once every message is fetched again (130 on the device), the open room and the room opened again page to its first. */
    @Test
    fun restoredRoomPagesToItsFirstMessage() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        signIn(app)
        // A room of its own: the device keeps what it restores for the other tests.
        server.addFanChatRoom("room17", "Arti")
        server.fanChatRoomSettings["fan@example.com:room17"] = java.util.concurrent.ConcurrentHashMap(mapOf("nick" to "Keeper"))
        val iso = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        val start = System.currentTimeMillis() - 200_000
        server.roomMessages["room17"] = java.util.Collections.synchronizedList(MutableList<Map<String, Any?>>(130) { i ->
            mapOf("messageId" to "r$i", "roomId" to "room17", "userId" to "s1", "userType" to "star", "type" to "text",
                "content" to "all $i", "createdAt" to iso.format(start + i * 1000L), "updatedAt" to iso.format(start + i * 1000L))
        })
        // The newest five are on the device before the room opens, so the open room pages on from them after the restore.
        runBlocking { ((app.generatedComponent() as AppComponent).chatMessageRepositoryProvider.get() as ChatMessageRepository).fetchMessagesWithMetadata(5, "room17", null, java.util.Date()) }
        val first = openRoom(app, "room17")
        waitFor(hasText("all 129"))
        click(hasContentDescription(app.getString(R.string.camera_permission_settings)))
        // The restore asks for the room the page has loaded: its row is pressed once the fan's nickname in it shows.
        waitFor(hasText("Keeper"))
        compose.onAllNodes(hasText(app.getString(R.string.arti_chat_restore_entire)), true).onLast().performScrollTo().performClick()
        val rooms = (app.generatedComponent() as AppComponent).chatRoomRepositoryProvider.get() as ChatRoomRepository
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { rooms.getIsAllMessagesSaved("room17") } }
        // Back in the room that stayed open, and in the room opened again, paging reaches the first message.
        first.get().onBackPressedDispatcher.onBackPressed()
        waitFor(hasText("all 129"))
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching { compose.onAllNodes(hasScrollToIndexAction()).onLast().performScrollToNode(hasText("all 0")) }.isSuccess
        }
        first.pause().stop().destroy()
        openRoom(app, "room17")
        waitFor(hasText("all 129"))
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching { compose.onAllNodes(hasScrollToIndexAction()).onLast().performScrollToNode(hasText("all 0")) }.isSuccess
        }
    }

    /** From the room: the bar's album button picks a gallery photo, which goes up and is sent as an image. */
    @Test
    fun albumPhotoIsUploadedAndSent() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        signIn(app)
        server.addFanChatRoom("room19", "Arti")
        val room = openRoom(app, "room19")
        click(hasContentDescription(app.getString(R.string.chat_album_button)))
        val photo = byteArrayOf(7, 1, 9, 4)
        fanchat.PickedMediaProvider.answerPicker(room.get(), photo) { done -> compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); done() } }
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.roomMessages["room19"].orEmpty().any { it["type"] == "image" } }
        val sent = server.roomMessages["room19"]!!.last { it["type"] == "image" }
        org.junit.Assert.assertArrayEquals(photo, java.net.URL(sent["content"] as String).readBytes())
        // The room's row shows the fan's own photo.
        shownAsTheFans(androidx.compose.ui.test.hasTestTag(sent["messageId"] as String))
    }

    /** From the room: the room's notice shows over the list; "not today" closes it, and the room opened again shows none. */
    @Test
    fun noticeHiddenForTheDay() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        signIn(app)
        server.fanRoomNotices["room1"] = "subscription"
        try {
            val first = openRoom(app)
            waitFor(hasText(app.getString(R.string.chat_room_notice_subscription)))
            click(hasText(app.getString(R.string.chat_room_notice_hide_day)))
            waitFor(hasText(app.getString(R.string.chat_room_notice_subscription)), present = false)
            first.pause().stop().destroy()
            openRoom(app)
            waitFor(hasText(app.getString(R.string.chat_message_bar_placeholder_count, 5)))
            waitFor(hasText(app.getString(R.string.chat_room_notice_subscription)), present = false)
        } finally {
            server.fanRoomNotices.remove("room1")
        }
    }

    /** From the room: a message with one of the room's forbidden words stays unsent, and the fan is told the word. */
    @Test
    fun forbiddenWordIsRefusedAndNamed() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        signIn(app)
        server.forbiddenWords += "darn"
        try {
            openRoom(app)
            // The room's rules have come once the bar counts the messages left.
            waitFor(hasText(app.getString(R.string.chat_message_bar_placeholder_count, 5)))
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("oh darn")
            click(hasContentDescription("send_message"))
            waitFor(hasText(app.getString(R.string.live_chat_forbidden_word, "darn")))
            org.junit.Assert.assertTrue(server.roomMessages["room1"].orEmpty().none { it["content"] == "oh darn" })
        } finally {
            server.forbiddenWords -= "darn"
        }
    }

    /** From the room: send does nothing while the bar holds only blanks; a word then goes out, the day's only message. */
    @Test
    fun blankInputIsNotSent() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        signIn(app)
        openRoom(app)
        waitFor(hasText(app.getString(R.string.chat_message_bar_placeholder_count, 5)))
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("   ")
        click(hasContentDescription("send_message"))
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("yo")
        click(hasContentDescription("send_message"))
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.roomMessages["room1"].orEmpty().any { it["content"] == "yo" } }
        // Only "yo" used one of the day's five messages.
        waitFor(hasText(app.getString(R.string.chat_message_bar_placeholder_count, 4)))
    }

    /** The fan's own row, in a room of its own (room19): the artist's name shows only as the room's title, over no row. */
    private fun shownAsTheFans(row: SemanticsMatcher) {
        waitFor(row)
        org.junit.Assert.assertEquals(1, compose.onAllNodes(hasText("Arti"), true).fetchSemanticsNodes().size)
    }

    /** From the room: a gallery mp4 whose first frame can't be read (its size and length can) still goes up and is sent, with its length, as the fan's video. */
    @Test
    fun albumVideoIsUploadedAndSent() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        signIn(app)
        server.addFanChatRoom("room19", "Arti")
        val room = openRoom(app, "room19")
        waitFor(hasText(app.getString(R.string.chat_message_bar_placeholder_count, 5)))
        click(hasContentDescription(app.getString(R.string.chat_album_button)))
        val clip = ByteArray(64) { it.toByte() }
        // The picked file as the room copies it, with the size and length (65 s) its metadata gives.
        val copied = org.robolectric.shadows.util.DataSource.toDataSource(java.io.File(room.get().cacheDir, "clip.mp4").absolutePath)
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(copied, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(copied, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360")
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(copied, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "65000")
        fanchat.PickedMediaProvider.answerPicker(room.get(), clip, "clip.mp4") { done -> compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); done() } }
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.roomMessages["room19"].orEmpty().any { it["type"] == "video" } }
        val sent = server.roomMessages["room19"]!!.last { it["type"] == "video" }
        org.junit.Assert.assertArrayEquals(clip, java.net.URL(sent["content"] as String).readBytes())
        org.junit.Assert.assertEquals(65L, (sent["runningTime"] as Number).toLong())
        // The room's row shows the fan's own video, with its length.
        shownAsTheFans(androidx.compose.ui.test.hasTestTag(sent["messageId"] as String) and androidx.compose.ui.test.hasAnyDescendant(hasText("▶ 01:05")))
    }

    /** From the room settings: a gallery photo (a content:// address) becomes the room's background. */
    @Test
    fun galleryPhotoBecomesTheBackground() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        signIn(app)
        val room = openRoom(app)
        click(hasContentDescription(app.getString(R.string.camera_permission_settings)))
        click(hasText(app.getString(R.string.setting_chat_background_title_message)))
        // The change button asks first; the dialog's confirm has the same text.
        val change = hasText(app.getString(R.string.android_foreground_background_alert_confirm_button))
        // The page's change button (the first commit's BackgroundSettingsContent) is offered once the room's background has loaded.
        waitFor(isEnabled() and androidx.compose.ui.test.hasClickAction() and androidx.compose.ui.test.hasAnyDescendant(change))
        click(change)
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(change, true).fetchSemanticsNodes().size > 1 }
        compose.onAllNodes(change, true).onLast().performClick()
        fanchat.PickedMediaProvider.answerPicker(room.get(), byteArrayOf(3, 5, 8)) { done -> compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); done() } }
        val rooms = (app.generatedComponent() as AppComponent).chatRoomRepositoryProvider.get() as ChatRoomRepository
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { rooms.getChatRoomBackgroundImage("room1") }?.let { java.io.File(it).readBytes().contentEquals(byteArrayOf(3, 5, 8)) } == true
        }
    }
}
