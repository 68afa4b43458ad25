package app.chatroom

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameClickAction
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameLifecycleObserver
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameScreen
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameViewModel
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.OnChatRoomNameChanged

/**
 * The room name route (the first commit's ChatRoomNameRoute, in source form): the page's events go
 * to [navigation], its unknown error to [showDialog] as the error dialog. Saving is allowed only
 * for a non-empty name that differs from the original one.
 */
@Composable
internal fun ChatRoomNameRoute(
    chatRoomId: String?,
    hostChatRoomId: String,
    viewModel: ChatRoomNameViewModel = hiltViewModel(),
    navigation: (Any?) -> Unit,
    showDialog: (Any?) -> Unit,
) {
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    // The focus requester is remembered with no keys and survives every recomposition.
    val focusRequester = remember { FocusRequester() }
    // The handler is rebuilt when either room id, navigation, showDialog or the view model changes,
    // since it captures all of them.
    val eventHandler = remember(hostChatRoomId, chatRoomId, navigation, viewModel, showDialog) {
        ChatRoomNameLifecycleObserver(viewModel, navigation, chatRoomId ?: "", hostChatRoomId, focusRequester) {
            showDialog(DialogUnknownErrorContent())
        }
    }
    ComposableLifecycle(onCreate = eventHandler)
    val nameField = uiState.value.inputTextAndCursor
    val message = uiState.value.forbiddenWord
    val current = uiState.value
    val currentField = current.inputTextAndCursor
    val nameChanged = currentField.first.isNotEmpty() && current.beforeChatRoomName != currentField.first
    // The four actions differ only in the integer passed, and each is rebuilt only when the view
    // model changes.
    val firstAction = remember(viewModel) { ChatRoomNameClickAction(viewModel, 0) }
    val secondAction = remember(viewModel) { ChatRoomNameClickAction(viewModel, 1) }
    val thirdAction = remember(viewModel) { ChatRoomNameClickAction(viewModel, 2) }
    val fourthAction = remember(viewModel) { ChatRoomNameClickAction(viewModel, 3) }
    val inputAction = remember(viewModel) {
        { text: String, start: Int, end: Int -> viewModel.handleIntent(OnChatRoomNameChanged(Triple(text, start, end))) }
    }
    ChatRoomNameScreen(
        nameField, Modifier.systemBarsPadding(), message, nameChanged, focusRequester,
        firstAction::invoke, secondAction::invoke, thirdAction::invoke, fourthAction::invoke, inputAction,
    )
}
