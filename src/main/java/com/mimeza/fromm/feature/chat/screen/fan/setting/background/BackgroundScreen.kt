package com.mimeza.fromm.feature.chat.screen.fan.setting.background

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import com.mimeza.fromm.core.platform.media.MediaFileUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import kotlinx.coroutines.launch

/**
 * The chat room's background page, drawn through the first commit's BackgroundSettingsContent.
 * The change button asks first (ChatBackgroundDialogEffect), then opens the gallery for one image;
 * it is offered once the room's background has loaded, since both apply paths need the room.
 * Leaving, and a stored change, call [navigation]; a failed store shows the upload error in a
 * snack bar (ChatBackgroundSnackBarEffect), any other failure the error dialog.
 */
@Composable
fun BackgroundScreen(
    hostChatRoomId: String,
    viewModel: ChatBackgroundViewModel = hiltViewModel(),
    navigation: (Any?) -> Unit,
    showDialog: (DialogState) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        // A closed picker gives null and changes nothing. A gallery Uri is read as a file: its own
        // path when the provider gives one, else a copy in the cache.
        val activity = context as? Activity
        if (activity != null && uri != null) {
            val path = MediaFileUtils.getPathFromUri(context, uri) ?: MediaFileUtils.copyUriToCache(activity, uri)
            viewModel.handleAction(OnImageSelected(path))
        }
    }
    val dialogs = ChatBackgroundDialogEffect(showDialog, viewModel)

    ComposableLifecycle(
        onCreate = ChatBackgroundLifecycleHandler(
            viewModel, navigation, hostChatRoomId,
            { effect ->
                if (effect is ChatBackgroundFeatureAction.ErrorSignals) {
                    scope.launch { ChatBackgroundSnackBarEffect(context) { showSnackBar(it.message) }(effect) }
                }
            },
            context, { scope.launch { dialogs(ChatBackgroundFeatureState.ResultListener.ChatLocals) } }, picker,
        ),
    )

    val onAction = { action: ChatBackgroundAction ->
        if (action == ApplyBackgroundClick) {
            scope.launch { dialogs(ChatBackgroundFeatureState.ResultListener.ChatMessageState) }
        } else {
            viewModel.handleAction(action)
        }
        Unit
    }
    BackgroundSettingsContent(Modifier, uiState.hostChatRoomId.isNotEmpty(), onAction, 0).invoke(currentComposer, 0)
}
