package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import android.content.Context
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import app.chat.message.ChatMessage
import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import app.chat.message.TextMessage
import com.mimeza.fromm.R
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.chat.SendingChatMessage
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import com.mimeza.fromm.feature.chat.component.MessageButtonState
import com.mimeza.fromm.feature.chat.component.message.MessageActionContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState

/** The list has scrolled to its newest message ([isAtBottom]) or away from it. */
data class BottomReached(val isAtBottom: Boolean) : ChatRoomAction

/** The first message that came in while the list was scrolled up is on screen ([isVisible]) or not. */
data class ChatRoomIndexVisibilityChanged(val isVisible: Boolean) : ChatRoomAction

/** Back from the room; the same value goes back to the screen, which leaves. */
data object Back : ChatRoomAction

/** The room's settings open. */
data object OpenSetting : ChatRoomAction

/** A tap beside the bars: the field loses its focus and the keyboard closes. */
data object ClearFocus : ChatRoomAction, ChatRoomEvent

/** Back to the newest message. */
data object ScrollToBottom : ChatRoomAction

/** To the first message that came in while the list was scrolled up. */
data object ScrollToUnread : ChatRoomAction

/** A message with [word], one of the room's forbidden words, was not sent. */
data class ForbiddenWordIncluded(val word: String) : ChatRoomError

/**
 * The room's content for [uiState]: the messages (those being sent first, then the recent and the
 * pooled ones, newest at the bottom), the bars, the notice and the emoticon panel. The send button
 * works only with text that is not blank or an emoticon picked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FanChatRoomBody(
    uiState: FanChatRoomState,
    sheetState: SheetState,
    chatRoomListState: LazyListState,
    focusRequester: FocusRequester,
    onAction: (ChatRoomIntent) -> Unit,
) {
    val inputText = uiState.replyInput.first
    val emoticonState = uiState.emoticonState
    // False only when the text is blank and no emoticon is picked.
    val hasInput = !(inputText.isBlank() && emoticonState.selectedItem == null)
    val messages = uiState.recentMessages + uiState.poolMessages
    val unreadIndex = messages.indexOfFirst { it.messageId != null && it.messageId == uiState.unreadMessageCount.first }
    // The oldest item on screen asks for the next older page.
    val isOldestVisible by remember {
        derivedStateOf {
            val info = chatRoomListState.layoutInfo
            info.totalItemsCount > 0 && info.visibleItemsInfo.lastOrNull()?.index == info.totalItemsCount - 1
        }
    }
    pagingUpEffect(onAction, isOldestVisible)
    FanChatRoomContent(
        chatRoomDetail = uiState.chatRoomDetail,
        guid = uiState.backgroundImagePath,
        bottomPadding = uiState.remainMessageCount,
        chatRoomIndex = if (unreadIndex < 0) -1 else uiState.sendingMessages.size + unreadIndex,
        chatRoomMessages = ArrayList(messages),
        sendingMessages = uiState.sendingMessages,
        failedMessages = uiState.sendingMessages.filter { it.status == SendingChatMessage.Status.FAILED }.associateBy { it.code },
        isLastMessage = uiState.showNotice,
        unreadMessageCount = uiState.unreadMessageCount,
        addUnreadMessageUuid = inputText,
        scrollToHighlight = uiState.searchInput,
        searchState = uiState.searchState,
        fontSize = uiState.fontSize,
        focusRequester = focusRequester,
        searchTeamName = (uiState.searchState as? Searching)?.query,
        messageButtonState = MessageButtonState(true, hasInput, hasInput, false, true, emoticonState.showPicker),
        isFetchedFirstPageMessage = emoticonState.showPicker,
        // The panel's tabs are the packs, then the selected tab's emoticons; its recent tab also
        // offers the recommended ones.
        emojiList = emoticonState.availablePacks + emoticonState.items,
        defaultEmojis = emoticonState.recentItems,
        recentEmojis = emoticonState.recommendEmoticons,
        userId = uiState.userId,
        playingMessages = uiState.playingMessages,
        replyMessage = emoticonState.selectedItem,
        bottomSheetTab = emoticonState.selectedTab,
        chatRoomListState = chatRoomListState,
        sendChatError = uiState.forbiddenWord.isNotEmpty(),
        onAction = onAction,
    )
}

/**
 * One effect of the room: navigation leaves the screen; the list scrolls, the album opens, audio
 * plays or pauses, a message is copied, the field loses its focus; the room's refusals show as
 * snack bars (too long, no messages left, a forbidden word) and its questions as dialogs.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun handleFanChatRoomEffect(
    effect: Any?,
    viewModel: FanChatRoomViewModel,
    navigation: (ImageSliderEvent) -> Unit,
    showSnackBar: (String) -> Unit,
    sheetState: SheetState,
    showDialog: (DialogState) -> Unit,
    chatRoomListState: LazyListState,
    screenHeightPx: Float,
    mediaPlayer: MediaPlayerController,
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, android.net.Uri?>,
    clipboardManager: ClipboardManager,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    context: Context,
) {
    when (effect) {
        is ImageSliderEvent -> navigation(effect)
        is ScrollToCenter -> chatRoomListState.animateScrollToItem(effect.position)
        OpenAlbum -> launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
        is PlayAudio -> mediaPlayer.play(
            effect.resource, effect.position,
            ChatRoomScrollHandler(viewModel, effect, 0)::invoke,
            ChatRoomScrollHandler(viewModel, effect, 1)::invoke,
            ChatRoomScrollHandler(viewModel, effect, 2)::invoke,
        )
        PauseAudio -> mediaPlayer.mediaPlayer?.pause()
        is CopyMessage -> {
            clipboardManager.setText(AnnotatedString(effect.content))
            showSnackBar(context.getString(R.string.snackbar_copied))
        }
        ClearFocus -> {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
        is MessageLengthExceeded -> showSnackBar(
            context.getString(R.string.snackbar_message_too_long, viewModel.uiState.value.replyInput.first.length, effect.limit),
        )
        is MessageCountExceeded -> showSnackBar(context.getString(R.string.snackbar_message_limit, effect.count))
        is ForbiddenWordIncluded -> showSnackBar(context.getString(R.string.live_chat_forbidden_word, effect.word))
        // Hiding is asked for by the menu itself, so it is confirmed at once.
        is MessageHide -> viewModel.handleIntent(OnClickHideConfirm(effect.messageId))
        is ChatRoomDialogEvent -> showDialogEffect(effect, showDialog, viewModel)
    }
}

/**
 * The room's rows in the reversed list: the messages being sent (a failed one offers retry and
 * cancel), then [chatRoomMessages], newest first, each through the first commit's item lambda
 * [ChatMessageItemContent] and its row, TextMessageContent.
 */
fun LazyListScope.chatRoomMessageItems(
    sendingMessages: List<ChatMessage>,
    chatRoomMessages: ArrayList<ChatMessage3>,
    fontSize: FontSize,
    onAction: (ChatRoomIntent) -> Unit,
    chatRoomDetail: ChatRoomDetail,
    failedMessages: Map<String, ChatMessage>,
    searchTeamName: String?,
    searchState: ChatRoomHeader,
    sendChatError: Boolean,
    userId: String,
    playingMessages: Map<String, AudioPlaybackState>,
) {
    items(sendingMessages) { message ->
        SendingMessageRow(
            message = message,
            isFailed = message.code in failedMessages,
            onRetry = ChatRoomSheetInvoker(onAction, message, 0)::invoke,
            onCancel = ChatRoomSheetInvoker(onAction, message, 1)::invoke,
        )
    }
    items(
        count = chatRoomMessages.size,
        itemContent = ChatMessageItemContent(chatRoomMessages, chatRoomDetail, playingMessages, userId, searchState, fontSize, onAction),
    )
}

/**
 * A message of the user's still being sent, through the first commit's [MessageActionContent]
 * (its status in place of its text); once failed, it can be sent again or dropped.
 */
@Composable
private fun SendingMessageRow(
    message: ChatMessage,
    isFailed: Boolean,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        if (isFailed) {
            Text("↻", modifier = Modifier.padding(start = 16.dp).clickable(onClick = onRetry))
            Text("✕", modifier = Modifier.padding(start = 8.dp).clickable(onClick = onCancel))
        }
        MessageActionContent(
            message.content.orEmpty(),
            !isFailed,
            isFailed,
            {},
            (message as? TextMessage)?.emoticonItem,
            null,
        )
    }
}
