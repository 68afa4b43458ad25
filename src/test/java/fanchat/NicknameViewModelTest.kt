/*
 * Runs the nickname view model against a room on the test server that has one forbidden word. A
 * nickname holding that word sets the state's forbiddenWord, and a clean one sends a single Back
 * effect. A fresh view model then reads the kept name back as beforeNickname. Each action is
 * followed by a wait for the state or effect it should produce.
 */
package fanchat

import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomDetailUseCase
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameEffect
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameViewModel
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.OnConfirmClick
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.OnCreate
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.OnTextChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A room nickname with a forbidden word is refused; a clean one is kept by the server and shown next time. */
@RunWith(RobolectricTestRunner::class)
class NicknameViewModelTest {
    private val f = FanChatFixture()

    @After
    fun stop() = f.server.stop()

    private fun viewModel() = NicknameViewModel(GetChatRoomDetailUseCase(f.rooms), UpdateChatRoomDetailUseCase(f.rooms))

    @Test
    fun forbiddenNickIsRefusedAndCleanNickIsStored() {
        f.server.addFanChatRoom("room1", "Arti")
        f.server.forbiddenWords += "bad"
        val vm = viewModel()
        val effects = mutableListOf<NicknameEffect>()
        // Collects effects on an unconfined dispatcher, so the collector is in place before the
        // first action and each effect is appended as soon as it is emitted.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.effects.collect { effects += it } }
        vm.action(OnCreate("room1", "room1"))
        f.until { vm.state.value.chatRoomId == "room1" }

        // Each pair of numbers equals the length of its text: 7 for "bad fan" here and 8 for "good
        // fan" below.
        vm.action(OnTextChange(Triple("bad fan", 7, 7)))
        vm.action(OnConfirmClick)
        f.until { vm.state.value.forbiddenWord == "bad" }
        vm.action(OnTextChange(Triple("good fan", 8, 8)))
        vm.action(OnConfirmClick)
        // The whole list must equal one Back, so the refused name must not have sent any effect.
        f.until { effects == listOf(NicknameEffect.Back) }

        // A second view model starts with no state of its own, so its beforeNickname has to come
        // from a fresh load.
        val next = viewModel()
        next.action(OnCreate("room1", "room1"))
        f.until { next.state.value.beforeNickname.isNotEmpty() }
        assertEquals("good fan", next.state.value.beforeNickname)
    }
}
