/*
 * A no-argument callback stores three untyped values and a case number, and on each invoke casts
 * the values to what that case needs and runs one action. Most cases send a single event to a view
 * model: hiding or closing live sheets, submitting setup text, uploading picked images, or
 * changing a nickname. Others call a passed-in callback, clear input focus or execute a session
 * request. The case number and the value types must match, since a wrong pairing fails with a
 * ClassCastException only when invoked.
 */
package androidx.room

import android.app.Activity
import android.net.Uri
import androidx.compose.material3.b0_2
import androidx.compose.runtime.Z_2
import androidx.compose.ui.platform.M0_2
import androidx.compose.ui.platform.i0_2
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetState
import com.mimeza.fromm.core.platform.media.MediaFiles
import com.mimeza.fromm.feature.chat.component.ChatDialogState
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyInputClosed
import com.mimeza.fromm.feature.chat.screen.arti.uploadimage.UploadImageUiState
import com.mimeza.fromm.feature.chat.screen.arti.uploadimage.UploadImageViewModel
import com.mimeza.fromm.feature.chat.screen.arti.uploadimage.UploadImages
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.FanChatSettingViewModel
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.NicknameChanged
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.LaunchOptionsSelected
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyLaunchViewModel
import com.mimeza.fromm.feature.live.screen.broadcast.CloseBroadcast
import com.mimeza.fromm.feature.live.screen.broadcast.HideBroadcastSheet
import com.mimeza.fromm.feature.live.screen.broadcast.HideBroadcastSubSheet
import com.mimeza.fromm.feature.live.screen.broadcast.LiveBroadcastViewModel
import com.mimeza.fromm.feature.live.screen.playback.ClosePlayback
import com.mimeza.fromm.feature.live.screen.playback.HidePlaybackSheet
import com.mimeza.fromm.feature.live.screen.playback.HidePlaybackSubSheet
import com.mimeza.fromm.feature.live.screen.playback.LivePlaybackViewModel
import com.mimeza.fromm.feature.live.screen.setup.CloseSetup
import com.mimeza.fromm.feature.live.screen.setup.HideSetupSheet
import com.mimeza.fromm.feature.live.screen.setup.HideSetupSubSheet
import com.mimeza.fromm.feature.live.screen.setup.LiveSetupViewModel
import com.mimeza.fromm.feature.live.screen.setup.SubmitSetup
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxTab
import session.Options
import session.Request
import session.Session

class d_2(o1: Any?, o2: Any?, o3: Any?, i: Int) : () -> Any? {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = o1

    @JvmField
    val d: Any? = o3

    @JvmField
    val c: Any? = o2

    /**
     * This constructor builds case 7: d1 is stored in d and c in c, so SubmitSetup later receives
     * them in the order they were passed here.
     */
    constructor(b1: LiveSetupViewModel, d1: String, c: String) : this(b1, c, d1, 7)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (a) {
        // Case 0 returns whatever DriverWrapper.a yields for the manager, the wrapper and the
        // string.
        0 -> BaseRoomConnectionManager.DriverWrapper.a(
            b as BaseRoomConnectionManager,
            c as BaseRoomConnectionManager.DriverWrapper,
            d as String
        )
        1 -> {
            val dialogState = b as ChatDialogState
            val onDismissRequest = c as () -> Any?
            val confirmState = d as Z_2<Boolean>
            // The dismiss callback runs only when the dialog dismisses itself, but the state flag
            // is set to true either way.
            if (dialogState.autoDismiss) {
                onDismissRequest.invoke()
            }
            confirmState.value = true
            Unit
        }
        2 -> {
            val activity = b as Activity
            val viewModel = c as UploadImageViewModel
            // Each selected URI is treated as a String, and a non-String entry fails the cast
            // inside the loop.
            val uris = ((d as Z_2<*>).value as UploadImageUiState).selectedUris as Iterable<*>
            val list = ArrayList<String>()
            for (item in uris) {
                val uri = item as String
                // Each URI first tries an existing path; if none is found, the content is copied
                // and the copy's path is used.
                var path: String? = MediaFiles.findPath(activity, Uri.parse(uri))
                if (path == null) {
                    path = MediaFiles.copyToPath(activity, Uri.parse(uri))
                }
                // Empty paths are dropped, so the list can be shorter than the selection; for
                // example, three URIs with one empty result give two paths.
                if (path.length == 0) {
                    path = null
                }
                if (path != null) {
                    list.add(path)
                }
            }
            // One UploadImages event carries the whole list, and it is sent even when the list is
            // empty.
            viewModel.onEvent(UploadImages(list))
            Unit
        }
        3 -> {
            val viewModel = b as FanChatSettingViewModel
            val onLeaveSuccess = c as () -> Any?
            val confirmState = d as Z_2<*>
            // A blank nickname, empty or only whitespace, is not sent, but onLeaveSuccess still
            // runs afterward.
            if (!(confirmState.value as String).isBlank()) {
                viewModel.onEvent(NicknameChanged(confirmState.value as String))
            }
            onLeaveSuccess.invoke()
            Unit
        }
        4 -> {
            val viewModel = b as MyLaunchViewModel
            val first = c as b0_2
            val second = d as b0_2
            // Both c() results are read at call time and sent together in one
            // LaunchOptionsSelected event.
            viewModel.onEvent(LaunchOptionsSelected(first.c(), second.c()))
            Unit
        }
        5 -> {
            val firstSheet = b as BottomSheetState
            val viewModel = c as LiveBroadcastViewModel
            val secondSheet = d as BottomSheetState
            // The first sheet takes priority, then the sub-sheet, and the broadcast closes only
            // when neither is visible; each call sends exactly one event.
            if (firstSheet.isVisible()) {
                viewModel.onEvent(HideBroadcastSheet)
            } else if (secondSheet.isVisible()) {
                viewModel.onEvent(HideBroadcastSubSheet)
            } else {
                viewModel.onEvent(CloseBroadcast)
            }
            Unit
        }
        6 -> {
            val firstSheet = b as BottomSheetState
            val viewModel = c as LivePlaybackViewModel
            val secondSheet = d as BottomSheetState
            // This follows the same priority as case 5, applied to the playback sheets and events.
            if (firstSheet.isVisible()) {
                viewModel.onEvent(HidePlaybackSheet)
            } else if (secondSheet.isVisible()) {
                viewModel.onEvent(HidePlaybackSubSheet)
            } else {
                viewModel.onEvent(ClosePlayback)
            }
            Unit
        }
        7 -> {
            val viewModel = b as LiveSetupViewModel
            val first = d as String
            val second = c as String
            viewModel.onEvent(SubmitSetup(first, second))
            Unit
        }
        8 -> {
            val firstSheet = b as BottomSheetState
            val secondSheet = c as BottomSheetState
            val viewModel = d as LiveSetupViewModel
            // The close test comes first, but the outcome matches cases 5 and 6: with both sheets
            // visible, HideSetupSheet is sent.
            if (!firstSheet.isVisible() && !secondSheet.isVisible()) {
                viewModel.onEvent(CloseSetup)
            } else if (firstSheet.isVisible()) {
                viewModel.onEvent(HideSetupSheet)
            } else if (secondSheet.isVisible()) {
                viewModel.onEvent(HideSetupSubSheet)
            }
            Unit
        }
        9 -> {
            val beforeTab = b as MediaBoxTab
            val afterTab = c as MediaBoxTab
            val onTabChange = d as (Any?) -> Any?
            if (beforeTab != afterTab) {
                onTabChange.invoke(afterTab)
            }
            Unit
        }
        10 -> {
            val onEvent = b as (Any?) -> Any?
            val focusManager = c as androidx.compose.ui.focus.m_2
            val keyboardController = d as M0_2?
            onEvent.invoke(ReplyInputClosed)
            focusManager.b()
            if (keyboardController != null) {
                (keyboardController as i0_2).a()
            }
            Unit
        }
        else -> {
            val session = b as Session
            val request = c as Request
            val options = d as Options
            // This throws NullPointerException when the session has no client; unlike the other
            // cases, execute's result becomes the callback's return value.
            val client = session.client!!
            val arguments = request.arguments()
            client.execute(options.target.id, arguments)
        }
    }
}
