/*
 * Runs the same settings and room name view models on the fan's side, built by hand from use cases
 * over an ArtiChatFixture, with its in-memory databases and fan server fixture. JUnit makes a new
 * instance for each test, so each test gets its own fixture, and the init block adds room1 to that
 * fixture's server. Results are checked both in the view model's state and in the server's
 * fanChatRoomSettings, keyed by the fan's user and the room id.
 */
package artichat

import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.RestoreEntireMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.RestoreRecentMessagesUseCase
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingViewModel
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.OnClickPush
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.OnCreate
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameClear
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameConfirm
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameViewModel
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.NavigateToBack
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.OnChatRoomNameChanged
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.OnCreate as NameOnCreate
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatRoomSettingsTest {
    private val f = ArtiChatFixture()
    init { f.fan.server.addFanChatRoom("room1", "Star") }

    /** The fan's own settings of room1 as the server keeps them. */
    private fun room() = f.fan.server.fanChatRoomSettings["${f.fan.user}:room1"].orEmpty()

    @Test
    fun settingsTurnTheRoomsPushOffOnTheServer() = runBlocking {
        // All four use cases run over the fixture's repositories; restoring the whole history
        // needs both the message and the room repository.
        val settings = ArtiChatSettingViewModel(
            UpdateChatRoomDetailUseCase(f.rooms), GetChatRoomDetailUseCase(f.rooms), RestoreEntireMessagesUseCase(f.messages, f.rooms),
            RestoreRecentMessagesUseCase(f.messages),
        )
        settings.handleIntent(OnCreate("room1", "room1"))
        withTimeout(5_000) { settings.state.first { it.chatRoomDetail.settings.pushEnabled } }
        settings.handleIntent(OnClickPush(false))
        // The loop polls the fan's own settings on the server every 20 ms until pushEnabled is
        // false, or fails after 5 s.
        withTimeout(5_000) { while (room()["pushEnabled"] != false) delay(20) }
        assertEquals(false, withTimeout(5_000) { settings.state.first { !it.chatRoomDetail.settings.pushEnabled } }.chatRoomDetail.settings.pushEnabled)
    }

    @Test
    fun aRoomNameWithAForbiddenWordIsRefusedAndAnotherIsSaved() = runBlocking {
        f.fan.server.forbiddenWords += "badword"
        val name = ChatRoomNameViewModel(GetChatRoomDetailUseCase(f.rooms), UpdateChatRoomDetailUseCase(f.rooms))
        name.handleIntent(NameOnCreate("room1", "room1"))
        // The input starts from "Star", the name the init block gave room1 on the server.
        assertEquals("Star", withTimeout(5_000) { name.state.first { it.chatRoomId == "room1" } }.inputTextAndCursor.first)

        name.handleIntent(OnChatRoomNameChanged(Triple("a badword room", 14, 14)))
        withTimeout(5_000) { name.state.first { it.inputTextAndCursor.first == "a badword room" } }
        name.handleIntent(ChatRoomNameConfirm)
        assertEquals("badword", withTimeout(5_000) { name.state.first { it.forbiddenWord.isNotEmpty() } }.forbiddenWord)
        // The clear button empties the input and takes the refusal away.
        name.handleIntent(ChatRoomNameClear)
        // Clearing sets the text to empty with the cursor at 0 and removes the refused word, so
        // the next confirm is not blocked.
        withTimeout(5_000) { name.state.first { it.inputTextAndCursor == Triple("", 0, 0) && it.forbiddenWord.isEmpty() } }

        name.handleIntent(OnChatRoomNameChanged(Triple("Our room", 8, 8)))
        withTimeout(5_000) { name.state.first { it.inputTextAndCursor.first == "Our room" } }
        // The collector starts only when delay(50) suspends the single-threaded runBlocking, so it
        // is listening before the confirm; first() takes just the first effect.
        val back = async { name.effects.first() }
        delay(50)
        name.handleIntent(ChatRoomNameConfirm)
        assertEquals(NavigateToBack, withTimeout(5_000) { back.await() })
        // A confirm that is accepted saves the name under the fan's own settings and also leads
        // back.
        assertEquals("Our room", room()["name"])
    }
}
