package com.mimeza.fromm.feature.chat.screen.arti.chatroom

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
 * One event of the room's view model, handed to the first commit's handler of its kind: a
 * navigation goes to the route, an intent to handleChatRoomIntent (list, gallery, recorder, player,
 * keyboard, clipboard), an effect to handleChatRoomEffect (the sheets), a live reply while the list
 * shows the newest scrolls there.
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
    when (event) {
        is ChatRoomNavigation -> navigation(event)
        // The app holds no recorder, so no permission is asked for.
        is ChatRoomIntent -> handleChatRoomIntent(event, listState, screenHeight, density, isImeVisible, uploadMediaManager,
            startRecording, stopRecording, null, mediaPlayerController, keyboardController, focusRequester, clipboard, uiState,
            listHeight, viewModel)
        // The chat guide sheet is the emoticon onboarding.
        is ChatRoomEffect -> handleChatRoomEffect(event, audioRecordSheetController, mentionOnboardingSheetState, chatGuideSheetState)
        ArtiChatRoomEffect.NewLiveMessage -> listState.requestScrollToItem(0, 0)
    }
}
