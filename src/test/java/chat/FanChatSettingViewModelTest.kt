/*
 * Drives the fan chat settings view model against the fixture's local server and database. A room
 * is added on the server and marked as entered. The view model is then built from use cases that
 * share the fixture's message and room repositories, and actions are sent to it in order. Each
 * action is followed by a wait on the state, because the view model updates its state
 * asynchronously, so the next action runs only after the previous result is visible.
 */
package chat

import com.mimeza.fromm.domain.chat.usecases.*
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.ExternalLinkLauncher
import dagger.hilt.internal.GeneratedComponentManager
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.*
import fanchat.FanChatFixture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chat settings: the fan's settings screen loads the room and keeps the mention and media-proxy switches. */
@RunWith(RobolectricTestRunner::class)
class FanChatSettingViewModelTest {
    private val f = FanChatFixture()

    @After
    fun stop() = f.server.stop()

    @Test
    fun loadsRoomAndKeepsSwitches() {
        f.server.addFanChatRoom("room1", "Arti")
        runBlocking { f.fanDbSource.updateLastJoinedAt("room1", 0L) } // the fan has entered the room
        val vm = FanChatSettingViewModel(RestoreEntireMessagesUseCase(f.messages, f.rooms), RestoreRecentMessagesUseCase(f.messages),
            UpdateChatRoomDetailUseCase(f.rooms), UpdateChatRoomShowOnlyMyMentionUseCase(f.rooms), GetChatRoomDetailUseCase(f.rooms),
            ExitChatRoomUseCase(f.messages, f.rooms), SubmitFeedbackUseCase(f.rooms), MediaProxyModeUseCase(f.rooms), SetMediaProxyModeUseCase(f.rooms),
            MediaProxyModeUseCase(f.rooms), SetInAppVideoPlayerUseCase(f.rooms), launcher())
        vm.action(OnCreate("room1", "room1"))
        f.until { vm.state.value.chatRoomDetail.hostChatRoomId == "room1" }
        vm.action(OnToggleShowOnlyMyMention(true))
        f.until { vm.state.value.chatRoomDetail.fanShowOnlyMyMention }
        vm.action(OnToggleMediaProxyMode(true))
        f.until { vm.state.value.mediaProxyModeEnabled }
        // Reloads the mode after the toggle; the wait that follows holds until the state reads
        // enabled, which it may already do from the toggle.
        vm.action(LoadMediaProxyMode)
        f.until { vm.state.value.mediaProxyModeEnabled }
        // The mention switch is checked again after the media-proxy actions, so no state update
        // from them may have reset it.
        assertTrue(vm.state.value.chatRoomDetail.fanShowOnlyMyMention)
    }

    /** The app's own link launcher, as the graph builds it (provider 46). */
    private fun launcher() = ((ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>)
        .generatedComponent() as AppComponent).externalLinkLauncherProvider.get() as ExternalLinkLauncher
}
