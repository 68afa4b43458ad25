package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.chat.message.AudioMessage
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.core.platform.media.MediaFileUtils
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.TextButton
import androidx.compose.ui.platform.testTag
import app.chat.message.EmoticonPack
import app.compose.lambda2.EmoticonAllTab
import app.compose.lambda2.TabSelected
import app.emoticon.state.EmoticonState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.items as gridItems
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.message.ChatMessage
import app.chat.message.ChatMessage3
import app.chat.message.ImageMessage2
import app.chat.message.TextMessage2
import app.chat.message.TextMessage3
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import coil.compose.AsyncImage
import com.mimeza.fromm.R
import com.mimeza.fromm.core.model.chat.SendingChatMessage
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonPreview
import com.mimeza.fromm.feature.chat.component.message.CopyItem
import com.mimeza.fromm.feature.chat.component.message.DeleteItem
import com.mimeza.fromm.feature.chat.component.message.HideItem
import com.mimeza.fromm.feature.chat.component.message.MessageMenuContent
import com.mimeza.fromm.feature.chat.component.message.ReportItem
import com.mimeza.fromm.feature.chat.component.message.TranslateItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import theme.LocalAppColors
import com.mimeza.fromm.feature.chat.component.SearchTextField
import androidx.compose.ui.focus.FocusRequester
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.SearchIdle
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OpenSearch
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.CloseSearch
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.SearchResultSelected

@Composable
fun FanChatRoomScreen(
    hostChatRoomId: String,
    chatRoomId: String?,
    showDialog: (String) -> Unit,
    showSnackBar: (String) -> Unit,
    navigation: (ImageSliderEvent) -> Unit,
    viewModel: FanChatRoomViewModel = hiltViewModel(),
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val chatRoomListState = rememberLazyListState()
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    val mediaPlayer = remember { MediaPlayerController(context) }
    // The chat screens hand one dialog callback for every dialog, so it takes DialogState values too.
    @Suppress("UNCHECKED_CAST")
    val dialog = showDialog as (DialogState) -> Unit
    // A picked photo or video is read into a file the upload can open, with its type.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            viewModel.onActivityResult(
                MediaFileUtils.getPathFromUri(context, uri) ?: MediaFileUtils.copyUriToCache(context as Activity, uri),
                context.contentResolver.getType(uri),
            )
        }
    }

    // An empty chat room id makes the view model fall back to the id it already holds.
    LaunchedEffect(hostChatRoomId, chatRoomId) {
        viewModel.handleIntent(OnLaunch(hostChatRoomId, chatRoomId ?: ""))
    }
    // Navigation events leave the screen; the others act on the list or the clipboard here.
    // Collected on the main thread, as navigation and the player need.
    LaunchedEffect(viewModel) {
        withContext(Dispatchers.Main.immediate) { viewModel.effects.collect { effect ->
            when (val event: Any? = effect) {
                is ImageSliderEvent -> navigation(event)
                is ScrollToCenter -> chatRoomListState.animateScrollToItem(event.position)
                OpenAlbum -> launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                is PlayAudio -> mediaPlayer.play(
                    event.resource, event.position,
                    ChatRoomScrollHandler(viewModel, event, 0)::invoke,
                    { player -> ChatRoomScrollHandler(viewModel, event, 1).invoke(player.duration.toLong()) },
                    ChatRoomScrollHandler(viewModel, event, 2)::invoke,
                )
                PauseAudio -> mediaPlayer.mediaPlayer?.pause()
                is CopyMessage -> {
                    clipboardManager.setText(AnnotatedString(event.content))
                    showSnackBar(context.getString(R.string.snackbar_copied))
                }
            }
        } }
    }

    LaunchedEffect(viewModel) {
        withContext(Dispatchers.Main.immediate) { viewModel.collectDialogEventEffect { event, _ ->
            // Hiding is asked for by the menu itself, so it is confirmed at once.
            if (event is MessageHide) {
                viewModel.handleIntent(OnClickHideConfirm(event.messageId))
            } else {
                showDialogEffect(event as ChatRoomDialogEvent, dialog, viewModel)
            }
        } }
    }

    BackHandler { navigation(ChatRoomBackEvent) }

    // The list uses reverseLayout, so index 0 is drawn at the bottom; any other first visible
    // index means the newest message is scrolled away.
    bottomScrollableEffect(
        onAction = { viewModel.handleIntent(it) },
        bottomScrollable = chatRoomListState.firstVisibleItemIndex > 0,
    )

    // Newest first, to match the reversed list: recent, then pooled (older pages are appended).
    val messages = uiState.recentMessages + uiState.poolMessages
    // The oldest item on screen asks for the next older page.
    val isOldestVisible by remember {
        derivedStateOf {
            val info = chatRoomListState.layoutInfo
            info.totalItemsCount > 0 && info.visibleItemsInfo.lastOrNull()?.index == info.totalItemsCount - 1
        }
    }
    pagingUpEffect({ viewModel.handleIntent(it) }, isOldestVisible)

    Box(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        if (uiState.backgroundImagePath != null) {
            AsyncImage(
                model = uiState.backgroundImagePath,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
            // The gear opens the room's main setting screen (the "main" route).
            AppTopBar(
                title = uiState.chatRoomDetail.host.nick,
                navigationButton = TopBarButton(onClick = { navigation(ChatRoomBackEvent) }, icon = {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }),
                actionButton = TopBarButton(onClick = { navigation(ChatRoomMainEvent) }, icon = {
                    Icon(painterResource(R.drawable.ic_setting), contentDescription = stringResource(R.string.camera_permission_settings))
                }),
            )
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = chatRoomListState,
                    contentPadding = PaddingValues(16.dp),
                    reverseLayout = true,
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    // Messages being sent sit below the others; a failed one offers retry and cancel.
                    items(uiState.sendingMessages) { message ->
                        SendingMessageRow(
                            message = message,
                            onRetry = ChatRoomSheetInvoker(viewModel::handleIntent, message, 0)::invoke,
                            onCancel = ChatRoomSheetInvoker(viewModel::handleIntent, message, 1)::invoke,
                        )
                    }
                    items(messages) { message ->
                        FanChatMessageRow(
                            message = message,
                            userId = uiState.userId,
                            translationLanguage = uiState.chatRoomDetail.translationLanguage,
                            isPlaying = uiState.playingMessages[message.messageId] == true,
                            onAction = { viewModel.handleIntent(it) },
                        )
                    }
                }
                if (uiState.bottomScrollable) {
                    SmallFloatingActionButton(
                        onClick = { scope.launch { chatRoomListState.animateScrollToItem(0) } },
                        modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                    ) {
                        Text("↓")
                    }
                }
            }
            // The emoticon picked for the next message; closing the preview clears the pick.
            val selectedEmoticon = uiState.emoticonState.selectedItem
            if (selectedEmoticon != null) {
                Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    EmoticonPreview(
                        imageUrl = selectedEmoticon.image,
                        originalUrl = null,
                        onClose = { viewModel.handleIntent(OnClickPreviewClose.INSTANCE) },
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
            // While searching, the bar edits the search query instead of the message.
            if (uiState.searchState != SearchIdle) {
                // The search bar: the keyboard's search finds the newest match, up and down move to
                // the previous and next one, the cross closes it.
                val searching = uiState.searchState as? Searching
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    SearchTextField(
                        Modifier.weight(1f), uiState.searchInput, remember { FocusRequester() }, stringResource(R.string.chat_search_placeholder),
                        { text, start, end -> viewModel.handleIntent(OnQueryChanged(Triple(text, start, end))) },
                        { viewModel.handleIntent(OnQueryChanged(Triple("", 0, 0))) },
                        { viewModel.handleIntent(SearchResultSelected(prev = false, nowLatest = true)) },
                    )
                    TextButton(onClick = { viewModel.handleIntent(SearchResultSelected(prev = true, nowLatest = false)) }, enabled = searching?.upEnabled == true) { Text("▲") }
                    TextButton(onClick = { viewModel.handleIntent(SearchResultSelected(prev = false, nowLatest = false)) }, enabled = searching?.downEnabled == true) { Text("▼") }
                    TextButton(onClick = { viewModel.handleIntent(CloseSearch) }) { Text("✕") }
                }
            } else {
                // A remaining count above zero selects the placeholder with that number.
                val placeholder = if (uiState.remainMessageCount > 0) {
                    stringResource(R.string.chat_message_bar_placeholder_count, uiState.remainMessageCount)
                } else {
                    stringResource(R.string.chat_message_bar_placeholder)
                }
                val (text, selectionStart, selectionEnd) = uiState.replyInput
                OutlinedTextField(
                    value = TextFieldValue(text, TextRange(selectionStart, selectionEnd)),
                    onValueChange = {
                        viewModel.handleIntent(
                            OnInputMessageChanged(Triple(it.text, it.selection.start, it.selection.end)),
                        )
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    placeholder = { Text(placeholder) },
                    leadingIcon = {
                        Row {
                            IconButton(onClick = { viewModel.handleIntent(OpenAlbum) }) {
                                Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.chat_album_button))
                            }
                            IconButton(onClick = { viewModel.handleIntent(ToggleEmoticonPicker) }) {
                                Icon(painterResource(R.drawable.ic_emoticon_button), contentDescription = stringResource(R.string.emoticon_section_label))
                            }
                        }
                    },
                    trailingIcon = {
                        Row {
                            IconButton(onClick = { viewModel.handleIntent(OpenSearch) }) {
                                Icon(painterResource(R.drawable.ic_chat_search), contentDescription = stringResource(R.string.chat_search_placeholder))
                            }
                            IconButton(onClick = { viewModel.handleIntent(OnClickSend) }) {
                                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.chat_send_button))
                            }
                        }
                    },
                )
            }
            if (uiState.emoticonState.showPicker) {
                EmoticonPicker(uiState.emoticonState) { viewModel.handleIntent(it) }
            }
        }
    }
}

/**
 * The emoticon picker: the recent tab, then a tab per available pack. A pack that can be
 * downloaded offers its download, a downloaded one (or the recent tab) its items; picking one
 * previews it above the bar.
 */
@Composable
private fun EmoticonPicker(state: EmoticonState, onAction: (ChatRoomIntent) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().height(240.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(16.dp, 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Icon(
                painterResource(R.drawable.ic_emoticon_tab_default), contentDescription = null,
                modifier = Modifier.size(24.dp).clickable { onAction(OnClickTab(EmoticonAllTab)) },
            )
            state.availablePacks.forEach { pack ->
                Text(pack.titleName, color = LocalAppColors.current.onBackground,
                    modifier = Modifier.clickable { onAction(OnClickTab(TabSelected(pack.id))) })
            }
        }
        val selected = state.selectedTab as? TabSelected
        val pack = state.availablePacks.find { it.id == selected?.packId }
        when {
            pack?.purchaseState == EmoticonPack.PurchaseState.DOWNLOADABLE ->
                TextButton(onClick = { onAction(OnClickDownloadPack(pack.id)) }, enabled = !state.isDownloading) {
                    Text(stringResource(R.string.download))
                }
            pack != null && pack.purchaseState != EmoticonPack.PurchaseState.DOWNLOADED -> Unit
            state.items.isEmpty() && (pack != null || state.recommendEmoticons.isEmpty()) -> Text(stringResource(R.string.emoticon_panel_empty), color = LocalAppColors.current.textSecondary,
                modifier = Modifier.padding(16.dp))
            else -> LazyVerticalGrid(columns = GridCells.Fixed(4), contentPadding = PaddingValues(16.dp)) {
                gridItems(state.items) { item ->
                    AsyncImage(
                        model = item.thumbnailOrImage,
                        contentDescription = null,
                        modifier = Modifier.aspectRatio(1f).testTag(item.id).clickable { onAction(OnClickItem(item)) },
                    )
                }
                // The recent tab also offers the recommended emoticons; one opens its pack's detail.
                if (pack == null && state.recommendEmoticons.isNotEmpty()) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Text(stringResource(R.string.recommend_emoticon_title), color = LocalAppColors.current.onBackground)
                    }
                    gridItems(state.recommendEmoticons) { item ->
                        AsyncImage(
                            model = item.thumbnailOrImage,
                            contentDescription = null,
                            modifier = Modifier.aspectRatio(1f).testTag(item.id).clickable { onAction(OnClickRecommend(item.packId)) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * One message: text as text (with its translation in the room's language, when there is one),
 * images as their thumbnail; the user's own messages on the right. A long press on a text opens
 * its menu: the artist's can be copied, translated, hidden or reported, the user's own copied or
 * deleted.
 */
@Composable
private fun FanChatMessageRow(
    message: ChatMessage3,
    userId: String,
    translationLanguage: String?,
    isPlaying: Boolean,
    onAction: (ChatRoomIntent) -> Unit,
) {
    var menuOpen by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val menuItems = when (message) {
        is TextMessage2 -> listOf(
            CopyItem { onAction(OnClickCopy(message.content)) },
            TranslateItem { onAction(OnClickTranslate(message)) },
            HideItem { onAction(OnClickHide(message)) },
            ReportItem { onAction(OnClickReport(message)) },
        )
        is TextMessage3 -> listOf(CopyItem { onAction(OnClickCopy(message.content)) }, DeleteItem { onAction(OnClickDelete(message)) })
        else -> emptyList()
    }
    Box(modifier = Modifier.fillMaxWidth()) {
        val textModifier = Modifier.combinedClickable(onLongClick = { menuOpen = true }, onClick = {})
        when (message) {
            is TextMessage2 -> Column(modifier = textModifier) {
                Text(message.content, color = LocalAppColors.current.onBackground)
                message.translated?.get(translationLanguage)?.let { Text(it, color = LocalAppColors.current.textSecondary) }
            }
            is TextMessage3 -> Text(
                message.content,
                color = LocalAppColors.current.onBackground,
                modifier = Modifier.align(if (message.userId == userId) Alignment.CenterEnd else Alignment.CenterStart).then(textModifier),
            )
            is ImageMessage2 -> AsyncImage(
                model = message.thumbnailImage,
                contentDescription = null,
                modifier = Modifier.size(160.dp).clickable { onAction(OnClickImage(message)) },
                contentScale = ContentScale.Crop,
            )
            // An audio message plays and pauses in its row, with its length in seconds.
            is AudioMessage -> Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onAction(if (isPlaying) OnClickPause(message) else OnClickPlay(message)) }) {
                    Text(
                        if (isPlaying) "❚❚" else "▶",
                        modifier = Modifier.semantics {
                            contentDescription = context.getString(if (isPlaying) R.string.chat_audio_pause else R.string.chat_audio_play)
                        },
                    )
                }
                Text("${message.runningTime / 60}:${"%02d".format(message.runningTime % 60)}", color = LocalAppColors.current.textSecondary)
            }
            else -> Unit
        }
        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
            MessageMenuContent(menuItems) { menuOpen = false }
        }
    }
}

/** A message of the user's still being sent; once failed, it can be sent again or dropped. */
@Composable
private fun SendingMessageRow(
    message: ChatMessage,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (message.status == SendingChatMessage.Status.FAILED) {
            Text("↻", modifier = Modifier.clickable(onClick = onRetry))
            Text("✕", modifier = Modifier.clickable(onClick = onCancel))
        }
        Text(message.content.orEmpty(), color = LocalAppColors.current.textSecondary)
    }
}
