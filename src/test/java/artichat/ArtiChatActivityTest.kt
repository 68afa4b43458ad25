package artichat

import android.content.ClipboardManager
import android.content.Intent
import androidx.lifecycle.ViewModelStore
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnCopyReply
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnDeleteReply
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.fan.AppComponent
import kotlinx.coroutines.runBlocking
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.R
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.chat.ArtiChatActivity
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import android.media.MediaPlayer
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomViewModel
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomUserAction
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import androidx.test.core.app.ActivityScenario
import com.mimeza.fromm.fan.ui.splash.SplashActivity
import com.mimeza.fromm.data.datasource.datastore.FanPersistentPreferenceDataSource
import stubs.server.ApiServer

/**
 * The artist side's entry, started with its room's id: the room (the first commit's
 * ArtiChatRoomScreen) shows its messages and posts what the artist writes, a message opens its
 * thread, the gallery the upload page, and the gear the settings.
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

    @Before
    fun reviveUiDispatcher() = runStrandedUiDispatches()

    private fun waitFor(ms: Long = 10_000, done: () -> Boolean) = compose.waitUntil(ms) { shadowOf(Looper.getMainLooper()).idle(); done() }

    private fun openRoom(app: FanApplication) =
        Robolectric.buildActivity(ArtiChatActivity::class.java, Intent(app, ArtiChatActivity::class.java).putExtra("chat_room_id", "room1")).setup().get()

    /** The artist's earlier post "hello fans", with a fan's reply "hi star", is on the server only; the artist opens the room. */
    private fun openRoomWithAReply(): Pair<FanApplication, ArtiChatActivity> {
        val at = "2026-01-01T00:01:00.000Z"
        server.roomMessages["room1"] = java.util.Collections.synchronizedList(mutableListOf<Map<String, Any?>>(
            mapOf("messageId" to "m1", "roomId" to "room1", "userId" to "star@example.com", "userType" to "star", "type" to "text",
                "content" to "hello fans", "createdAt" to at, "updatedAt" to at),
            mapOf("messageId" to "r1", "roomId" to "room1", "userId" to "f1", "userType" to "fan", "type" to "text", "content" to "hi star",
                "starChatId" to "m1", "fanNick" to "Fan1", "createdAt" to at, "updatedAt" to at),
        ))
        signInArtist(server)
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        val activity = openRoom(app)
        waitFor(20_000) { compose.onAllNodes(hasText("hello fans")).fetchSemanticsNodes().isNotEmpty() }
        return app to activity
    }

    /** The thread of the room's message [text], from a press on it (the first commit's row, chatui.renderChatMessage: its reply). */
    private fun replyTo(text: String) {
        // The bubble's press (the message may sit under the top bar).
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** [activity]'s room opened on [room], whose messages the server holds as [messages] (oldest first). */
    private fun openRoomWith(room: String, vararg messages: Map<String, Any?>): ArtiChatActivity {
        server.roomMessages[room] = java.util.Collections.synchronizedList(messages.toMutableList())
        signInArtist(server)
        server.addFanChatRoom(room, "Star")
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        return Robolectric.buildActivity(ArtiChatActivity::class.java, Intent(app, ArtiChatActivity::class.java).putExtra("chat_room_id", room)).setup().get()
    }

    /** A message of [room] as the server keeps it, from the artist unless [fields] say otherwise. */
    private fun message(room: String, id: String, type: String, content: String, vararg fields: Pair<String, Any?>) = mapOf(
        "messageId" to id, "roomId" to room, "userId" to "star@example.com", "userType" to "star", "type" to type, "content" to content,
        "createdAt" to "2026-01-01T00:01:00.000Z", "updatedAt" to "2026-01-01T00:01:00.000Z",
    ) + fields

    /** The view model of [type] that the activity's navigation keeps for a screen (hiltViewModel() stores it in its back stack entry). */
    private fun <T> viewModelOf(activity: ArtiChatActivity, type: Class<T>): T? {
        val nav = activity.viewModelStore.let { s -> s.keys().mapNotNull { s[it] } }.single { it.javaClass.simpleName == "NavControllerViewModel" }
        @Suppress("UNCHECKED_CAST")
        val stores = nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<String, ViewModelStore>
        return stores.values.toList().flatMap { s -> s.keys().mapNotNull { s[it] } }.filterIsInstance(type).singleOrNull()
    }

    @Test
    fun roomShowsItsMessages() {
        val (app, activity) = openRoomWithAReply()
        // What the artist writes goes out from the room's input.
        compose.onNode(hasSetTextAction()).performTextInput("see you")
        compose.onNodeWithContentDescription("send_message").performClick()
        waitFor { server.roomMessages["room1"].orEmpty().any { it["content"] == "see you" } }
        waitFor { compose.onAllNodes(hasText("see you")).fetchSemanticsNodes().isNotEmpty() }
        // The artist's message opens its thread, with the fan's reply, and back returns to the room.
        replyTo("hello fans")
        waitFor { compose.onAllNodes(hasContentDescription(app.getString(R.string.arti_chat_settings))).fetchSemanticsNodes().isEmpty() }
        waitFor { compose.onAllNodes(hasText("hi star")).fetchSemanticsNodes().isNotEmpty() }
        // The first thread opened shows the mention onboarding, closed by its button.
        val gotIt = app.getString(R.string.chat_mention_onboarding_footer_button)
        waitFor { compose.onAllNodes(hasText(gotIt)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(gotIt).performClick()
        waitFor { compose.onAllNodes(hasText(gotIt)).fetchSemanticsNodes().isEmpty() }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { compose.onAllNodes(hasContentDescription(app.getString(R.string.arti_chat_settings))).fetchSemanticsNodes().isNotEmpty() }
        // Back in the room, the post is still there.
        waitFor { compose.onAllNodes(hasText("see you")).fetchSemanticsNodes().isNotEmpty() }
        // The gear opens the room's settings, which fetch the room's recent messages again.
        compose.onNodeWithContentDescription(app.getString(R.string.arti_chat_settings)).performClick()
        waitFor { compose.onAllNodes(hasText(app.getString(R.string.arti_chat_restore_recent))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.arti_chat_restore_recent)).performClick()
        waitFor { compose.onAllNodes(hasText(app.getString(R.string.arti_chat_restore_recent_done))).fetchSemanticsNodes().isNotEmpty() }
        // The room name row opens its page (NavigationCallback kind 4).
        compose.onNodeWithText(app.getString(R.string.arti_chat_room_name)).performClick()
        waitFor { compose.onAllNodes(hasText(app.getString(R.string.arti_chat_restore_recent))).fetchSemanticsNodes().isEmpty() }
    }

    /** The Copy of a message's menu puts its text on the clipboard. */
    @Test
    fun aMessagesCopyPutsItsTextOnTheClipboard() {
        val (app, _) = openRoomWithAReply()
        compose.onNodeWithText("hello fans").performSemanticsAction(SemanticsActions.OnLongClick)
        val copy = app.getString(R.string.chat_menu_copy)
        waitFor { compose.onAllNodes(hasText(copy)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(copy).performClick()
        waitFor { app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.toString() == "hello fans" }
    }

    /** The room holds the newest 100 of the artist's posts; scrolled up to the oldest, the page before comes from the server. */
    @Test
    fun scrollingToTheOldestPostLoadsTheEarlierPage() {
        server.roomMessages["room2"] = java.util.Collections.synchronizedList((0 until 110).map { i ->
            val at = String.format("2026-01-01T%02d:%02d:00.000Z", i / 60, i % 60)
            mapOf<String, Any?>("messageId" to "p$i", "roomId" to "room2", "userId" to "star@example.com", "userType" to "star", "type" to "text",
                "content" to "post $i", "createdAt" to at, "updatedAt" to at)
        }.toMutableList())
        signInArtist(server)
        server.addFanChatRoom("room2", "Star")
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        // A room of its own: the device keeps what it saved of a room between tests.
        Robolectric.buildActivity(ArtiChatActivity::class.java, Intent(app, ArtiChatActivity::class.java).putExtra("chat_room_id", "room2")).setup()
        waitFor(20_000) { compose.onAllNodes(hasText("post 109")).fetchSemanticsNodes().isNotEmpty() }
        // The list is reversed, the oldest post last: it is scrolled on towards its last item, which grows as pages come.
        waitFor(30_000) {
            compose.onNode(hasScrollToIndexAction()).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 20_000f) }
            compose.onAllNodes(hasText("post 0")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** A picture the artist posted opens, on a press, the room's image slider under the artist's name. */
    @Test
    fun aPictureInTheRoomOpensTheImageSlider() {
        val at = "2026-01-01T00:01:00.000Z"
        server.roomMessages["room3"] = java.util.Collections.synchronizedList(mutableListOf<Map<String, Any?>>(mapOf("messageId" to "i1",
            "roomId" to "room3", "userId" to "star@example.com", "userType" to "star", "type" to "image", "content" to "https://cdn/i1",
            "thumbnail" to "https://cdn/i1", "createdAt" to at, "updatedAt" to at)))
        signInArtist(server)
        server.addFanChatRoom("room3", "Star")
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        Robolectric.buildActivity(ArtiChatActivity::class.java, Intent(app, ArtiChatActivity::class.java).putExtra("chat_room_id", "room3")).setup()
        // The picture's bubble: the list's one message, pressed long for its menu (the input and its send button aside).
        val picture = hasAnyAncestor(hasScrollToIndexAction()) and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick) and
            !hasSetTextAction() and !hasAnyAncestor(hasSetTextAction())
        waitFor(20_000) { compose.onAllNodes(picture).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(picture)[0].performClick()
        waitFor { compose.onAllNodes(hasContentDescription("Star")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(app.getString(R.string.arti_chat_settings)).assertDoesNotExist()
    }

    /** A picture picked from the media menu's gallery opens the upload page. */
    @Test
    fun galleryPictureOpensTheUploadPage() {
        signInArtist(server)
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        val activity = openRoom(app)
        waitFor(20_000) { compose.onAllNodes(hasContentDescription("media_menu")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("media_menu").performClick()
        waitFor { compose.onAllNodes(hasText(app.getString(R.string.chat_media_menu_gallery))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.chat_media_menu_gallery)).performClick()
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        fanchat.PickedMediaProvider.answerPicker(activity, png.toByteArray()) { done -> waitFor(30_000) { done() } }
        waitFor { compose.onAllNodes(hasText("1/1")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** A gallery video longer than five minutes is refused, and the artist is told. */
    @Test
    fun aTooLongVideoIsToldAndNotSent() {
        signInArtist(server)
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        val activity = openRoom(app)
        waitFor(20_000) { compose.onAllNodes(hasContentDescription("media_menu")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("media_menu").performClick()
        waitFor { compose.onAllNodes(hasText(app.getString(R.string.chat_media_menu_gallery))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.chat_media_menu_gallery)).performClick()
        // Six minutes, as the picked clip's metadata gives it.
        val clip = android.net.Uri.parse("content://fanchat.gallery/long.mp4")
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(org.robolectric.shadows.util.DataSource.toDataSource(activity, clip),
            android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "360000")
        fanchat.PickedMediaProvider.answerPicker(activity, ByteArray(64), "long.mp4") { done -> waitFor(30_000) { done() } }
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == app.getString(R.string.inappweb_video_running_time_exceeded) }
        assertTrue(server.roomMessages["room1"].orEmpty().none { it["type"] == "video" })
    }

    /** A picked video whose cached name holds a percent sign reaches the room under that name and is sent. */
    @Test
    fun aPickedVideoNamedWithAPercentIsSent() {
        val activity = openRoomWith("room7")
        waitFor(20_000) { compose.onAllNodes(hasContentDescription("media_menu")).fetchSemanticsNodes().isNotEmpty() }
        val video = java.io.File(activity.cacheDir, "sale 50%.mp4").apply { writeBytes(ByteArray(500) { it.toByte() }) }
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(video.path, 0, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        viewModelOf(activity, ArtiChatRoomViewModel::class.java)!!
            .onMediaSelected(com.mimeza.fromm.core.platform.media.VideoItem(android.net.Uri.fromFile(video), video.path, null, 0))
        waitFor(20_000) { server.roomMessages["room7"].orEmpty().any { it["type"] == "video" } }
    }

    /** A fan reading the artist's room writes there too, without the artist's media menu. */
    @Test
    fun aFanReadingTheRoomGetsAnInput() {
        server.addUser("fan@example.com", "secret1")
        server.addFanChatRoom("room1", "Star")
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        val component = app.generatedComponent() as AppComponent
        runBlocking { (component.authRepositoryProvider.get() as AuthRepository).login(AuthRepository.LoginType.PASSWORD, "fan@example.com", "secret1", "") }
        openRoom(app)
        // The room is read as the fan's once its title shows.
        waitFor(20_000) { compose.onAllNodes(hasText("Star")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("media_menu").assertDoesNotExist()
        compose.onNode(hasSetTextAction()).assertExists()
    }

    /** A room the artist can't enter tells so in the room's snack bar (SnackBarMessageHandler). */
    @Test
    fun aRoomThatCantBeEnteredShowsTheErrorSnackBar() {
        signInArtist(server)
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        Robolectric.buildActivity(ArtiChatActivity::class.java, Intent(app, ArtiChatActivity::class.java).putExtra("chat_room_id", "nosuch")).setup()
        waitFor(20_000) { compose.onAllNodes(hasText(app.getString(R.string.snackbar_unknown_error))).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The room's emoticons: a long press opens the emoticon's pack in the first commit's emoticon select sheet. */
    @Test
    fun aLongPressedEmoticonOpensItsPackInTheSelectSheet() {
        server.addEmoticonPack("star@example.com", "p1", "Hearts", "free")
        server.addEmoticonItems("p1", "e1", "e2")
        signInArtist(server)
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        openRoom(app)
        waitFor(20_000) { compose.onAllNodes(hasContentDescription("emoticon")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("emoticon").performClick()
        waitFor { compose.onAllNodes(hasContentDescription("emoticon image")).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasContentDescription("emoticon image")).onFirst().performTouchInput { longClick() }
        // The pack is not on the device yet: the sheet offers its download.
        waitFor { compose.onAllNodes(hasText(app.getString(R.string.download))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hearts").assertExists()
    }

    /** The thread of the artist's "hello fans", opened from the room as the artist does, with the fan's reply "hi star". */
    private fun openThread(): Pair<FanApplication, ReplyViewModel> {
        val (app, activity) = openRoomWithAReply()
        replyTo("hello fans")
        fun thread() = viewModelOf(activity, ReplyViewModel::class.java)
        waitFor { thread()?.state?.value?.currentReply?.replies?.isNotEmpty() == true }
        return app to thread()!!
    }

    /** The thread's snack bars (SnackBarMessageHandler kind 2): a reply copied goes to the clipboard and is told so. */
    @Test
    fun aCopiedReplyIsToldInTheThreadsSnackBar() {
        val (app, thread) = openThread()
        thread.handleIntent(OnCopyReply("hi star"))
        waitFor { compose.onAllNodes(hasText(app.getString(R.string.chat_snackbar_copied))).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("hi star", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }

    /** A fan's reply the artist deletes leaves the server and the thread, and the thread's snack bar tells so. */
    @Test
    fun aDeletedReplyIsToldInTheThreadsSnackBar() {
        val (app, thread) = openThread()
        thread.handleIntent(OnDeleteReply(thread.state.value.currentReply.replies.single()))
        waitFor { compose.onAllNodes(hasText(app.getString(R.string.snackbar_deleted))).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(server.roomMessages["room1"]!!.none { it["messageId"] == "r1" })
        assertTrue(thread.state.value.currentReply.replies.isEmpty())
    }

    /** A voice post the artist pressed plays, pauses on the next press, plays on after it, and is done at its end. */
    @Test
    fun aVoicePostPlaysThroughTheRow() {
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(12_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        openRoomWith("voice1", message("voice1", "a1", "sound", "https://cdn/a1.m4a", "runningTime" to 12))
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        val play = hasContentDescription(app.getString(R.string.chat_audio_play))
        val pause = hasContentDescription(app.getString(R.string.chat_audio_pause))
        waitFor(20_000) { compose.onAllNodes(play).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(play).performClick()
        waitFor { players.any { shadowOf(it).state == ShadowMediaPlayer.State.STARTED } && compose.onAllNodes(pause).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(pause).performClick()
        waitFor { shadowOf(players.last()).state == ShadowMediaPlayer.State.PAUSED && compose.onAllNodes(play).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(play).performClick()
        waitFor { shadowOf(players.last()).state == ShadowMediaPlayer.State.STARTED && compose.onAllNodes(pause).fetchSemanticsNodes().isNotEmpty() }
        // Its end (OnAudioCompleted) leaves it ready to play again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(13))
        waitFor { compose.onAllNodes(play).fetchSemanticsNodes().isNotEmpty() }
    }

    /** A fan's text shows the fan's nickname; its Mention and a swipe answer it, its Report reaches the server, the answer goes out as its mention. */
    @Test
    fun aFansTextIsAnsweredAndReported() {
        val activity = openRoomWith("fanText1", message("fanText1", "f1", "text", "plain fan", "userId" to "fan2", "userType" to "fan", "fanNick" to "Fan2"))
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        // The fan's nickname (the message's fanNick on the server) shows with it.
        waitFor(20_000) { compose.onAllNodes(hasText("Fan2")).fetchSemanticsNodes().isNotEmpty() }
        val room = viewModelOf(activity, ArtiChatRoomViewModel::class.java)!!
        fun entry(label: Int) {
            compose.onNodeWithText("plain fan").performSemanticsAction(SemanticsActions.OnLongClick)
            waitFor { compose.onAllNodes(hasText(app.getString(label))).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(app.getString(label)).performClick()
        }
        entry(R.string.chat_menu_mention)
        waitFor { room.state.value.mentionedMessage?.messageId == "f1" }
        room.onAction(ChatRoomUserAction.ClearMention)
        compose.onNodeWithText("plain fan").performTouchInput { swipeRight(endX = left + 96.dp.toPx()) }
        waitFor { room.state.value.mentionedMessage?.messageId == "f1" }
        entry(R.string.ReportLabel)
        waitFor { compose.onAllNodes(hasText(app.getString(R.string.snackbar_reported))).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(setOf("star@example.com"), server.messageReports["fanText1:f1"])
        // What the artist sends while the fan's text is mentioned goes out as its mention, and the mention is cleared.
        compose.onNode(hasSetTextAction()).performTextInput("Bald, versprochen!")
        compose.onNodeWithContentDescription("send_message").performClick()
        waitFor { server.roomMessages["fanText1"]!!.any { it["content"] == "Bald, versprochen!" } }
        assertEquals("f1", (server.roomMessages["fanText1"]!!.single { it["content"] == "Bald, versprochen!" }["mentionedMessage"] as? Map<*, *>)?.get("messageId"))
        assertEquals(null, room.state.value.mentionedMessage)
    }

    /** The quote of an answer opens its detail, a post's Delete removes it, a video opens in the media slider. */
    @Test
    fun anArtistsPostsEntriesReachTheRoom() {
        val activity = openRoomWith("posts1",
            message("posts1", "v1", "video", "https://cdn/v1.mp4", "thumbnail" to "https://cdn/v1.jpg", "runningTime" to 5),
            message("posts1", "p1", "text", "bye fans"),
            message("posts1", "m1", "text", "thanks", "mentionedMessage" to mapOf("messageId" to "f1", "userId" to "fan2", "content" to "hi there")),
        )
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        waitFor(20_000) { compose.onAllNodes(hasText("hi there")).fetchSemanticsNodes().isNotEmpty() }
        val room = viewModelOf(activity, ArtiChatRoomViewModel::class.java)!!
        compose.onNodeWithText("hi there").performClick()
        waitFor { room.state.value.mentionDetail?.messageId == "m1" }
        compose.onNodeWithText("bye fans").performSemanticsAction(SemanticsActions.OnLongClick)
        waitFor { compose.onAllNodes(hasText(app.getString(R.string.deletionBtn))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.deletionBtn)).performClick()
        waitFor { compose.onAllNodes(hasText(app.getString(R.string.snackbar_deleted))).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(hasText("bye fans")).fetchSemanticsNodes().isEmpty())
        assertTrue(server.roomMessages["posts1"]!!.none { it["messageId"] == "p1" })
        // The slider's page of the video shows its length.
        compose.onNodeWithText("▶ 00:05").performClick()
        waitFor { compose.onAllNodes(hasText("00:05")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** A post the artist deleted stays gone when the room is opened again, once the chat server marks its document deleted. */
    @Test
    fun aDeletedPostStaysGoneWhenTheRoomIsOpenedAgain() {
        server.roomMessages["deleted1"] = java.util.Collections.synchronizedList(mutableListOf(message("deleted1", "p1", "text", "bye fans")))
        server.addFanChatRoom("deleted1", "Star")
        val component = signInArtist(server)
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        // The program starts with China optimization off: the splash's auto-login connects the global chat over the artist's rooms.
        runBlocking { (component.persistentPreferenceDataSourceProvider.get() as FanPersistentPreferenceDataSource).setChinaOptimizationEnabled(false) }
        ActivityScenario.launch(SplashActivity::class.java).use {
            compose.onNodeWithText(app.getString(R.string.agree)).performClick()
            waitFor(30_000) { shadowOf(app).peekNextStartedActivity() != null }
        }
        val intent = Intent(app, ArtiChatActivity::class.java).putExtra("chat_room_id", "deleted1")
        val first = Robolectric.buildActivity(ArtiChatActivity::class.java, intent).setup()
        waitFor(20_000) { compose.onAllNodes(hasText("bye fans")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("bye fans").performSemanticsAction(SemanticsActions.OnLongClick)
        waitFor { compose.onAllNodes(hasText(app.getString(R.string.deletionBtn))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.deletionBtn)).performClick()
        waitFor { compose.onAllNodes(hasText(app.getString(R.string.snackbar_deleted))).fetchSemanticsNodes().isNotEmpty() }
        // The chat server marks the message's document deleted.
        val now = Timestamp.now()
        FirebaseFirestore.getInstance("1").collection("chat").document("deleted1").collection("messages").document("p1").set(mapOf(
            "hostChatRoomId" to "deleted1", "roomId" to "deleted1", "userId" to "star@example.com", "userType" to "star", "type" to "text",
            "content" to "bye fans", "createdAt" to now, "updatedAt" to now, "deletedAt" to now))
        // The room is opened again once the connection's listener has marked the device's row.
        val device = component.createArtiDbDataSource()
        waitFor { runBlocking { device.getMessagesByLimit("deleted1", true, 1) }.single().deletedAt != null }
        first.pause().stop().destroy()
        Robolectric.buildActivity(ArtiChatActivity::class.java, intent).setup()
        waitFor(20_000) { compose.onAllNodes(hasText(app.getString(R.string.chat_message_deleted_label))).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(hasText("bye fans")).fetchSemanticsNodes().isEmpty())
    }

    /** An answer's thread, opened by a press on the answer, shows the answer's text in its pager above the replies. */
    @Test
    fun anAnswersThreadShowsItsText() {
        openRoomWith("answer1", message("answer1", "d1", "text", "Danke Ben!", "mentionedMessage" to mapOf("messageId" to "b1", "userId" to "fan3", "content" to "hi Star")))
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        waitFor(20_000) { compose.onAllNodes(hasText("Danke Ben!")).fetchSemanticsNodes().isNotEmpty() }
        replyTo("Danke Ben!")
        waitFor { compose.onAllNodes(hasContentDescription(app.getString(R.string.arti_chat_settings))).fetchSemanticsNodes().isEmpty() }
        waitFor { compose.onAllNodes(hasText("Danke Ben!")).fetchSemanticsNodes().isNotEmpty() }
    }
}
