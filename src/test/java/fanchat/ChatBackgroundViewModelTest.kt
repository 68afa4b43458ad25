/*
 * Runs ChatBackgroundViewModel over the fixture's chat room repository and a
 * ChatBackgroundImageHandlerImpl on the app context. OnCreate binds the view model to room1.
 * OnImageSelected then keeps a path in both state and the room's stored background, and
 * ApplyDefaultAction clears both; each step emits ApplyBackgroundSuccess. An Unconfined coroutine
 * collects the effects, started before any action. f.until runs the main looper until each
 * expected effect count is reached.
 */
package fanchat

import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.data.datasource.db.entity.fan.FanChatRoomEntity
import com.mimeza.fromm.domain.chat.usecases.ApplyChatRoomBackgroundImageUseCase
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.RemoveChatRoomBackgroundImageUseCase
import com.mimeza.fromm.fan.handler.ChatBackgroundImageHandlerImpl
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.ApplyBackgroundSuccess
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.ApplyDefaultAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.ChatBackgroundViewModel
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.OnCreate
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.OnImageSelected
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A picked image becomes the room's background, and the default takes it away again. */
@RunWith(RobolectricTestRunner::class)
class ChatBackgroundViewModelTest {
    private val f = FanChatFixture()

    @After
    fun stop() = f.server.stop()

    @Test
    fun pickedImageIsAppliedAndDefaultRemovesIt() {
        // Writes room1's last-joined time, 0, to the fan database before the view model loads the
        // room.
        runBlocking { f.fanDbSource.updateLastJoinedAt("room1", 0L) }
        val handler = ChatBackgroundImageHandlerImpl(ApplicationProvider.getApplicationContext())
        val vm = ChatBackgroundViewModel(MediaProxyModeUseCase(f.rooms), ApplyChatRoomBackgroundImageUseCase(handler, f.rooms),
            RemoveChatRoomBackgroundImageUseCase(handler, f.rooms))
        val effects = mutableListOf<MviMarker>()
        // Unconfined runs the collector's first steps on this thread, so it is subscribed before
        // OnCreate is sent.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.effects.collect { effects += it } }
        vm.action(OnCreate("room1"))
        f.until { vm.state.value.hostChatRoomId == "room1" }

        val picked = File.createTempFile("picked", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        vm.action(OnImageSelected(picked.path))
        f.until { effects.size == 1 }
        // The path kept in state must equal what the repository returns for room1, so state and
        // database agree.
        val saved = vm.state.value.backgroundImagePath!!
        assertEquals(saved, runBlocking { f.rooms.getChatRoomBackgroundImage("room1") })

        vm.action(ApplyDefaultAction)
        f.until { effects.size == 2 }
        // The apply and the removal both emit the same ApplyBackgroundSuccess instance.
        assertEquals(listOf(ApplyBackgroundSuccess.INSTANCE, ApplyBackgroundSuccess.INSTANCE), effects)
        assertNull(vm.state.value.backgroundImagePath)
        assertNull(runBlocking { f.rooms.getChatRoomBackgroundImage("room1") })
    }
}
