/*
 * Drives the artist's chat settings view model and the room name view model through a stub API
 * server, with the artist signed in by the app's own sign-in (signInArtist). One server serves
 * every test in the class, and its base URL is set as the system property api.baseUrl before the
 * tests and cleared after them. Each test sends intents to a view model, then waits under a
 * timeout until the view model's state, its effects or the server's stored maps show the expected
 * change.
 */
package artichat

import com.mimeza.fromm.fan.FanUseCaseProvider
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingViewModel
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.OnClickPush
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.OnCreate
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomDetailUseCase
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.EntireMessageFetchAction
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.EntireMessagesRestored
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.RestoreMessages
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameConfirm
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameViewModel
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.OnChatRoomNameChanged
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.OnCreate as NameOnCreate
import repository.ChatRoomRepository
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

/**
 * The artist chat settings the graph hands the screen load the room, turn its push off and fetch
 * the room's whole history again; the room's name refuses a forbidden word.
 */
@RunWith(RobolectricTestRunner::class)
class ArtiChatSettingGraphTest {
    companion object {
        /**
         * The server lives in the companion object, so anything a test adds to it, such as a
         * forbidden word or a room's messages, is still there for the tests after it.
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
            // The property is cleared only after the server has stopped.
            System.clearProperty("api.baseUrl")
        }
    }

    @Test
    fun graphSettingsLoadTheRoomAndTurnPushOff() = runBlocking {
        val component = signInArtist(server)
        // The provider hiltViewModel() reaches for this class name (index 4).
        val settings = FanUseCaseProvider(component, null).indexedProvider4.get() as ArtiChatSettingViewModel
        settings.handleIntent(OnCreate("room1", "room1"))
        // This wait returns only once the loaded detail has push on, so the false values checked
        // below come from the click.
        withTimeout(10_000) { settings.state.first { it.chatRoomDetail.settings.pushEnabled } }
        settings.handleIntent(OnClickPush(false))
        // The key joins the artist's login and the room id with a colon; the loop keeps polling
        // while the entry or its pushEnabled value is missing, because null is not false.
        withTimeout(10_000) { while (server.starChatRoomSettings["star@example.com:room1"]?.get("pushEnabled") != false) delay(20) }
        assertEquals(false, withTimeout(10_000) { settings.state.first { !it.chatRoomDetail.settings.pushEnabled } }.chatRoomDetail.settings.pushEnabled)

        // The artist's post on the server comes into the device's store with the whole history.
        val at = "2026-01-01T00:01:00.000Z"
        // The history is replaced with a single post of the artist's own ("userType" star), so the
        // store check below can expect exactly m1.
        server.roomMessages["room1"] = java.util.Collections.synchronizedList(mutableListOf<Map<String, Any?>>(mapOf("messageId" to "m1",
            "roomId" to "room1", "userId" to "star@example.com", "userType" to "star", "type" to "text", "content" to "hello fans",
            "createdAt" to at, "updatedAt" to at)))
        // runBlocking runs on one thread, so this collector starts only when the test suspends in
        // delay(50); starting it before the intent lets it see both effects, and take(2) ends
        // collection after the second.
        val effects = async { settings.effects.take(2).toList() }
        delay(50)
        settings.handleIntent(EntireMessageFetchAction)
        // Both effects must arrive in this order: EntireMessagesRestored first, then
        // RestoreMessages.instance.
        assertEquals(listOf(EntireMessagesRestored, RestoreMessages.instance), withTimeout(10_000) { effects.await() })
        withTimeout(10_000) { settings.state.first { !it.showEntireMessageLoading && it.chatRoomDetail.isSavedAllMessages } }
        // The device's artist store holds m1 only after the fetch has saved it.
        assertEquals(listOf("m1"), component.createArtiDbDataSource().getMessagesByLimit("room1", true, 10).map { it.id })
    }

    @Test
    fun aRoomNameWithAForbiddenWordIsRefused() = runBlocking {
        server.forbiddenWords += "badword"
        // This view model is built directly from the repository the signed-in component provides,
        // not through an indexed provider.
        val rooms = signInArtist(server).chatRoomRepositoryProvider.get() as ChatRoomRepository
        val name = ChatRoomNameViewModel(GetChatRoomDetailUseCase(rooms), UpdateChatRoomDetailUseCase(rooms))
        name.handleIntent(NameOnCreate("room1", "room1"))
        withTimeout(10_000) { name.state.first { it.chatRoomId == "room1" } }
        // The cursor sits at 14, the end of the 14-character text.
        name.handleIntent(OnChatRoomNameChanged(Triple("a badword room", 14, 14)))
        withTimeout(10_000) { name.state.first { it.inputTextAndCursor.first == "a badword room" } }
        name.handleIntent(ChatRoomNameConfirm)
        assertEquals("badword", withTimeout(10_000) { name.state.first { it.forbiddenWord.isNotEmpty() } }.forbiddenWord)
        // The refused name never reaches the server, so the room's stored settings have no name.
        assertEquals(null, server.starChatRoomSettings["star@example.com:room1"]?.get("name"))
    }
}
