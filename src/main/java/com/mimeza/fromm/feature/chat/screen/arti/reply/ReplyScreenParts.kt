package com.mimeza.fromm.feature.chat.screen.arti.reply

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonPanelAnimation
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomMessageItem
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * The pieces ReplyScreen (ReplyScreenKt.kt) calls that the first commit holds nowhere, written plainly
 * under the names and parameters it calls them by.
 */

/**
 * ReplyScreen's start: collects the view model's effects (scrolls, keyboard, sheets, dialogs), then
 * sends Initialize for the thread's message; once that message is in, its replies load.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ReplyEffectHandler(
    val viewModel: ReplyViewModel,
    val navigation: (Any) -> Unit,
    val showSnackBar: (Any) -> Unit,
    val hostChatRoomId: String,
    val artiMessageId: String?,
    val replyNickname: String?,
    val replyMessageCreatedAt: Date?,
    val showDialog: (Any) -> Unit,
    val listState: LazyListState,
    val pagerState: PagerState,
    val keyboardController: SoftwareKeyboardController?,
    val density: Density,
    val isImeVisible: Boolean,
    val clipboard: Clipboard,
    val focusRequester: FocusRequester,
    val uiState: State<ReplyState>,
    val listHeight: MutableIntState,
    val sheetState: SheetState,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // On the main thread, as the first commit's other collectors of these effects run.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is ScrollToArtiMessage -> {
                        if (effect.position < pagerState.pageCount) pagerState.scrollToPage(effect.position)
                        viewModel.handleIntent(LoadReplies(Date()))
                    }
                    is ScrollToFanReply -> listState.scrollToItem(effect.position)
                    HideKeyboard -> keyboardController?.hide()
                    ShowMentionOnboarding -> sheetState.show()
                    HideMentionOnboarding -> sheetState.hide()
                    ShowEmoticonNotOwned, ShowEmoticonExpired -> viewModel.reduceState { it.copy(isLimitDialogVisible = true) }
                    ShowError -> showDialog(DialogUnknownErrorContent())
                    else -> showSnackBar(effect)
                }
            }
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.handleIntent(Initialize(hostChatRoomId, hostChatRoomId, artiMessageId.orEmpty(), replyMessageCreatedAt ?: Date()))
        }
    }
}

/**
 * What ReplyScreen's body reports, handed to the view model: its own actions as they are (a row's room actions have none here), the list's
 * scroll state as BottomScrollableChangedAction, and (kind 1) the onboarding sheet's page.
 */
class ViewModelEventForwarder(val viewModel: ReplyViewModel, val kind: Int) : (Any) -> Unit {
    override fun invoke(event: Any) {
        when {
            event is ReplyAction -> viewModel.handleIntent(event)
            kind == 1 && event is Int -> viewModel.handleIntent(ReplyMentionOnboardingPageChanged(event))
            kind == 0 && event is Boolean -> viewModel.handleIntent(BottomScrollableChangedAction(event))
        }
    }
}

/** Kind 0 closes the emoticon limit dialog; kind 1 closes the mention onboarding sheet. */
class ViewModelAction(val viewModel: ReplyViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) viewModel.reduceState { it.copy(isLimitDialogVisible = false) }
        else viewModel.launchInViewModelScope { viewModel.emitEffect(HideMentionOnboarding) }
    }
}

/** The input bar's send: the emoticon panel closes. */
class PanelStateAction(val panelState: EmoticonPanelAnimation, val kind: Int) : () -> Unit {
    override fun invoke() = panelState.collapse()
}

/** One reply of the thread, drawn as the room draws its messages. */
@Composable
fun LazyItemScope.ReplyItemContent(
    item: Any,
    userLevel: ChatUserLevel,
    canReply: Boolean,
    nickname: String?,
    isMentionable: Boolean,
    onItemClick: (Any) -> Unit,
) {
    ChatRoomMessageItem(listOf(item as ChatMessage3), false, userLevel, ChatRoomDetail.EMPTY, false, emptyMap(), onItemClick)(this, 0)
}

/** The list's end: room for the artist's message above the replies, none in reply mode. */
@Composable
fun ReplyListFooter(enabled: Boolean) {
    Spacer(Modifier.height(if (enabled) 0.dp else 124.dp))
}
