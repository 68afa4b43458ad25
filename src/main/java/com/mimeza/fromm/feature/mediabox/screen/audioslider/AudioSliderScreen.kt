/*
 * Shows a chat room's audio messages as a swipeable pager under a download header and ties it to
 * AudioSliderViewModel. AudioSliderScreen reads the view model's state, turns its paged items into
 * LazyPagingItems and hands them, with the playing state and download progress, to
 * AudioSliderContent. That content's taps, page changes and back presses go back through
 * viewModel.action. One DownloadHelper lives for the composition, and when the screen is disposed
 * it is released and the shared player is stopped.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

import dialogitem.DialogItem
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.chat.message.AudioMessage
import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import com.mimeza.fromm.feature.mediabox.component.AudioSliderItemView
import com.mimeza.fromm.feature.mediabox.component.MediaBoxHeader
import kotlinx.coroutines.flow.collectLatest
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading

/**
 * This layout holds no state of its own: the header always shows, and the pager shows only once at
 * least one item is loaded. Settling on a page reports that page's message through onClick, the
 * same callback a play tap uses.
 */
@Composable
fun AudioSliderContent(
    title: String,
    items: LazyPagingItems<AudioMessage>,
    playingStatus: AudioSliderState.PlayingState,
    downloadProgress: Int?,
    loaded: Boolean,
    onClick: (AudioMessage) -> Unit,
    modifier: Modifier,
    profileUrl: String,
    onBack: () -> Unit,
    onRequestDownload: () -> Unit,
    onRetry: () -> Unit,
    onPause: () -> Unit
) {

    Column(
        modifier = modifier.fillMaxSize()
    ) {
        MediaBoxHeader(
            downloadProgress = downloadProgress,
            downloadCompleted = loaded,
            onBack = onBack,
            onDownload = onRequestDownload,
        )

        if (items.itemCount != 0) {
            // The count is given as a lambda, so the pager follows itemCount as later pages
            // arrive.
            val pagerState = rememberPagerState { items.itemCount }

            LaunchedEffect(pagerState) {
                // snapshotFlow emits the start page and then each change, and collectLatest drops
                // the report for a page the user has already left. For example, opening at page 0
                // reports item 0, and a swipe to page 2 then reports item 2.
                snapshotFlow { pagerState.currentPage }
                    .collectLatest { currentPage ->
                        val currentItem = items[currentPage] ?: return@collectLatest
                        onClick(currentItem)
                    }
            }

            // Pages are keyed by messageId so each keeps its place when items shift. peek reads
            // without triggering a page load and falls back to the index while the item is a
            // placeholder.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                key = { index -> items.peek(index)?.messageId ?: index },
            ) { page ->
                val item = items[page] ?: return@HorizontalPager

                // Play starts this page's sound again, pause and resume go to the caller.
                AudioSliderItemView(
                    coverUrl = profileUrl,
                    uploaderName = title,
                    state = playingStatus,
                    createdAt = item.createdAt,
                    duration = item.runningTime,
                    onPlay = { onClick(item) },
                    onPause = onPause,
                    onResume = onRetry,
                )
            }
        }
    }
}


/**
 * Connects the audio slider view model to AudioSliderContent: plays and downloads what its signals
 * ask for, reports errors and a finished save as a snack bar, and leaves through onBack.
 */
@Composable
fun AudioSliderScreen(
    baseTime: Long,
    chatRoomId: String,
    hostChatRoomId: String,
    mediaPlayer: MediaPlayerController,
    onBack: () -> Unit,
    showDialog: (DialogItem) -> Unit,
    showSnackBar: (String) -> Unit,
    viewModel: AudioSliderViewModel = hiltViewModel(),
) {

    val context = LocalContext.current
    // remember keeps one helper across recompositions, built with the context read above.
    val downloader = remember {
        DownloadHelper(context)
    }

    // Releases the helper and stops the sound when the screen leaves composition.
    DisposableEffect(downloader) {
        onDispose {
            downloader.release()
            mediaPlayer.stop()
        }
    }

    val uiState by viewModel.state.collectAsState()
    // collectAsLazyPagingItems is keyed on the flow, so a new items flow instance restarts paging
    // collection.
    val items = uiState.items.collectAsLazyPagingItems()

    // The first commit's effect block: back, errors and notices, and the player's and download's
    // signals each reach their handler; Initialize is sent once they collect.
    LaunchedEffect(viewModel) {
        // This runs in the effect's scope, so its collection stops when the screen leaves
        // composition. Both message callbacks show the value's toString.
        LifecycleEffects(
            viewModel, { onBack() }, baseTime, hostChatRoomId, chatRoomId, context,
            { showSnackBar(it.toString()) }, { showSnackBar(it.toString()) }, downloader, mediaPlayer,
        )(this)
    }
    // The first commit's dispatcher of the slider's callbacks; kind 4 asks for a pause.
    val pause = remember(viewModel) { EventDispatcher(viewModel, 4) }

    BackHandler {
        // Sends Back, as the header's button does, instead of calling onBack, so leaving follows
        // the view model's path.
        viewModel.action(Back)
    }

    AudioSliderContent(
        title = uiState.nick,
        items = items,
        playingStatus = uiState.currentPlayingState,
        downloadProgress = uiState.downloadProgress,
        onClick = { item ->
            viewModel.action(Click(item))
        },
        modifier = Modifier.systemBarsPadding(),
        profileUrl = uiState.profileUrl,
        loaded = uiState.downloadCompleted,
        onPause = { pause(null) },
        onRetry = {
            viewModel.action(Retry)
        },
        onRequestDownload = {
            viewModel.action(DownloadClicked)
        },
        onBack = {
            viewModel.action(Back)
        }
    )

    if (uiState.showLoading) {
        FullScreenLoading()
    }
}
