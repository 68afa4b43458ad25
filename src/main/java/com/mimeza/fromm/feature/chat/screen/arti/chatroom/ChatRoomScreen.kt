/*
 * Renders a chat room screen whose state comes from ArtiChatRoomViewModel, with list and input
 * interactions sent back as ChatRoomAction values through one onAction callback.
 * ArtiChatRoomScreen collects the UI state, owns the list state, focus, sheet states, media picker
 * and player, and passes them once to ArtiChatRoomEffects when the screen is created. It also
 * routes lifecycle, keyboard and back events. ArtiChatRoomContent lays out the top bar, a reversed
 * message list, the upload status, the footer and the sliding emoticon panel, and turns scroll
 * position changes into actions. ArtiChatRoomFooter stacks the emoticon preview and scroll button
 * above the text input.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import com.mimeza.fromm.feature.chat.component.emoticon.select.component.EmoticonSelectScreen
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.activity.result.contract.ActivityResultContracts
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import chatinput.ChatMessageInput
import app.chat.message.TextMessage3
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState
import app.chat.message.ChatRoomDetail
import app.chat.message.EmoticonItem
import app.analytics.event.ChatMessages
import app.compose.lambda2.EmoticonAllTab
import app.compose.lambda2.TabType
import com.mimeza.fromm.common.compose.components.bottomsheet.rememberBottomSheetController
import com.mimeza.fromm.common.compose.components.dialog.ConfirmDialog
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import androidx.compose.ui.res.stringResource
import app.chat.message.ChatMessage
import app.chat.message.ChatMessage3
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import com.mimeza.fromm.feature.chat.component.AudioRecordBottomSheet
import com.mimeza.fromm.feature.chat.component.MediaUploadState
import com.mimeza.fromm.feature.chat.component.MediaUploadStatus
import com.mimeza.fromm.feature.chat.component.MessageButtonState
import com.mimeza.fromm.feature.chat.component.ScrollToBottomButton
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonPanel
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonPreview
import com.mimeza.fromm.feature.chat.component.emoticon.rememberEmoticonPanelAnimation
import com.mimeza.fromm.feature.chat.component.onboarding.ChatGuideBottomSheet
import com.mimeza.fromm.feature.chat.component.onboarding.MentionOnboardingBottomSheet
import androidx.lifecycle.Lifecycle
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.feature.chat.component.SnackBarMessageHandler
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.core.platform.media.ImagesResult
import ui.noRippleClickable
import theme.LocalAppColors
import topbar.ArtiChatRoomTopBar

/** 입력 영역이 확장된 경우의 채팅 목록 하단 여백 */
val ExpandedChatListBottomPadding = 92.dp

/**
 * Stateless body of the chat room: every value arrives as a parameter and every interaction leaves
 * through onAction, so the caller decides what state changes. The defaults for listState and
 * focusRequester are remembered here only when the caller supplies none. ArtiChatRoomScreen passes
 * its own, because ArtiChatRoomEffects must work on the same instances.
 */
@Composable
fun ArtiChatRoomContent(
    isOnboarding: Boolean,
    chatRoomDetail: ChatRoomDetail,
    userLevel: ChatUserLevel,
    chatMessages: List<ChatMessage3>,
    receivedMessageCount: Int,
    sendingChatMessage: List<ChatMessage>,
    userMap: Map<String, String>,
    inputTextAndCursor: Triple<String, Int, Int>,
    isMediaMenuVisible: Boolean,
    mediaUploadState: MediaUploadState,
    isLiveChat: Boolean,
    messageButtonState: MessageButtonState,
    isInputExpanded: Boolean = false,
    mentionedMessage: TextMessage3? = null,
    isEmoticonPanelVisible: Boolean = false,
    selectedEmoticon: EmoticonItem? = null,
    emoticonPanelTab: TabType = EmoticonAllTab,
    emoticonGroups: List<EmoticonItem> = emptyList(),
    recentEmoticons: List<EmoticonItem> = emptyList(),
    listState: LazyListState = rememberLazyListState(),
    focusRequester: FocusRequester = remember { FocusRequester() },
    onAction: (ChatRoomAction) -> Unit,
    onListHeightChanged: (Int) -> Unit = {},
    playingMessages: Map<String, AudioPlaybackState> = emptyMap(),
) {
    // The list uses reverseLayout, so item 0 sits at the bottom. canScrollBackward is therefore
    // true once the user has moved up away from the newest row, and false when the list rests at
    // the bottom.
    val isScrolledUp = listState.canScrollBackward
    val focusManager = LocalFocusManager.current
    // derivedStateOf makes this value change only when the comparison flips, not on every scroll
    // frame. This keeps the LaunchedEffect below from restarting while the user scrolls.
    val isAtLatestMessage by remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }
    // Keyed by receivedMessageCount so the derived state is rebuilt with the new count. Without
    // the key, the lambda would keep comparing against the count from the first composition. With
    // a count of 3, a first visible index of 2 gives false and an index of 3 gives true.
    val hasScrolledPastReceived by remember(receivedMessageCount) {
        derivedStateOf { listState.firstVisibleItemIndex >= receivedMessageCount }
    }

    // Each of these effects runs once on first composition and again whenever its boolean key
    // flips. The view model therefore receives the starting value and then only the changes.
    LaunchedEffect(isScrolledUp) {
        onAction(OnBottomScrollableChanged(isScrolledUp))
    }
    LaunchedEffect(isAtLatestMessage) {
        onAction(ChatRoomUserAction.ChangeLatestMessageVisible(isAtLatestMessage))
    }
    LaunchedEffect(hasScrolledPastReceived) {
        onAction(ChatRoomUserAction.ChangeReceivedMessageVisible(hasScrolledPastReceived))
    }
    // Paging: the list's start is the newest message held; near its end (the oldest held, at the
    // screen's top) the page before it is loaded.
    PagingUpEffect(remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }, onAction)
    PagingDownEffect(remember { derivedStateOf(LoadMoreCondition(listState, 0)) }, onAction)

    // 이모티콘 패널 표시 여부에 따른 높이 애니메이션
    val emoticonPanelAnimation = rememberEmoticonPanelAnimation(isEmoticonPanelVisible)

    // Children of a Box are drawn in order, so the emoticon panel is drawn first and the content
    // box is drawn over it. The content box's bottom padding keeps it clear of the panel's area.
    Box {
        if (isEmoticonPanelVisible) {
            // The panel's height is its animated full height minus the animated offset. As the
            // offset moves, the panel grows or shrinks from the bottom edge.
            EmoticonPanel(
                emoticonPanelTab,
                emoticonGroups,
                recentEmoticons,
                { onAction(OnClickTab(it)) },
                { onAction(OnClickItem(it)) },
                { onAction(ChatRoomUserAction.LongPressEmoticon(it)) },
                Modifier
                    .align(Alignment.BottomCenter)
                    .height(emoticonPanelAnimation.panelHeight.value - emoticonPanelAnimation.panelOffset.value),
            )
        }

        // Tapping an empty part of the content sends ClickBackground. The bottom padding follows
        // the panel animation, so the list and footer rise together as the panel opens.
        Box(
            modifier = Modifier
                .padding(bottom = emoticonPanelAnimation.contentBottomPadding.value)
                .fillMaxSize()
                .noRippleClickable { onAction(ChatRoomUserAction.ClickBackground) }
        ) {
            // The top bar is overlaid at the top of this Box. The list and upload status below are
            // padded 56dp from the top so they start beneath it.
            ArtiChatRoomTopBar(isOnboarding, chatRoomDetail, focusManager, onAction, null)

            // The bottom paddings add up. An ARTI-level user with the media menu open gets 56 +
            // 124 = 180dp below the list, and any other level with the menu closed gets none.
            LazyColumn(
                modifier = Modifier
                    .padding(top = 56.dp, bottom = if (userLevel == ChatUserLevel.ARTI) 56.dp else 0.dp)
                    .padding(bottom = if (isMediaMenuVisible) 124.dp else 0.dp)
                    .align(Alignment.TopCenter)
                    .fillMaxSize()
                    .background(LocalAppColors.current.background, RectangleShape)
                    .onSizeChanged { onListHeightChanged(it.height) },
                state = listState,
                contentPadding = if (isInputExpanded) {
                    // When the input is expanded, the extra content padding lets the newest row
                    // scroll clear of the taller footer. Because of reverseLayout, this padding
                    // sits under item 0.
                    PaddingValues(bottom = ExpandedChatListBottomPadding)
                } else {
                    PaddingValues(bottom = 40.dp)
                },
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // Builds the list rows from the sending and stored messages, together with the
                // room, level, live flag, user map and playback state. With reverseLayout, the
                // item at index 0 appears at the bottom of the screen.
                chatMessageItems(
                    sendingChatMessage,
                    chatMessages,
                    isOnboarding,
                    chatRoomDetail,
                    onAction,
                    userLevel,
                    isLiveChat,
                    userMap,
                    playingMessages,
                )
            }

            // The upload status is drawn below the top bar. Its three callbacks map to the cancel,
            // retry and dismiss upload actions.
            MediaUploadStatus(
                Modifier.padding(top = 56.dp),
                mediaUploadState,
                { onAction(ChatRoomUserAction.CancelMediaUpload) },
                { onAction(ChatRoomUserAction.RetryMediaUpload) },
                { onAction(ChatRoomUserAction.DismissMediaUpload) },
            )

            // The footer is aligned to the bottom, over the list. onSend collapses the emoticon
            // panel animation first when the panel is open, and the footer then sends SendMessage.
            ArtiChatRoomFooter(
                selectedEmoticon = selectedEmoticon,
                isScrolledUp = isScrolledUp,
                userLevel = userLevel,
                inputTextAndCursor = inputTextAndCursor,
                isMediaMenuVisible = isMediaMenuVisible,
                isInputExpanded = isInputExpanded,
                messageButtonState = messageButtonState,
                mentionedMessage = mentionedMessage,
                focusRequester = focusRequester,
                focusManager = focusManager,
                onAction = onAction,
                modifier = Modifier.align(Alignment.BottomCenter),
                onSend = { if (isEmoticonPanelVisible) emoticonPanelAnimation.collapse() },
            )
        }
    }
}

/**
 * 하단 입력 영역 컴포넌트
 */
@Composable
fun ArtiChatRoomFooter(
    selectedEmoticon: EmoticonItem?,
    isScrolledUp: Boolean,
    userLevel: ChatUserLevel,
    inputTextAndCursor: Triple<String, Int, Int>,
    isMediaMenuVisible: Boolean,
    isInputExpanded: Boolean,
    messageButtonState: MessageButtonState,
    mentionedMessage: TextMessage3?,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    onAction: (ChatRoomAction) -> Unit,
    modifier: Modifier,
    onSend: () -> Unit,
) {
    // The preview and scroll button share one Box above the input, so the preview is centred while
    // the scroll button sits at the right edge of the same row.
    Column(modifier = modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth()) {
            if (selectedEmoticon != null) {
                EmoticonPreview(
                    selectedEmoticon.thumbnailOrImage,
                    selectedEmoticon.image,
                    { onAction(ChatRoomUserAction.ClearSelectedEmoticon) },
                    Modifier.align(Alignment.BottomCenter),
                )
            }
            // Receives isScrolledUp from the content, which is true once the reversed list has
            // moved away from its newest row. A press sends ScrollToBottom.
            ScrollToBottomButton(
                Modifier.align(Alignment.BottomEnd),
                { onAction(ChatRoomUserAction.ScrollToBottom) },
                isScrolledUp,
            )
        }

        // 채팅 입력창
        ChatMessageInput(
            null,
            userLevel,
            inputTextAndCursor,
            focusRequester,
            isMediaMenuVisible,
            isInputExpanded,
            mentionedMessage,
            messageButtonState,
            { onAction(ChatRoomUserAction.SelectMediaMenu(it)) },
            { onAction(OnMediaMenuVisibilityChanged(!isMediaMenuVisible)) },
            { onAction(ChatRoomUserAction.ClearMention) },
            {
                // Focus is cleared before the emoticon panel, the recorder or the gallery opens,
                // so the text field is no longer focused while that UI takes over. Camera and
                // input clicks do not clear focus.
                focusManager.clearFocus()
                onAction(ChatRoomUserAction.OpenEmoticonPanel)
            },
            {
                focusManager.clearFocus()
                onAction(ChatRoomUserAction.StartAudioRecord)
            },
            {
                focusManager.clearFocus()
                onAction(ChatRoomUserAction.OpenGallery)
            },
            { text, start, end -> onAction(OnInputMessageChanged(Triple(text, start, end))) },
            { onAction(ChatRoomUserAction.ClickInput) },
            { onAction(ChatRoomUserAction.OpenCamera) },
            {
                // The order is fixed: the local panel collapse runs before the send action reaches
                // the view model.
                onSend()
                onAction(SendMessage)
            },
        )
    }
}

/**
 * Stateful entry point for the screen. It obtains the view model through Hilt, collects its state
 * with lifecycle awareness, and wires platform pieces such as the media picker, player, clipboard,
 * keyboard and bottom sheets into ArtiChatRoomEffects. The content is then built from the current
 * UiState on each recomposition.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ArtiChatRoomScreen(
    hostChatRoomId: String,
    chatRoomTitle: String?,
    isFromNotification: Boolean,
    sharedMessage: String?,
    sharedMediaList: List<String>?,
    uploadMediaManager: ChatMessages,
    showDialog: (DialogState) -> Unit,
    showSnackBar: (String) -> Unit,
    navigation: (ChatRoomNavigation) -> Unit,
    startRecording: (String) -> Unit,
    stopRecording: () -> Unit,
    viewModel: ArtiChatRoomViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val audioRecordSheetController = rememberBottomSheetController()
    val mentionOnboardingSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val chatGuideSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val listState = rememberLazyListState()
    val isImeVisible = WindowInsets.isImeVisible
    val mediaPlayerController = remember { MediaPlayerController(context) }
    // The photo picker allows up to 5 items. Each result list is wrapped in ImagesResult and
    // passed to a ChatRoomEventHandler built from the view model with the same limit of 5.
    val mediaLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(5)) { ChatRoomEventHandler(viewModel, 5)(ImagesResult(it)) }
    // The screen height is converted from dp to pixels. For example, 800dp at a density of 2.75
    // gives 2200f.
    val screenHeight = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val clipboard = LocalClipboard.current
    val density = LocalDensity.current
    // Holds the list's measured height in pixels. It stays 0 until the list first reports its size
    // through onListHeightChanged.
    val listHeight = remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()

    // The room's effects are collected, and the room entered, once the screen is created.
    val onEvent = remember(viewModel) {
        // The arguments are evaluated once, when the value is remembered for this view model.
        // Plain values such as isImeVisible and screenHeight are fixed at their first-composition
        // values. uiState and listHeight are state holders, so reading them later gives current
        // values.
        ArtiChatRoomEffects(
            viewModel,
            navigation,
            { SnackBarMessageHandler(1, context) { data -> showSnackBar((data as FrommSnackBarData).message) }(it) },
            uploadMediaManager,
            hostChatRoomId,
            chatRoomTitle,
            sharedMessage,
            sharedMediaList,
            isFromNotification,
            context,
            showDialog,
            listState,
            screenHeight,
            density,
            isImeVisible,
            startRecording,
            stopRecording,
            mediaLauncher,
            mediaPlayerController,
            keyboardController,
            focusRequester,
            clipboard,
            uiState,
            listHeight,
            audioRecordSheetController,
            mentionOnboardingSheetState,
            chatGuideSheetState,
        )
    }
    // onCreate runs the remembered effects. Start, resume and pause are passed to the view model
    // together with their matching lifecycle events.
    ComposableLifecycle(
        onCreate = onEvent,
        onStart = { viewModel.onStart(Lifecycle.Event.ON_START) },
        onResume = { viewModel.onResume(Lifecycle.Event.ON_RESUME) },
        onPause = { viewModel.onPause(Lifecycle.Event.ON_PAUSE) },
    )

    // 키보드 표시 상태에 따라 목록 위치 및 포커스 정리
    LaunchedEffect(isImeVisible) {
        // When the keyboard appears outside onboarding, the list jumps to item 0, the newest row
        // at the bottom. When the keyboard hides, focus is cleared so the field does not stay
        // focused without it.
        if (isImeVisible) {
            if (!uiState.value.isOnboarding) listState.scrollToItem(0)
        } else {
            focusManager.clearFocus()
        }
    }

    // An open audio-record sheet takes the back press first. Its hide is a suspend call, so it is
    // launched in the composition scope. Otherwise the view model decides what to do, given
    // whether the two onboarding sheets are showing.
    BackHandler {
        if (audioRecordSheetController.isVisible) {
            scope.launch { audioRecordSheetController.hide() }
        } else {
            viewModel.onBackPressed(mentionOnboardingSheetState.isVisible, chatGuideSheetState.isVisible)
        }
    }

    Box {
        val inputText = uiState.value.inputTextAndCursor.first
        val emoticonState = uiState.value.emoticonState
        // Input counts as present when the text is not blank or an emoticon is selected. For
        // example, "  " with no emoticon gives false, and the same text with a selected emoticon
        // gives true.
        val hasInput = !(inputText.isBlank() && emoticonState.selectedItem == null)

        ArtiChatRoomContent(
            isOnboarding = uiState.value.isOnboarding,
            chatRoomDetail = uiState.value.chatRoomDetail,
            userLevel = uiState.value.userLevel,
            chatMessages = if (uiState.value.isOnboarding) {
                uiState.value.onboardingMessages
            } else {
                uiState.value.recentMessages.reversed() + uiState.value.poolMessages
            },
            receivedMessageCount = uiState.value.recentMessages.size,
            sendingChatMessage = uiState.value.sendingMessages,
            userMap = uiState.value.userMap,
            inputTextAndCursor = uiState.value.inputTextAndCursor,
            isMediaMenuVisible = uiState.value.mediaMenuVisible,
            mediaUploadState = uiState.value.mediaUploadState,
            isLiveChat = uiState.value.isLiveChat,
            messageButtonState = MessageButtonState(
                true,
                hasInput,
                hasInput,
                hasInput || inputText.isEmpty(),
                emoticonState.hasContent() || emoticonState.recentItems.isNotEmpty(),
                emoticonState.showPicker,
            ),
            isInputExpanded = uiState.value.isInputExpanded(),
            mentionedMessage = uiState.value.mentionedMessage,
            isEmoticonPanelVisible = uiState.value.emoticonState.showPicker,
            selectedEmoticon = uiState.value.emoticonState.selectedItem,
            emoticonPanelTab = uiState.value.emoticonState.selectedTab,
            emoticonGroups = uiState.value.emoticonState.items,
            recentEmoticons = uiState.value.emoticonState.recentItems,
            listState = listState,
            focusRequester = focusRequester,
            onAction = { viewModel.onAction(it) },
            onListHeightChanged = { listHeight.intValue = it },
            playingMessages = uiState.value.playingMessages,
        )

        // Both slides use the overlay's full height as their offset, so it enters from below the
        // bottom edge and exits past it. The overlay is given an empty click handler.
        AnimatedVisibility(
            visible = uiState.value.emoticonSelectState != null,
            modifier = Modifier.noRippleClickable {},
            enter = slideInVertically { it },
            exit = slideOutVertically { it },
        ) {
            uiState.value.emoticonSelectState?.let { EmoticonSelectScreen(it) { action -> viewModel.onEmoticonSelectAction(action) } }
        }
    }

    // The recorder sheet is composed only while its controller reports it visible. The sheet's
    // actions go to onAudioRecordAction.
    if (audioRecordSheetController.isVisible) {
        AudioRecordBottomSheet(
            uiState.value.audioRecordState,
            uiState.value.audioRecordPlayState,
            audioRecordSheetController,
            { viewModel.onAudioRecordAction(it) },
        )
    }

    // The mention onboarding sheet exists only during onboarding. Finishing it calls
    // finishMentionOnboarding.
    if (uiState.value.isOnboarding) {
        MentionOnboardingBottomSheet(
            mentionOnboardingSheetState,
            { viewModel.onMentionOnboardingAction(it) },
            { viewModel.finishMentionOnboarding() },
        )
    }

    // The chat guide sheet is always composed. Whether it shows depends on chatGuideSheetState.
    ChatGuideBottomSheet(
        chatGuideSheetState,
        { viewModel.confirmChatGuide() },
        { viewModel.dismissChatGuide() },
    )

    // The full-screen loading indicator is composed only while uiState reports isLoading.
    if (uiState.value.isLoading) {
        FullScreenLoading()
    }

    if (uiState.value.isEmoticonErrorVisible) {
        // The emoticon error dialog uses a string resource. Dismissing it asks the view model to
        // clear isEmoticonErrorVisible.
        ConfirmDialog(stringResource(2131952218), true, null) { viewModel.dismissEmoticonErrorDialog() }
    }
}
