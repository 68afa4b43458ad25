/*
 * Tests the fan room's search against one server shared by both tests. The first test builds the
 * room view model from the app's own component and waits for the stored messages. It then drives
 * the search with intents: open, query, select the latest result, step up, close. Each intent is
 * followed by a wait on state, or on the ScrollToCenter effect, with a 10-second timeout. The
 * second test calls the search use case directly, to check that a hidden message is left out.
 */
package fanchat

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatMessageRepository
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanUseCaseProvider
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.CloseSearch
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomEmptyValue
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomViewModel
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnLaunch
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnQueryChanged
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OpenSearch
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ScrollToCenter
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.SearchIdle
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.SearchResultSelected
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.Searching
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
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

/** The fan room's search (SearchAndGetMessagesUseCase): the query finds the newest message holding it and the room scrolls there. */
@RunWith(RobolectricTestRunner::class)
class RoomSearchTest {
    /**
     * The server starts once per class in the companion, so both tests share it and its maps.
     */
    companion object {
        /**
         * Port 0 lets the system pick a free port; baseUrl() reports the one chosen.
         */
        private val server = ApiServer(0).start()

        @JvmStatic
        @BeforeClass
        fun pointAtServer() {
            // Set before any test asks for the app component, so the component is built against
            // this server.
            System.setProperty("api.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("api.baseUrl")
        }
    }

    /**
     * Builds a text message as the server stores it; the timestamps are ISO strings in UTC.
     */
    private fun message(id: String, text: String, at: String) = mapOf<String, Any?>(
        "messageId" to id, "roomId" to "room1", "userId" to "s1", "userType" to "star", "type" to "text",
        "content" to text, "createdAt" to at, "updatedAt" to at,
    )

    @Test
    fun theQueryFindsTheMessageAndTheRoomScrollsToIt() = runBlocking<Unit> {
        val fx = FanServerFixture(server = server).apply { server.addFanChatRoom("room1", "Star") }
        // The list is synchronized because the server in this process reads it while the test
        // thread writes it.
        server.roomMessages["room1"] = java.util.Collections.synchronizedList(mutableListOf(
            message("m1", "hello fans", "2026-01-01T00:00:00.000Z"), message("m2", "good night", "2026-01-01T00:01:00.000Z"),
        ))
        // Uses the app's own component, so the use cases and view model are the ones the app
        // wires.
        val component = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        (component.tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        // The device holds the room's messages (the page the app fetches and stores).
        (component.chatMessageRepositoryProvider.get() as ChatMessageRepository).fetchMessagesWithMetadata(100, "room1", null, java.util.Date())
        // The provider hiltViewModel() reaches for this class name (index 24).
        val room = FanUseCaseProvider(component, null).indexedProvider24.get() as FanChatRoomViewModel
        room.handleIntent(OnLaunch("room1", "room1"))
        // Both server messages must be in the pool before searching, otherwise the search could
        // run over an empty room.
        withTimeout(10_000) { room.state.first { it.poolMessages.size == 2 } }

        room.handleIntent(OpenSearch)
        // Opening search with no query yet gives the empty-value search state.
        withTimeout(10_000) { room.state.first { it.searchState == FanChatRoomEmptyValue } }
        // Both numbers equal the length of "hello", which is 5.
        room.handleIntent(OnQueryChanged(Triple("hello", 5, 5)))
        withTimeout(10_000) { room.state.first { it.searchInput.first == "hello" } }
        // The collector is started before the selection so the ScrollToCenter effect is not
        // missed.
        val scroll = async { room.effects.first { it is ScrollToCenter } as ScrollToCenter }
        // Lets the async collector reach its first suspension before the intent emits.
        delay(50)
        // The first selection goes to the newest message holding "hello". That is m1, since m2
        // "good night" does not match.
        room.handleIntent(SearchResultSelected(prev = false, nowLatest = true))
        val at = withTimeout(10_000) { scroll.await() }.position
        val state = room.state.value
        // The scroll position counts messages still being sent before the recent and pool lists.
        // For example, with no messages being sent, a position of 1 picks entry 1 of recent
        // followed by pool.
        assertEquals("m1", (state.recentMessages + state.poolMessages)[at - state.sendingMessages.size].messageId)
        assertEquals("m1", (state.searchState as Searching).currentMessage.messageId)

        // Nothing older holds the query: up goes off and down on.
        room.handleIntent(SearchResultSelected(prev = true, nowLatest = false))
        // Waits until the state is a Searching state with up disabled, then keeps that state to
        // check down.
        val last = withTimeout(10_000) { room.state.first { (it.searchState as? Searching)?.upEnabled == false } }.searchState as Searching
        assertEquals(true, last.downEnabled)
        room.handleIntent(CloseSearch)
        // Closing must reset both the search state and the typed query.
        withTimeout(10_000) { room.state.first { it.searchState == SearchIdle && it.searchInput.first.isEmpty() } }
    }

    /** A message the fan hid, between the match and now, is not among the messages the search brings. */
    @Test
    fun theSearchLeavesOutHiddenMessages() = runBlocking<Unit> {
        val fx = FanServerFixture(server = server).apply { server.addFanChatRoom("room2", "Star") }
        // Times are formatted in UTC with a literal Z, to match the server's message format.
        val iso = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        val now = System.currentTimeMillis()
        // The three messages are h1 "hello there", h2 "rude" and h3 "bye", dated 3, 2 and 1
        // seconds before now. Only h1 holds the query.
        server.roomMessages["room2"] = java.util.Collections.synchronizedList(mutableListOf("hello there", "rude", "bye").mapIndexed { i, text ->
            message("h${i + 1}", text, iso.format(now - 3000 + i * 1000L)) + ("roomId" to "room2")
        }.toMutableList())
        val component = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        (component.tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        val messages = component.chatMessageRepositoryProvider.get() as ChatMessageRepository
        messages.fetchMessagesWithMetadata(100, "room2", null, java.util.Date())
        // Hides h2, which lies between the match h1 and the newest message h3.
        com.mimeza.fromm.domain.chat.usecases.HideMessageUseCase(messages)(com.mimeza.fromm.domain.chat.usecases.HideMessageParam("room2", "h2"))
        val found = com.mimeza.fromm.domain.chat.usecases.SearchAndGetMessagesUseCase(messages, component.chatRoomRepositoryProvider.get() as repository.ChatRoomRepository)(
            com.mimeza.fromm.domain.chat.usecases.SearchMessagesParam("room2", "hello", emptyList(), java.util.Date(), null),
        ) as com.mimeza.fromm.domain.chat.usecases.MatchedMessages
        // nearMessages runs from the match to now without the hidden h2, giving h1 then h3.
        assertEquals(listOf("h1", "h3"), found.nearMessages.map { it.messageId })
    }
}
