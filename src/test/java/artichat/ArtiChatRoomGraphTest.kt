package artichat

import android.graphics.Bitmap
import android.os.Looper
import app.chat.message.ChatMessage3
import app.chat.message.TextMessage2
import app.chat.message.TextMessage3
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanUseCaseProvider
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomViewModel
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.LiveMessageCollector
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnInputMessageChanged
import com.mimeza.fromm.feature.chat.component.CompletedUploadState
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnImagesSelected
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnLaunch
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnVideoSelected
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.SendMessage
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnInputTextAndCursorUpdated
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnSwipeReply
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyScreen
import com.mimeza.fromm.feature.chat.screen.arti.reply.SendMentionMessage
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Rule
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import stubs.server.ApiServer

/** The artist chat room the graph hands the screen reads, posts and sends picked pictures and videos. */
@RunWith(RobolectricTestRunner::class)
class ArtiChatRoomGraphTest {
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

    /** The room as the screen gets it, entered by its artist. */
    private lateinit var artist: AppComponent

    private fun openRoom(before: (AppComponent) -> Unit = {}): ArtiChatRoomViewModel = signInArtist(server).let { c ->
        artist = c
        before(c)
        // The provider hiltViewModel() reaches for this class name (index 3).
        (FanUseCaseProvider(c, null).indexedProvider3.get() as ArtiChatRoomViewModel).apply { handleIntent(OnLaunch("room1", "room1")) }
    }

    /** Stored messages come as the artist's text (TextMessage2) or a fan's (TextMessage3). */
    /** The artist's message m1 in room1, with a fan's reply "hi star" to it on the server. */
    private fun threadWithAFansReply(): AppComponent {
        val at = "2026-01-01T00:01:00.000Z"
        server.roomMessages["room1"] = java.util.Collections.synchronizedList(mutableListOf<Map<String, Any?>>(mapOf(
            "messageId" to "r1", "roomId" to "room1", "userId" to "f1", "userType" to "fan", "type" to "text", "content" to "hi star",
            "starChatId" to "m1", "fanNick" to "Fan1", "createdAt" to at, "updatedAt" to at,
        )))
        return signInArtist(server).also { it.storeArtistMessage("m1", "hello fans") }
    }

    private fun ChatMessage3.text() = (this as? TextMessage2)?.content ?: (this as? TextMessage3)?.content

    private fun ArtiChatRoomViewModel.texts() = (state.value.poolMessages + state.value.recentMessages).map { it.text() }

    @Test
    fun graphRoomReadsAndPosts() = runBlocking {
        val room = openRoom { it.storeArtistMessage("m1", "hello fans") }
        withTimeout(10_000) { while ("hello fans" !in room.texts()) delay(20) }

        room.handleIntent(OnInputMessageChanged(Triple("see you", 7, 7)))
        room.handleIntent(SendMessage)
        withTimeout(10_000) { while ("see you" !in room.texts()) delay(20) }
        assertEquals("see you", server.roomMessages["room1"]!!.last()["content"])
        assertEquals("star", server.roomMessages["room1"]!!.last()["userType"])
        assertEquals("", room.state.value.inputTextAndCursor.first)
        // Back from a thread the room is entered again: the post, kept on the artist's device, shows once.
        withTimeout(10_000) { room.state.first { it.sendingMessages.isEmpty() } }
        val saved = artist.createArtiDbDataSource()
        withTimeout(10_000) { while (saved.getMessagesByLimit("room1", true, 10).none { it.content == "see you" }) delay(20) }
        room.handleIntent(OnLaunch("room1", "room1"))
        withTimeout(10_000) { while (room.state.value.poolMessages.none { it.text() == "see you" }) delay(20) }
        assertEquals(1, room.texts().count { it == "see you" })

    }

    @Test
    fun pickedPicturesAreUploadedAndSent() = runBlocking {
        val room = openRoom()
        withTimeout(10_000) { room.state.first { it.chatRoomDetail.chatRoomId == "room1" } }
        val picture = java.io.File.createTempFile("pick", ".png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A cropped picture comes from the upload page as the cropper's URI (CropResultCallback).
        room.handleIntent(OnImagesSelected(arrayListOf(android.net.Uri.fromFile(picture).toString())))
        withTimeout(20_000) { room.state.first { (it.mediaUploadState as? CompletedUploadState)?.itemSize == 1 } }
        val sent = server.roomMessages["room1"]!!.single { it["type"] == "image" }
        // The picture and its thumbnail are served back from the addresses the message carries, the picture at its size.
        val bytes = java.net.URL(sent["content"] as String).readBytes()
        val uploaded = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(40 to 30, uploaded.width to uploaded.height)
        assertTrue(java.net.URL(sent["thumbnail"] as String).readBytes().isNotEmpty())
        // A picked video goes up with a thumbnail of its first frame and is sent as a video message.
        val video = java.io.File.createTempFile("pick", ".mp4").apply { writeBytes(ByteArray(500) { it.toByte() }) }
        ShadowMediaMetadataRetriever.addFrame(video.path, 0, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        room.handleIntent(OnVideoSelected(video.path))
        withTimeout(20_000) { while (server.roomMessages["room1"]!!.none { it["type"] == "video" }) delay(20) }
        val clip = server.roomMessages["room1"]!!.single { it["type"] == "video" }
        assertTrue(java.net.URL(clip["content"] as String).readBytes().contentEquals(video.readBytes()))
        assertTrue(java.net.URL(clip["thumbnail"] as String).readBytes().isNotEmpty())
    }

    /** A live chat holding its 2000 messages takes a new one at its front and lets the oldest go. */
    @Test
    fun aFullLiveChatTakesTheNewestMessage() = runBlocking {
        val room = openRoom()
        withTimeout(10_000) { room.state.first { it.chatRoomDetail.chatRoomId == "room1" } }
        fun live(i: Int) = TextMessage3("l$i", "room1", "f1", java.util.Date(), "m1", "Fan1", "live $i", null, null, null)
        room.state.update { it.copy(liveMessages = (2000 downTo 1).map(::live)) }
        LiveMessageCollector(room).addLiveMessage(live(2001))
        val held = room.state.value.liveMessages
        assertEquals(2000, held.size)
        assertEquals("l2001" to "l2", held.first().messageId to held.last().messageId)
    }

    @get:Rule
    val compose = createComposeRule()

    /** The thread of a message the room holds, drawn by the first commit's ReplyScreen, shows the fans' replies to it. */
    @Test
    fun replyThreadLoadsTheFansReplies() {
        val component = threadWithAFansReply()
        // The provider hiltViewModel() reaches for this class name (index 44).
        val thread = FanUseCaseProvider(component, null).indexedProvider44.get() as ReplyViewModel
        compose.setContent { ReplyScreen("room1", "m1", null, java.util.Date(), thread, {}, {}, {}) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("hi star")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("m1", thread.state.value.currentReply.artiMessage.messageId)
    }

    /** Paging up (ReplyContentPagingUpEffect): the thread scrolled to its oldest loaded reply loads the replies sent before it. */
    @Test
    fun replyThreadPagesUpToEarlierReplies() {
        val iso = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        // 101 replies: one more than a page holds.
        server.roomMessages["room1"] = java.util.Collections.synchronizedList((0..100).map { i ->
            val at = iso.format(java.util.Date(1767225660000 + i * 1000L))
            mapOf<String, Any?>("messageId" to "r$i", "roomId" to "room1", "userId" to "f1", "userType" to "fan", "type" to "text",
                "content" to "reply $i", "starChatId" to "m1", "fanNick" to "Fan1", "createdAt" to at, "updatedAt" to at)
        }.toMutableList())
        val component = signInArtist(server)
        component.storeArtistMessage("m1", "hello fans")
        val thread = FanUseCaseProvider(component, null).indexedProvider44.get() as ReplyViewModel
        compose.setContent { ReplyScreen("room1", "m1", null, java.util.Date(), thread, {}, {}, {}) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("reply 100")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(thread.state.value.currentReply.replies.none { it.messageId == "r0" })
        // The list's oldest reply (its last item before the footer) comes into view.
        compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToIndex(99)
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); thread.state.value.currentReply.replies.any { it.messageId == "r0" } }
        assertEquals(101, thread.state.value.currentReply.replies.size)
    }

    /** A reply the app withholds shows the first commit's block dialog (ReplyScreenDialogEffect), whose confirm leaves the thread. */
    @Test
    fun aWithheldReplyShowsTheBlockDialogWhichLeavesTheThread() {
        val component = threadWithAFansReply()
        val thread = FanUseCaseProvider(component, null).indexedProvider44.get() as ReplyViewModel
        val dialogs = java.util.concurrent.CopyOnWriteArrayList<Any>()
        val left = java.util.concurrent.CopyOnWriteArrayList<Any>()
        // The screen takes the thread's effects on the main thread, whose clock moves on meanwhile.
        fun waitFor(done: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); done() }
        compose.setContent { ReplyScreen("room1", "m1", null, java.util.Date(), thread, { dialogs += it }, {}, { left += it }) }
        waitFor { thread.state.value.currentReply.replies.isNotEmpty() }
        thread.handleIntent(OnSwipeReply(thread.state.value.currentReply.replies.single() as TextMessage3))
        thread.handleIntent(OnInputTextAndCursorUpdated(Triple("thanks @@@", 10, 10)))
        waitFor { thread.state.value.isReplyMode && thread.state.value.inputState.first.isNotEmpty() }
        thread.handleIntent(SendMentionMessage(false))
        waitFor { dialogs.any { it is DialogCustomContent } }
        assertTrue(server.roomMessages["room1"]!!.none { it["content"] == "thanks @@@" })
        (dialogs.single { it is DialogCustomContent } as DialogCustomContent).onConfirmClick()
        waitFor { left.isNotEmpty() }
    }
}

