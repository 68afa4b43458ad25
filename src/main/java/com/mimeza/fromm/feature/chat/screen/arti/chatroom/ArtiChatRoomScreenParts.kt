package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import android.content.ClipData
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.unit.Density
import app.analytics.event.ChatMessages
import app.chat.message.ChatMessage
import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.core.platform.media.MediaPlayerController

/**
 * The room's list, newest first (the list is reversed): the messages still on their way, then the
 * room's messages.
 */
fun LazyListScope.chatMessageItems(
    sendingChatMessage: List<ChatMessage>,
    chatMessages: List<ChatMessage3>,
    isOnboarding: Boolean,
    chatRoomDetail: ChatRoomDetail,
    onAction: (ChatRoomAction) -> Unit,
    userLevel: ChatUserLevel,
    isLiveChat: Boolean,
    userMap: Map<String, String>,
) {
    val sending = LazyChatMessageItem(sendingChatMessage.reversed(), chatRoomDetail, onAction)
    items(sendingChatMessage.size) { sending(this, it) }
    val messages = ChatRoomMessageItem(chatMessages, isLiveChat, userLevel, chatRoomDetail, isOnboarding, emptyMap(), onAction)
    items(chatMessages.size) { messages(this, it) }
}

/**
 * One event of the room's view model: a navigation goes to the route, the others scroll the list,
 * open the gallery, copy, record or close a sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun handleArtiChatRoomEvent(
    event: MviMarker,
    viewModel: ArtiChatRoomViewModel,
    navigation: (ChatRoomNavigation) -> Unit,
    showSnackBar: (Int) -> Unit,
    uploadMediaManager: ChatMessages,
    hostChatRoomId: String,
    chatRoomTitle: String?,
    sharedMessage: String?,
    sharedMediaList: List<String>?,
    isFromNotification: Boolean,
    context: Context,
    showDialog: (DialogState) -> Unit,
    listState: LazyListState,
    screenHeight: Float,
    density: Density,
    isImeVisible: Boolean,
    startRecording: (String) -> Unit,
    stopRecording: () -> Unit,
    mediaLauncher: ManagedActivityResultLauncher<*, *>,
    mediaPlayerController: MediaPlayerController,
    keyboardController: SoftwareKeyboardController?,
    focusRequester: FocusRequester,
    clipboard: Clipboard,
    uiState: State<ArtiChatRoomState>,
    listHeight: MutableIntState,
    audioRecordSheetController: BottomSheetController,
    mentionOnboardingSheetState: SheetState,
    chatGuideSheetState: SheetState,
) {
    // The list holds the messages on their way and the received ones before the page's.
    val pageStart = uiState.value.sendingMessages.size + uiState.value.recentMessages.size
    when (event) {
        is ChatRoomNavigation -> navigation(event)
        ScrollToStart -> listState.requestScrollToItem(0, 0)
        // The found message sits in the middle of the list's height (or the screen's, before it is measured).
        is ScrollToCenter -> if (event.position >= 0) {
            val height = if (listHeight.intValue > 0) listHeight.intValue else screenHeight.toInt()
            listState.requestScrollToItem(pageStart + event.position, -height / 2)
        }
        is ScrollToTop -> if (event.position >= 0) runCatching { listState.animateScrollToItem(pageStart + event.position) }
        is PickMedia -> uploadMediaManager.upload(viewModel::onMediaSelected, event.imageOnly)
        is CopyMessage -> clipboard.setClipEntry(ClipData.newPlainText("", event.content).toClipEntry())
        is StartRecording -> startRecording(event.filePath)
        CloseChatGuide -> chatGuideSheetState.hide()
        CloseMentionOnboarding -> mentionOnboardingSheetState.hide()
    }
}
