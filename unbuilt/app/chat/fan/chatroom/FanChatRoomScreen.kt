package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.J_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.g0_2
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.G_2
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.lambda2.TabType
import coil3.network.g_2
import com.google.crypto.tink.shaded.protobuf.j0_2
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.platform.media.MediaDownloader
import com.mimeza.fromm.core.platform.media.MediaSaver
import com.mimeza.fromm.feature.chat.component.ChatBackgroundImage
import com.mimeza.fromm.feature.chat.component.ChatColors
import com.mimeza.fromm.feature.chat.component.ChatMessageInputBar
import com.mimeza.fromm.feature.chat.component.ChatRoomNoticeBanner
import com.mimeza.fromm.feature.chat.component.LocalChatColors
import com.mimeza.fromm.feature.chat.component.MessageButtonState
import com.mimeza.fromm.feature.chat.component.ScrollToBottomButton
import com.mimeza.fromm.feature.chat.component.emoticon.SelectedEmoticonPreview
import com.mimeza.fromm.feature.chat.component.message.LocalMessageFontSize
import com.mimeza.fromm.feature.chat.component.message.rememberMessageFontSize
import com.mimeza.fromm.feature.chat.component.parseChatColor
import theme.LocalAppColors
import effect.ObserveChatRoomEvents
import kotlin.Triple
import app.chat.message.ChatRoomDetail
import app.chat.message.EmoticonItem
import search.ChatSearchBar
import ui.noRippleClickable

@Composable
fun FanChatRoomScreen(
    hostChatRoomId: String,
    chatRoomId: String?,
    showDialog: (String) -> Unit,
    showSnackBar: (String) -> Unit,
    navigation: (ImageSliderEvent) -> Unit,
    viewModel: FanChatRoomViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered so the same FocusRequester survives recomposition; a new one would detach from
    // the focused field.
    val focusRequester by remember { mutableStateOf(FocusRequester()) }
    val chatRoomListState = rememberLazyListState()
    val sheetState = J_2.f(null)
    val context = LocalContext.current
    // Remembered so saver and downloader are built once per composition, not on every
    // recomposition.
    val mediaSaver = remember { MediaSaver(context) }
    val mediaDownloader = remember { MediaDownloader(context) }
    // Results are forwarded untouched; the ViewModel decides what to do with them.
    val launcher = rememberLauncherForActivityResult(G_2(5)) { result ->
        viewModel.onActivityResult(result)
    }
    val screenHeightPx = j0_2.q(LocalConfiguration.current.screenHeightDp)
    val clipboardManager = g0_2.f.current
    val keyboardController = g0_2.p.current

    // The effect handler gets the screen-held objects (sheet, list state, launcher, clipboard,
    // keyboard) because effects act on them directly.
    ObserveChatRoomEvents(
        onEffect = { effect ->
            handleFanChatRoomEffect(
                effect = effect,
                viewModel = viewModel,
                navigation = navigation,
                showSnackBar = showSnackBar,
                hostChatRoomId = hostChatRoomId,
                chatRoomId = chatRoomId,
                sheetState = sheetState,
                showDialog = showDialog,
                chatRoomListState = chatRoomListState,
                screenHeightPx = screenHeightPx,
                mediaSaver = mediaSaver,
                launcher = launcher,
                mediaDownloader = mediaDownloader,
                clipboardManager = clipboardManager,
                keyboardController = keyboardController,
            )
        },
        onMessageEvent = { viewModel.onMessageEvent(it) },
        onRoomEvent = { viewModel.onRoomEvent(it) },
        onReactionEvent = { viewModel.onReactionEvent(it) },
        onErrorEvent = { viewModel.onErrorEvent(it) },
    )

    // Every back press goes to the ViewModel. The default back behavior does not run while this
    // screen is composed.
    BackHandler { viewModel.onBackPressed() }

    val chatRoomTheme = uiState.chatRoomTheme
    // Null when the room has no theme. Readers of LocalChatColors must then fall back to app
    // colors, as the background below does.
    val chatColors = if (chatRoomTheme == null) {
        null
    } else {
        // Every theme color is parsed for the current system mode, so switching dark mode
        // recomposes with new colors.
        val isDarkTheme = isSystemInDarkTheme()
        ChatColors(
            parseChatColor(chatRoomTheme.primary, isDarkTheme),
            parseChatColor(chatRoomTheme.onPrimary, isDarkTheme),
            parseChatColor(chatRoomTheme.secondary, isDarkTheme),
            parseChatColor(chatRoomTheme.onSecondary, isDarkTheme),
            parseChatColor(chatRoomTheme.tertiary, isDarkTheme),
            parseChatColor(chatRoomTheme.onTertiary, isDarkTheme),
            parseChatColor(chatRoomTheme.background, isDarkTheme),
            parseChatColor(chatRoomTheme.onBackground, isDarkTheme),
            parseChatColor(chatRoomTheme.surface, isDarkTheme),
            parseChatColor(chatRoomTheme.onSurface, isDarkTheme),
            parseChatColor(chatRoomTheme.surfaceVariant, isDarkTheme),
            parseChatColor(chatRoomTheme.onSurfaceVariant, isDarkTheme),
            parseChatColor(chatRoomTheme.outline, isDarkTheme),
            parseChatColor(chatRoomTheme.outlineVariant, isDarkTheme),
            parseChatColor(chatRoomTheme.error, isDarkTheme),
            parseChatColor(chatRoomTheme.onError, isDarkTheme),
        )
    }

    // Children read the room colors and message font size from these locals instead of parameters.
    CompositionLocalProvider(
        LocalChatColors provides chatColors,
        LocalMessageFontSize provides rememberMessageFontSize(uiState.fontSize),
    ) {
        FanChatRoomBody(
            uiState = uiState,
            sheetState = sheetState,
            chatRoomListState = chatRoomListState,
            focusRequester = focusRequester,
            onAction = viewModel::onAction,
        )
    }
}

@Composable
fun FanChatRoomContent(
    chatRoomDetail: ChatRoomDetail,
    guid: String?,
    bottomPadding: Int,
    chatRoomIndex: Int,
    chatRoomMessages: ArrayList<Any>,
    sendingMessages: List<SendingMessage>,
    failedMessages: Map<String, FailedMessage>,
    isLastMessage: Boolean,
    unreadMessageCount: Triple<String?, String?, Int>,
    addUnreadMessageUuid: String?,
    scrollToHighlight: Triple<String, String?, Int>,
    searchState: SearchState,
    fontSize: FontSize,
    focusRequester: FocusRequester,
    searchTeamName: String?,
    messageButtonState: MessageButtonState,
    isFetchedFirstPageMessage: Boolean,
    emojiList: List<Any>,
    defaultEmojis: List<String>,
    recentEmojis: List<String>,
    replyMessage: EmoticonItem?,
    bottomSheetTab: TabType,
    chatRoomListState: LazyListState,
    sendChatError: Boolean,
    onAction: (action: ChatRoomAction) -> Unit,
) {
    val chatRoom = chatRoomDetail.chatRoom
    // Falls back to the artist name when the profile nickname is empty.
    val titleText = if (chatRoom.isDirect()) {
        (chatRoomDetail.artistProfile.nickname ?: "").ifEmpty { chatRoom.artistName }
    } else {
        chatRoom.name
    }
    val isScrolled = chatRoomListState.b()
    // The list uses reverseLayout, so index 0 is drawn at the bottom; a first visible index of 0
    // means the bottom of the conversation is on screen.
    val isAtBottom by remember { derivedStateOf { chatRoomListState.firstVisibleItemIndex == 0 } }
    // Keyed on chatRoomIndex so the derived state is rebuilt when the index changes; without the
    // key the lambda would keep checking the first index it captured.
    val isChatRoomIndexVisible by remember(chatRoomIndex) {
        derivedStateOf { chatRoomListState.layoutInfo.visibleItemsInfo.any { it.index == chatRoomIndex } }
    }

    // Each LaunchedEffect is keyed on its value, so it reports once on first composition and again
    // on every change, not on every recomposition.
    LaunchedEffect(isScrolled) {
        onAction(ChatRoomAction.ScrollStateChanged(isScrolled))
    }
    LaunchedEffect(isAtBottom) {
        onAction(ChatRoomAction.BottomReached(isAtBottom))
    }
    LaunchedEffect(isChatRoomIndexVisible) {
        onAction(ChatRoomAction.ChatRoomIndexVisibilityChanged(isChatRoomIndexVisible))
    }

    val keyboardState = j0_2.G(isFetchedFirstPageMessage)

    Box {
        if (guid != null) {
            ChatBackgroundImage(
                imageUrl = guid,
                modifier = Modifier
                    .padding(vertical = 56.dp)
                    .fillMaxSize(),
            )
        }
        if (isFetchedFirstPageMessage) {
            // The sheet exists only after the first page of messages has loaded. Its height is the
            // sheet height minus the IME height, so 300 and 280 leave 20 for the sheet.
            g_2.f(
                bottomSheetTab,
                emojiList,
                defaultEmojis,
                { tab -> onAction(ChatRoomAction.SelectBottomSheetTab(tab)) },
                { emoticon -> onAction(ChatRoomAction.SelectEmoticon(emoticon)) },
                { emoji -> onAction(ChatRoomAction.SelectEmoji(emoji)) },
                Modifier
                    .align(Alignment.BottomCenter)
                    .height(keyboardState.sheetHeight.value - keyboardState.imeHeight.value),
                true,
                recentEmojis,
                { emoji -> onAction(ChatRoomAction.SelectRecentEmoji(emoji)) },
            )
        }

        // A background image is drawn only when guid is set. Without it, room theme colors win
        // over app colors.
        val backgroundColor = if (guid != null) {
            // Lets the background image show through.
            Color.Transparent
        } else {
            LocalChatColors.current?.background ?: LocalAppColors.current.background
        }
        // The bottom padding comes before fillMaxSize, so the whole content area shrinks by
        // contentBottomPadding instead of being drawn under it. Tapping empty space clears focus
        // without a ripple.
        Box(
            modifier = Modifier
                .padding(bottom = keyboardState.contentBottomPadding.value)
                .fillMaxSize()
                .background(backgroundColor)
                .noRippleClickable { onAction(ChatRoomAction.ClearFocus) },
        ) {
            // The 56 dp vertical inset matches the background image, so both leave the same space
            // above and below. The 40 dp bottom padding keeps the newest item clear of the bars.
            LazyColumn(
                modifier = Modifier
                    .padding(vertical = 56.dp)
                    .align(Alignment.TopCenter)
                    .fillMaxWidth(),
                state = chatRoomListState,
                contentPadding = PaddingValues(bottom = 40.dp),
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                chatRoomMessageItems(
                    sendingMessages = sendingMessages,
                    chatRoomMessages = chatRoomMessages,
                    fontSize = fontSize,
                    onAction = onAction,
                    chatRoomDetail = chatRoomDetail,
                    failedMessages = failedMessages,
                    searchTeamName = searchTeamName,
                    searchState = searchState,
                    sendChatError = sendChatError,
                )
            }

            // The banner needs both a notice and a SearchActive state. It appears at once and
            // fades out over 300 ms when isLastMessage turns false.
            if (chatRoomDetail.notice != null && searchState is SearchActive) {
                AnimatedVisibility(
                    visible = isLastMessage,
                    enter = EnterTransition.None,
                    exit = fadeOut(animationSpec = tween(durationMillis = 300)),
                ) {
                    ChatRoomNoticeBanner(chatRoomDetail = chatRoomDetail, onAction = onAction)
                }
            }

            g_2.g(
                null,
                titleText,
                searchState !is SearchActive,
                scrollToHighlight,
                focusRequester,
                { onAction(ChatRoomAction.Back) },
                { onAction(ChatRoomAction.OpenSearch) },
                { onAction(ChatRoomAction.CloseSearch) },
                { onAction(ChatRoomAction.OpenDrawer) },
                { onAction(ChatRoomAction.OpenNotice) },
                { onAction(ChatRoomAction.OpenSetting) },
                { first, second -> onAction(ChatRoomAction.SearchResultSelected(first, second)) },
            )

            // Input is offered only in direct rooms. A missing setting counts as chat enabled, so
            // only an explicit false hides the field.
            val showInputField = chatRoom.isDirect() && (chatRoomDetail.setting?.isChatEnabled ?: true)
            ChatRoomBarContent(
                replyMessage = replyMessage,
                isScrolled = isScrolled,
                searchState = searchState,
                showInputField = showInputField,
                unreadMessageCount = unreadMessageCount,
                addUnreadMessageUuid = addUnreadMessageUuid,
                messageBarVisibility = bottomPadding,
                messageButtonState = messageButtonState,
                onAction = onAction,
                modifier = Modifier.align(Alignment.BottomCenter),
                clearTextFocus = {
                    if (isFetchedFirstPageMessage) {
                        // The collapse is guarded because keyboardState was created from
                        // isFetchedFirstPageMessage.
                        keyboardState.collapse()
                    }
                },
            )
        }
    }
}

@Composable
fun ChatRoomBarContent(
    replyMessage: EmoticonItem?,
    isScrolled: Boolean,
    searchState: SearchState,
    showInputField: Boolean,
    unreadMessageCount: Triple<String?, String?, Int>,
    addUnreadMessageUuid: String?,
    messageBarVisibility: Int,
    messageButtonState: MessageButtonState,
    onAction: (action: ChatRoomAction) -> Unit,
    modifier: Modifier,
    clearTextFocus: () -> Unit,
) {
    Column(modifier = modifier) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The emoticon preview appears only while a reply emoticon is selected. Closing it
            // clears the selection.
            if (replyMessage != null) {
                SelectedEmoticonPreview(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    emoticonId = replyMessage.emoticonId,
                    imageUrl = replyMessage.imageUrl,
                    onClose = { onAction(ChatRoomAction.ClearReplyMessage) },
                )
            }
            // The button shows whenever the list is reported as scrolled.
            ScrollToBottomButton(
                modifier = Modifier.align(Alignment.BottomEnd),
                onClick = { onAction(ChatRoomAction.ScrollToBottom) },
                visible = isScrolled,
            )
        }

        val isSearchStateActive = searchState is SearchActive
        // The row is dropped only when search is SearchActive and there is no input field. When
        // search is not SearchActive, the search bar takes the row even if input is allowed.
        if (!isSearchStateActive || showInputField) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(LocalAppColors.current.background)
                    .padding(horizontal = 16.dp, vertical = 4.dp),
            ) {
                if (!isSearchStateActive) {
                    ChatSearchBar(
                        searchState = searchState,
                        onPrevious = { onAction(ChatRoomAction.SearchPrevious) },
                        onNext = { onAction(ChatRoomAction.SearchNext) },
                        modifier = Modifier.align(Alignment.BottomEnd),
                    )
                } else if (showInputField) {
                    // A count above zero selects the formatted placeholder with that number. Zero
                    // or a negative value falls back to the plain one.
                    val placeholder = if (messageBarVisibility > 0) {
                        stringResource(2131951871, messageBarVisibility)
                    } else {
                        stringResource(2131951872)
                    }
                    // clearTextFocus runs before SendMessage is dispatched, so the keyboard
                    // collapse is requested before the send is handled. Before the first page
                    // loads, the collapse is skipped.
                    ChatMessageInputBar(
                        unreadMessageCount = unreadMessageCount,
                        placeholder = placeholder,
                        messageButtonState = messageButtonState,
                        addUnreadMessageUuid = addUnreadMessageUuid,
                        onEmoticonClick = { onAction(ChatRoomAction.OpenEmoticon) },
                        onAlbumClick = { onAction(ChatRoomAction.OpenAlbum) },
                        onUnreadClick = { onAction(ChatRoomAction.ScrollToUnread) },
                        onSendClick = {
                            clearTextFocus()
                            onAction(ChatRoomAction.SendMessage)
                        },
                        onTextChange = { first, second -> onAction(ChatRoomAction.InputTextChanged(first, second)) },
                    )
                }
            }
        }
    }
}
