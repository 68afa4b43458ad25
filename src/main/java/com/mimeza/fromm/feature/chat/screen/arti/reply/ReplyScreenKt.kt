/*
 * Builds the reply screen of an arti chat room in Jetpack Compose. ReplyScreen collects
 * ReplyViewModel's UI state, creates the list, pager, bottom-sheet, focus and keyboard handles,
 * and hands them all to a ReplyEffectHandler that ComposableLifecycle receives as its onCreate
 * callback. ReplyScreen then flattens the state into plain parameters for ReplyContent.
 * ReplyContent stacks the emoticon picker under a background layer that holds the reversed reply
 * list, the message pager, the input header and the popup host. User actions return through
 * onEvent, a forwarder to the view model. A loading overlay, a limit dialog and a mention
 * onboarding sheet are drawn on top according to state flags.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import actions.EventAction
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import chatinput.ChatInputBar
import com.mimeza.fromm.feature.live.component.LoadingOverlay
import androidx.compose.ui.res.stringResource
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonPanel
import com.mimeza.fromm.feature.chat.component.emoticon.rememberEmoticonPanelAnimation
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import app.chat.message.ChatMessage3
import app.chat.message.EmoticonItem
import app.chat.message.TextMessage3
import app.compose.lambda2.TabType
import com.mimeza.fromm.common.compose.components.dialog.ConfirmDialog
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.feature.chat.component.MessageButtonState
import com.mimeza.fromm.feature.chat.component.ScrollToBottomButton
import com.mimeza.fromm.feature.chat.component.emoticon.SelectedEmoticonPreview
import com.mimeza.fromm.feature.chat.component.onboarding.MentionOnboardingBottomSheet
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatListStateReader
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.IntStateSetter
import forwarders.EventForwarder
import ui.noRippleClickable
import pager.ArtiMessagePager
import popups.PopupHost
import sheets.SheetBackAction
import theme.LocalAppColors

import java.util.Date

// Bottom content padding of the message list while in reply mode (dp).
@JvmField
val PanelHeight: Float = 152f

/**
 * Top-level screen composable. It owns every remembered handle that both the effect handler and
 * the content need, so both work on the same list, pager, sheet and listHeight instances.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ReplyScreen(
    hostChatRoomId: String,
    artiMessageId: String?,
    replyNickname: String?,
    replyMessageCreatedAt: Date?,
    viewModel: ReplyViewModel = hiltViewModel(),
    showDialog: (Any) -> Unit,
    showSnackBar: (Any) -> Unit,
    navigation: (Any) -> Unit,
) {
    // Holds the State object itself rather than its value, so reads happen later and only where
    // needed. Lambdas below, such as pageCount, always see the latest state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // The pager gets a lambda instead of a number, so each call reads the current message count.
    // For example, if messages grows from 3 to 5, the pager sees 5 without a new pager state being
    // created.
    val pageCount = remember(uiState) { { uiState.value.messages.size } }
    val pagerState = rememberPagerState(pageCount = pageCount)
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val clipboard = LocalClipboard.current
    val density = LocalDensity.current
    // Starts at 0 and is written only through onListHeightChanged, which receives the LazyColumn's
    // measured size. It is shared with ReplyEffectHandler.
    val listHeight = remember { mutableIntStateOf(0) }
    // Read during composition. A keyboard show or hide therefore changes this value and, being a
    // remember key below, rebuilds the effect handler.
    val isImeVisible = WindowInsets.isImeVisible
    // Rebuilt whenever any key changes, such as the IME toggling or a new navigation argument, so
    // the handler never holds stale collaborators. focusRequester and listHeight are not keys
    // because they are remembered once and never replaced.
    val effectHandler = remember(
        hostChatRoomId,
        viewModel,
        navigation,
        showSnackBar,
        showDialog,
        listState,
        pagerState,
        uiState,
        keyboardController,
        density,
        isImeVisible,
        clipboard,
        sheetState,
        artiMessageId,
        replyNickname,
        replyMessageCreatedAt
    ) {
        ReplyEffectHandler(
            viewModel,
            navigation,
            showSnackBar,
            hostChatRoomId,
            artiMessageId,
            replyNickname,
            replyMessageCreatedAt,
            showDialog,
            listState,
            pagerState,
            keyboardController,
            density,
            isImeVisible,
            clipboard,
            focusRequester,
            uiState,
            listHeight,
            sheetState
        )
    }
    // The handler is passed as the onCreate callback, so its work is tied to the lifecycle event,
    // not to every recomposition.
    ComposableLifecycle(onCreate = effectHandler)
    val onBack = remember(sheetState, viewModel) { SheetBackAction(18, sheetState, viewModel) }
    // Back is intercepted only while the onboarding sheet is visible. Otherwise back presses reach
    // whatever handles them outside this screen.
    BackHandler(enabled = sheetState.isVisible, onBack = onBack)

    val userLevel = uiState.value.userLevel
    val messages = uiState.value.messages
    val replies = uiState.value.currentReply.replies
    val inputState = uiState.value.inputState
    val inputMessage = uiState.value.inputMessage
    val isReplyMode = uiState.value.isReplyMode
    val isOfficialRoom = uiState.value.chatRoomDetail.isArtiSide
    val hostNickname = uiState.value.chatRoomDetail.host.nick ?: ""
    val isReplyEnabled = uiState.value.isReplyEnabled
    val state = uiState.value
    val emoticonState = state.emoticonState
    val inputText = state.inputState.first
    // Send is enabled unless the text is blank and no emoticon is selected. Examples: "  " with no
    // emoticon gives false; "" with an emoticon gives true. hasInput on the next line evaluates to
    // the same result.
    val isSendEnabled = !(inputText.isBlank() && emoticonState.selectedItem == null)
    val hasInput = emoticonState.selectedItem != null || !inputText.isBlank()
    // False only for non-empty, all-whitespace text with no emoticon. Examples: "" gives true, "
    // " gives false, "hi" gives true.
    val isNotWhitespaceOnly =
        emoticonState.selectedItem != null || (inputText.isEmpty() || !inputText.isBlank())
    // The fifth flag is true if there are emoticons to show, either loaded content or recent
    // items. The last flag mirrors whether the picker is open.
    val inputConfig = MessageButtonState(
        true,
        isSendEnabled,
        hasInput,
        isNotWhitespaceOnly,
        emoticonState.hasContent() || emoticonState.recentItems.isNotEmpty(),
        emoticonState.showPicker
    )
    val isEmoticonPanelVisible = uiState.value.emoticonState.showPicker
    val selectedEmoticon = uiState.value.emoticonState.selectedItem
    val emoticonTabState = uiState.value.emoticonState.selectedTab
    val emoticonGroups = uiState.value.emoticonState.items
    val recentEmoticons = uiState.value.emoticonState.recentItems
    // Remembered per view model, so ReplyContent gets a stable callback and the remember keys
    // built from onEvent do not change on each recomposition.
    val onEvent = remember(viewModel) { ViewModelEventForwarder(viewModel, 0) }
    val onListHeightChanged = remember { IntStateSetter(listHeight, 1) }
    ReplyContent(
        inputState,
        focusRequester,
        pagerState,
        listState,
        userLevel,
        inputConfig,
        messages,
        replies,
        inputMessage,
        isOfficialRoom,
        hostNickname,
        isReplyMode,
        isReplyEnabled,
        isEmoticonPanelVisible,
        selectedEmoticon,
        emoticonTabState,
        emoticonGroups,
        recentEmoticons,
        onEvent,
        onListHeightChanged
    )
    // One overlay covers both flags. Only the sending state adds the dim background; plain loading
    // uses an unstyled modifier.
    if (uiState.value.isLoading || uiState.value.isSending) {
        val isSending = uiState.value.isSending
        val overlayModifier = if (isSending) {
            Modifier.background(LocalAppColors.current.dim)
        } else {
            Modifier
        }
        LoadingOverlay(overlayModifier)
    }
    if (uiState.value.isLimitDialogVisible) {
        val message = stringResource(2131952218)
        // Remembered per view model so the dialog's confirm callback stays stable across
        // recompositions.
        val onConfirm = remember(viewModel) { ViewModelAction(viewModel, 0) }
        ConfirmDialog(message, true, null, onConfirm)
    }
    val onOnboardingEvent = remember(viewModel) { ViewModelEventForwarder(viewModel, 1) }
    val onOnboardingDismiss = remember(viewModel) { ViewModelAction(viewModel, 1) }
    // Always composed. Whether it shows is governed by sheetState, which the same instance shares
    // with BackHandler and the effect handler.
    MentionOnboardingBottomSheet(sheetState, onOnboardingEvent, onOnboardingDismiss)
}

/**
 * Stateless apart from remembered callbacks and the panel animation. Every value comes from
 * ReplyScreen, and every action leaves through onEvent or onListHeightChanged.
 */
@Composable
fun ReplyContent(
    inputState: Triple<String, Int, Int>,
    focusRequester: FocusRequester,
    pagerState: PagerState,
    listState: LazyListState,
    userLevel: ChatUserLevel,
    inputConfig: MessageButtonState,
    messages: List<ChatMessage3>,
    replies: List<Any>,
    inputMessage: TextMessage3?,
    isOfficialRoom: Boolean,
    hostNickname: String,
    isReplyMode: Boolean,
    isReplyEnabled: Boolean,
    isEmoticonPanelVisible: Boolean,
    selectedEmoticon: EmoticonItem?,
    emoticonTabState: TabType,
    emoticonGroups: List<EmoticonItem>,
    recentEmoticons: List<EmoticonItem>,
    onEvent: (Any) -> Unit,
    onListHeightChanged: (Int) -> Unit,
) {
    // Read directly from listState, so this composable recomposes when the value flips. It feeds
    // both the bottom-scroll effect and the scroll-to-bottom button.
    val canScrollForward = listState.canScrollBackward
    // The derived state recomputes only when what ChatListStateReader reads changes, and it
    // notifies readers only when the result differs.
    val derivedListState = remember { derivedStateOf(ChatListStateReader(listState, 1)) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The first commit's effects: the list's scroll state, the pager's page and the paging up.
    ReplyContentBottomScrollEffect(onEvent, canScrollForward)
    ReplyContentArtiPageEffect(pagerState, onEvent)
    // The value is wrapped in a lambda, so it is read where the effect invokes it rather than
    // during this composition.
    ReplyContentPagingUpEffect(onEvent) { derivedListState.value }
    val panelState = rememberEmoticonPanelAnimation(isEmoticonPanelVisible)
    Box {
        if (isEmoticonPanelVisible) {
            // The visible picker height is the animated panel height minus its animated offset, so
            // the picker grows and shrinks with the animation.
            val pickerModifier = Modifier
                .align(Alignment.BottomCenter)
                .height(panelState.panelHeight.value - panelState.panelOffset.value)
            val onEmoticonClick = remember(onEvent) { EventForwarder(onEvent, 10) }
            val onEmoticonLongClick = remember(onEvent) { EventForwarder(onEvent, 11) }
            val onTabClick = remember(onEvent) { EventForwarder(onEvent, 12) }
            EmoticonPanel(
                emoticonTabState,
                emoticonGroups,
                recentEmoticons,
                onEmoticonClick,
                onEmoticonLongClick,
                onTabClick,
                pickerModifier
            )
        }
        // Drawn after the picker, so it sits above it in the Box. The animated bottom padding
        // shrinks this layer so it stops short of the bottom area by that amount.
        val backgroundModifier = Modifier
            .padding(bottom = panelState.contentBottomPadding.value)
            .fillMaxSize()
            .background(LocalAppColors.current.background)
        val onBackgroundClick = remember(onEvent) { EventAction(onEvent, 21) }
        Box(modifier = backgroundModifier.noRippleClickable(onBackgroundClick)) {
            // The list's measured size goes to onListHeightChanged, which ReplyScreen backs with
            // the listHeight state.
            val onListSizeChanged = remember { EventForwarder(onListHeightChanged, 13) }
            val listModifier = Modifier
                .padding(top = 56.dp)
                .fillMaxSize()
                .onSizeChanged(onListSizeChanged)
            // Reply mode reserves PanelHeight (152 dp) at the list's bottom. Otherwise 40 dp is
            // reserved.
            val contentPadding = if (isReplyMode) {
                PaddingValues(bottom = PanelHeight.dp)
            } else {
                PaddingValues(bottom = 40.dp)
            }
            val verticalArrangement = Arrangement.spacedBy(24.dp)
            // The LazyColumn content lambda is rebuilt only when one of these inputs changes.
            val listContent = remember(
                replies,
                userLevel,
                isOfficialRoom,
                hostNickname,
                isReplyEnabled,
                onEvent,
                isReplyMode
            ) {
                ReplyListContent(
                    replies,
                    userLevel,
                    isOfficialRoom,
                    hostNickname,
                    isReplyEnabled,
                    onEvent,
                    isReplyMode
                )
            }
            // With reverseLayout set, the list is laid out from the bottom up, and the bottom
            // content padding applies at that end.
            LazyColumn(
                modifier = listModifier,
                state = listState,
                contentPadding = contentPadding,
                reverseLayout = true,
                verticalArrangement = verticalArrangement,
                content = listContent
            )
            // The first argument is the negation of reply mode, so the pager's behaviour flips
            // with that flag.
            ArtiMessagePager(!isReplyMode, messages, pagerState, null)
            val headerModifier = Modifier.align(Alignment.BottomCenter)
            val onPanelAction = remember(panelState) { PanelStateAction(panelState, 0) }
            // Aligned to the bottom of the background layer, so the input bar and its overlays sit
            // at the bottom edge above the list.
            ReplyHeader(
                selectedEmoticon,
                canScrollForward,
                isReplyMode,
                inputState,
                inputMessage,
                focusRequester,
                keyboardController,
                inputConfig,
                onEvent,
                headerModifier,
                onPanelAction
            )
            val onPopupConfirm = remember(onEvent) { EventAction(onEvent, 24) }
            val onPopupDismiss = remember(onEvent) { EventAction(onEvent, 20) }
            PopupHost(null, onPopupConfirm, onPopupDismiss)
        }
    }
}

/**
 * Column with two rows: an overlay row holding the optional emoticon preview and the
 * scroll-to-bottom button, and the chat input bar below it.
 */
@Composable
fun ReplyHeader(
    selectedEmoticon: EmoticonItem?,
    canScrollForward: Boolean,
    isReplyMode: Boolean,
    inputState: Triple<String, Int, Int>,
    inputMessage: TextMessage3?,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    inputConfig: MessageButtonState,
    onEvent: (Any) -> Unit,
    modifier: Modifier,
    onPanelAction: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The preview is composed only while an emoticon is selected. Its remove callback is
            // sent as an event through onEvent.
            if (selectedEmoticon != null) {
                val previewModifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp)
                val imageUrl = selectedEmoticon.id
                val name = selectedEmoticon.image
                val onRemoveEmoticon = remember(onEvent) { EventAction(onEvent, 22) }
                SelectedEmoticonPreview(previewModifier, imageUrl, name, onRemoveEmoticon)
            }
            val scrollButtonModifier = Modifier.align(Alignment.BottomEnd)
            val onScrollToBottom = remember(onEvent) { EventAction(onEvent, 23) }
            // The same canScrollForward value that drives ReplyContentBottomScrollEffect is passed
            // to the button here.
            ScrollToBottomButton(scrollButtonModifier, onScrollToBottom, canScrollForward)
        }
        // Receives onPanelAction, the PanelStateAction created in ReplyContent, along with the
        // shared focus and keyboard handles.
        ChatInputBar(
            isReplyMode,
            inputState,
            inputMessage,
            focusRequester,
            keyboardController,
            inputConfig,
            onEvent,
            null,
            onPanelAction
        )
    }
}
