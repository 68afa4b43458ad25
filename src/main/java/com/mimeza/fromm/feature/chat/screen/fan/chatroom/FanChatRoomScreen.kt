/*
 * Renders a fan-side chat room and connects it to FanChatRoomViewModel. FanChatRoomScreen reads
 * the view model's state, sends OnLaunch whenever the room ids change, and passes one-shot effects
 * to handleFanChatRoomEffect together with the Android handles they need. It also turns the room
 * theme into chat colors and provides them, with the font size, to FanChatRoomBody.
 * FanChatRoomContent lays out the background, emoticon panel, reversed message list, notice
 * banner, top bar and bottom bar, and reports list-scroll changes back as intents.
 * ChatRoomBarContent fills the bottom row with search navigation or the input bar. Every gesture
 * leaves these composables as a ChatRoomIntent through onAction, so state changes happen in the
 * view model and come back through uiState.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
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
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.message.ChatMessage
import app.chat.message.ChatMessage3
import app.compose.lambda2.TabType
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.platform.media.MediaFileUtils
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import com.mimeza.fromm.feature.chat.component.ChatBackgroundImage
import com.mimeza.fromm.feature.chat.component.ChatMessageInputBar
import com.mimeza.fromm.feature.chat.component.ChatRoomNoticeBanner
import com.mimeza.fromm.feature.chat.component.ChatRoomTopBar
import com.mimeza.fromm.feature.chat.component.ChatThemeColors as ChatColors
import com.mimeza.fromm.feature.chat.component.LocalChatColors
import com.mimeza.fromm.feature.chat.component.MessageButtonState
import com.mimeza.fromm.feature.chat.component.ScrollToBottomButton
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonPanel
import com.mimeza.fromm.feature.chat.component.emoticon.SelectedEmoticonPreview
import com.mimeza.fromm.feature.chat.component.emoticon.rememberEmoticonPanelAnimation
import com.mimeza.fromm.feature.chat.component.message.LocalMessageFontSize
import com.mimeza.fromm.feature.chat.component.message.rememberMessageFontSize
import com.mimeza.fromm.feature.chat.component.parseChatColor
import theme.LocalAppColors
import effect.ObserveChatRoomEvents
import kotlin.Triple
import app.chat.message.ChatRoomDetail
import app.chat.message.EmoticonItem
import app.util.AppHelpers.Companion.ChatSearchNavigation
import ui.noRippleClickable
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState

/**
 * Holds only the Android-side objects that effects need (player, picker launcher, clipboard,
 * keyboard, focus, list and sheet state), while room state comes from the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FanChatRoomScreen(
    hostChatRoomId: String,
    chatRoomId: String?,
    showDialog: (String) -> Unit,
    showSnackBar: (String) -> Unit,
    navigation: (ImageSliderEvent) -> Unit,
    viewModel: FanChatRoomViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting below the STARTED state, so uiState stays at
    // its last value while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The same requester reaches the top bar's search field through FanChatRoomBody, so focus
    // requests there hit that field.
    val focusRequester by remember { mutableStateOf(FocusRequester()) }
    // Hoisted here so the effect handler scrolls the very list that FanChatRoomBody draws.
    val chatRoomListState = rememberLazyListState()
    // Shared by the effect handler, which can open or hide the sheet, and the body, which draws
    // it.
    val sheetState = rememberModalBottomSheetState()
    val context = LocalContext.current
    // Remembered so the player is built once per composition, not on every recomposition.
    val mediaPlayer = remember { MediaPlayerController(context) }
    // A picked photo or video is read into a file the upload can open, with its type; the
    // ViewModel decides what to do with it.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            // A direct path from the URI is tried first, and the content is copied into the cache
            // only when that gives null. The copy casts the context to Activity, so it needs the
            // screen to be hosted directly in an Activity context. The MIME type from the content
            // resolver may be null.
            viewModel.onActivityResult(
                MediaFileUtils.getPathFromUri(context, uri) ?: MediaFileUtils.copyUriToCache(context as Activity, uri),
                context.contentResolver.getType(uri),
            )
        }
    }
    // Pixel height of the screen, for example 800 dp at density 2.75 gives 2200 px. It is worked
    // out on each composition from configuration and density and passed to the effect handler.
    val screenHeightPx = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    val clipboardManager = LocalClipboardManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The chat screens hand one dialog callback for every dialog, so it takes DialogState values too.
    @Suppress("UNCHECKED_CAST")
    val dialog = showDialog as (DialogState) -> Unit

    // An empty chat room id makes the view model fall back to the id it already holds.
    LaunchedEffect(hostChatRoomId, chatRoomId) {
        // Keyed on both ids, so a new pair cancels the running effect and sends a fresh OnLaunch.
        // Recomposing with the same ids sends nothing.
        viewModel.handleIntent(OnLaunch(hostChatRoomId, chatRoomId ?: ""))
    }

    // Effects are commands that need Android objects, so every handle built above is passed along
    // with each effect.
    ObserveChatRoomEvents(
        effects = viewModel.effects,
        onEffect = { effect ->
            handleFanChatRoomEffect(
                effect = effect,
                viewModel = viewModel,
                navigation = navigation,
                showSnackBar = showSnackBar,
                sheetState = sheetState,
                showDialog = dialog,
                chatRoomListState = chatRoomListState,
                screenHeightPx = screenHeightPx,
                mediaPlayer = mediaPlayer,
                launcher = launcher,
                clipboardManager = clipboardManager,
                keyboardController = keyboardController,
                focusManager = focusManager,
                context = context,
            )
        },
    )

    // System back is always intercepted here and handed to the view model, so the screen never
    // pops itself.
    BackHandler { viewModel.onBackPressed() }

    val chatRoomTheme = uiState.chatTheme
    // With no room theme the local stays null, and readers such as the background lookup below
    // fall back to the app colors.
    val chatColors = if (chatRoomTheme == null) {
        null
    } else {
        val isDarkTheme = isSystemInDarkTheme()
        // The sixteen theme strings are passed by position, so their order must match the
        // ChatColors constructor. Each is parsed with the current dark-mode flag, so a theme
        // change recomposes with the other variant.
        ChatColors(
            parseChatColor(chatRoomTheme.sendMessageBackground, isDarkTheme),
            parseChatColor(chatRoomTheme.sendMessageText, isDarkTheme),
            parseChatColor(chatRoomTheme.timeText, isDarkTheme),
            parseChatColor(chatRoomTheme.dividerText, isDarkTheme),
            parseChatColor(chatRoomTheme.starNickText, isDarkTheme),
            parseChatColor(chatRoomTheme.dividerBackground, isDarkTheme),
            parseChatColor(chatRoomTheme.chatRoomBackground, isDarkTheme),
            parseChatColor(chatRoomTheme.receivedMessageText, isDarkTheme),
            parseChatColor(chatRoomTheme.receivedMessageBackground, isDarkTheme),
            parseChatColor(chatRoomTheme.artiMentionMessageText, isDarkTheme),
            parseChatColor(chatRoomTheme.artiMentionMessageBackground, isDarkTheme),
            parseChatColor(chatRoomTheme.artiMentionMessageMoreText, isDarkTheme),
            parseChatColor(chatRoomTheme.translateIcon, isDarkTheme),
            parseChatColor(chatRoomTheme.translateBackground, isDarkTheme),
            parseChatColor(chatRoomTheme.translateToolText, isDarkTheme),
            parseChatColor(chatRoomTheme.artiMentionMessageToMeTitle, isDarkTheme),
        )
    }

    // Message composables below read these locals instead of taking parameters, and the font size
    // is remembered against uiState.fontSize.
    CompositionLocalProvider(
        LocalChatColors provides chatColors,
        LocalMessageFontSize provides rememberMessageFontSize(uiState.fontSize),
    ) {
        // viewModel::onAction is the only channel from the body back to the view model.
        FanChatRoomBody(
            uiState = uiState,
            sheetState = sheetState,
            chatRoomListState = chatRoomListState,
            focusRequester = focusRequester,
            onAction = viewModel::onAction,
        )
    }
}

/**
 * Stateless: every value comes from the caller, and the scroll state it observes is turned into
 * intents rather than kept here.
 */
@Composable
fun FanChatRoomContent(
    chatRoomDetail: ChatRoomDetail,
    guid: String?,
    bottomPadding: Int,
    chatRoomIndex: Int,
    chatRoomMessages: ArrayList<ChatMessage3>,
    sendingMessages: List<ChatMessage>,
    failedMessages: Map<String, ChatMessage>,
    isLastMessage: Boolean,
    unreadMessageCount: Triple<String?, String?, Int>,
    addUnreadMessageUuid: String?,
    scrollToHighlight: Triple<String, Int, Int>,
    searchState: ChatRoomHeader,
    fontSize: FontSize,
    focusRequester: FocusRequester,
    searchTeamName: String?,
    messageButtonState: MessageButtonState,
    isFetchedFirstPageMessage: Boolean,
    emojiList: List<Any>,
    defaultEmojis: List<EmoticonItem>,
    recentEmojis: List<EmoticonItem>,
    userId: String,
    playingMessages: Map<String, AudioPlaybackState>,
    replyMessage: EmoticonItem?,
    bottomSheetTab: TabType,
    chatRoomListState: LazyListState,
    sendChatError: Boolean,
    onAction: (action: ChatRoomIntent) -> Unit,
) {
    // The room's own name, falling back to the artist's nickname when it is empty.
    val titleText = (chatRoomDetail.settings.chatRoomName ?: "").ifEmpty { chatRoomDetail.host.nick }
    // With reverseLayout the newest item sits at the bottom, so canScrollBackward is true once the
    // list has moved up away from it, even by a few pixels.
    val isScrolled = chatRoomListState.canScrollBackward
    // Item 0 is the newest message in the reversed list. derivedStateOf makes readers recompose
    // only when the boolean flips, not on every scrolled pixel.
    val isAtBottom by remember { derivedStateOf { chatRoomListState.firstVisibleItemIndex == 0 } }
    // Rebuilt when chatRoomIndex changes. For example, with index 12 it is true only while item 12
    // is among the laid-out visible items.
    val isChatRoomIndexVisible by remember(chatRoomIndex) {
        derivedStateOf { chatRoomListState.layoutInfo.visibleItemsInfo.any { it.index == chatRoomIndex } }
    }

    // Each of these effects runs once at first composition and again on every flip of its key, so
    // the view model receives the initial value as well as later changes.
    LaunchedEffect(isScrolled) {
        onAction(OnBottomScrollableChanged(isScrolled))
    }
    LaunchedEffect(isAtBottom) {
        onAction(BottomReached(isAtBottom))
    }
    LaunchedEffect(isChatRoomIndexVisible) {
        onAction(ChatRoomIndexVisibilityChanged(isChatRoomIndexVisible))
    }

    // The emoticon panel's opening: the content is lifted above the panel while it is open.
    val keyboardState = rememberEmoticonPanelAnimation(isFetchedFirstPageMessage)

    // systemBarsPadding keeps every layer clear of the status and navigation bars.
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        // A non-null guid is used as the background image URL, and its presence also makes the
        // list background transparent further down.
        if (guid != null) {
            // Uses the same 56 dp vertical inset as the message list below.
            ChatBackgroundImage(
                imageUrl = guid,
                modifier = Modifier
                    .padding(vertical = 56.dp)
                    .fillMaxSize(),
            )
        }
        // The panel exists only after the first page of messages is fetched. The same flag guards
        // the collapse call in clearTextFocus.
        if (isFetchedFirstPageMessage) {
            // Arguments are passed by position. The height is panelHeight minus panelOffset, so a
            // 300 dp panel with offset 300 is 0 dp tall and with offset 0 is fully shown.
            EmoticonPanel(
                bottomSheetTab,
                emojiList,
                defaultEmojis,
                { tab -> onAction(OnClickTab(tab)) },
                { emoticon -> onAction(OnClickItem(emoticon)) },
                { emoji -> onAction(OnClickRecommend(emoji.packId)) },
                Modifier
                    .align(Alignment.BottomCenter)
                    .height(keyboardState.panelHeight.value - keyboardState.panelOffset.value),
                true,
                recentEmojis,
                { emoji -> onAction(OnClickDownloadPack(emoji)) },
            )
        }

        val backgroundColor = if (guid != null) {
            // Lets the background image show through.
            Color.Transparent
        } else {
            // A room theme color wins, and the app background is used only when no theme is
            // provided.
            LocalChatColors.current?.chatRoomBackground ?: LocalAppColors.current.background
        }
        // The animated bottom padding lifts the whole content above the emoticon panel. A tap on
        // empty space sends ClearFocus without a ripple.
        Box(
            modifier = Modifier
                .padding(bottom = keyboardState.contentBottomPadding.value)
                .fillMaxSize()
                .background(backgroundColor)
                .noRippleClickable { onAction(ClearFocus) },
        ) {
            // reverseLayout draws index 0 at the bottom, so the first item emitted is the newest.
            // The 40 dp bottom padding is space below that newest item.
            LazyColumn(
                modifier = Modifier
                    .padding(vertical = 56.dp)
                    .align(Alignment.TopCenter)
                    .fillMaxWidth(),
                state = chatRoomListState,
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 40.dp),
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // The item indices emitted here are the ones that isAtBottom and chatRoomIndex
                // refer to.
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
                    userId = userId,
                    playingMessages = playingMessages,
                )
            }

            // The banner needs both a notice and no open search. It appears at once and fades out
            // over 300 ms when isLastMessage turns false.
            if (chatRoomDetail.notice != null && searchState is SearchIdle) {
                // Only visibility is animated: there is no enter transition, so the banner shows
                // at once.
                AnimatedVisibility(
                    visible = isLastMessage,
                    enter = EnterTransition.None,
                    exit = fadeOut(animationSpec = tween(durationMillis = 300)),
                ) {
                    ChatRoomNoticeBanner(chatRoomDetail = chatRoomDetail, onAction = onAction)
                }
            }

            // Arguments are passed by position. The third is the search-open flag, and the two
            // empty lambdas leave those callbacks with no effect in this room.
            ChatRoomTopBar(
                null,
                titleText,
                searchState !is SearchIdle,
                scrollToHighlight,
                focusRequester,
                { onAction(Back) },
                { onAction(OpenSearch) },
                { onAction(CloseSearch) },
                {},
                {},
                { onAction(OpenSetting) },
                { first, second -> onAction(SearchResultSelected(first, second)) },
                { text, start, end -> onAction(OnQueryChanged(Triple(text, start, end))) },
            )

            // The bar is offered as the room's send rule shows it; a rule without that setting
            // counts as shown, so only an explicit false hides the field.
            val showInputField = chatRoomDetail.sendChatRule?.showChatInputBox ?: true
            // bottomPadding is passed on as messageBarVisibility and decides which placeholder the
            // input bar shows.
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
                        // Collapsing is skipped before the first page is fetched, because the
                        // panel does not exist yet.
                        keyboardState.collapse()
                    }
                },
            )
        }
    }
}

/**
 * Draws the reply preview and the scroll-to-bottom button above a bottom row that holds search
 * navigation or the message input.
 */
@Composable
fun ChatRoomBarContent(
    replyMessage: EmoticonItem?,
    isScrolled: Boolean,
    searchState: ChatRoomHeader,
    showInputField: Boolean,
    unreadMessageCount: Triple<String?, String?, Int>,
    addUnreadMessageUuid: String?,
    messageBarVisibility: Int,
    messageButtonState: MessageButtonState,
    onAction: (action: ChatRoomIntent) -> Unit,
    modifier: Modifier,
    clearTextFocus: () -> Unit,
) {
    Column(modifier = modifier) {
        // The preview and the button share this box, so both float just above the input row.
        Box(modifier = Modifier.fillMaxWidth()) {
            // The preview shows while an emoticon is selected, and closing it sends the clear
            // intent to the view model.
            if (replyMessage != null) {
                SelectedEmoticonPreview(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    emoticonId = replyMessage.id,
                    imageUrl = replyMessage.image,
                    onClose = { onAction(OnClickPreviewClose.INSTANCE) },
                )
            }
            // Follows isScrolled, so the button shows as soon as the list has left the newest
            // message.
            ScrollToBottomButton(
                modifier = Modifier.align(Alignment.BottomEnd),
                onClick = { onAction(ScrollToBottom) },
                visible = isScrolled,
            )
        }

        // isSearchStateActive is true when the search is idle, so its negation means a search is
        // open.
        val isSearchStateActive = searchState is SearchIdle
        // The row is dropped only when no search is open and there is no input field. While a
        // search is open, the search bar takes the row even if input is allowed.
        if (!isSearchStateActive || showInputField) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(LocalAppColors.current.background)
                    .padding(horizontal = 16.dp, vertical = 4.dp),
            ) {
                if (!isSearchStateActive) {
                    // Up asks for the previous result and down for the next, both with nowLatest
                    // false.
                    ChatSearchNavigation(
                        searchState = searchState,
                        onClickNavigateUp = { onAction(SearchResultSelected(prev = true, nowLatest = false)) },
                        onClickNavigateDown = { onAction(SearchResultSelected(prev = false, nowLatest = false)) },
                        modifier = Modifier.align(Alignment.BottomEnd),
                    )
                } else if (showInputField) {
                    // A positive value picks the formatted string with that number, for example 5
                    // is shown in the placeholder, while 0 or less picks the plain string.
                    val placeholder = if (messageBarVisibility > 0) {
                        stringResource(2131951871, messageBarVisibility)
                    } else {
                        stringResource(2131951872)
                    }
                    // The text callback packs the text and selection start and end into a Triple.
                    // Send collapses the emoticon panel before sending OnClickSend.
                    ChatMessageInputBar(
                        unreadMessageCount = unreadMessageCount,
                        placeholder = placeholder,
                        messageButtonState = messageButtonState,
                        addUnreadMessageUuid = addUnreadMessageUuid,
                        onEmoticonClick = { onAction(ToggleEmoticonPicker) },
                        onAlbumClick = { onAction(OpenAlbum) },
                        onUnreadClick = { onAction(ScrollToUnread) },
                        onSendClick = {
                            clearTextFocus()
                            onAction(OnClickSend)
                        },
                        onTextChange = { first, second -> onAction(OnInputMessageChanged(Triple(first, second.start, second.end))) },
                    )
                }
            }
        }
    }
}
