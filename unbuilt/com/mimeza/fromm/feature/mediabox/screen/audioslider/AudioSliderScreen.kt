package com.mimeza.fromm.feature.mediabox.screen.audioslider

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
import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import com.mimeza.fromm.feature.mediabox.component.MediaBoxHeader
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.mimeza.fromm.feature.mediabox.screen.audioslider.LifecycleEffects
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading

/**
 * Stateless layout of header and audio pager; every user action leaves through the callbacks.
 */
@Composable
fun AudioSliderContent(
    title: String,
    items: LazyPagingItems<MediaItem.MediaChatMessage>,
    playingStatus: AudioSliderState.PlayingState,
    downloadProgress: Int?,
    loaded: Boolean,
    onClick: (MediaItem.MediaChatMessage) -> Unit,
    modifier: Modifier,
    profileUrl: String,
    onBack: () -> Unit,
    onRequestDownload: () -> Unit,
    onRetry: () -> Unit,
    onSkipNext: () -> Unit,
    onSkipPrevious: () -> Unit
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

        // The pager and its page-tracking effect exist only while paging has items; with none,
        // just the header shows.
        if (items.itemCount != 0) {
            val pagerState = rememberPagerState { items.itemCount }

            // The first value is the initial page, so that item is reported when the pager
            // appears. Each later page change reports the new item through onClick. collectLatest
            // drops work for a page already left.
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }
                    .collectLatest { currentPage ->
                        val currentItem = items[currentPage] ?: return@collectLatest
                        onClick(currentItem)
                    }
            }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                key = { index -> items.peek(index)?.roomId ?: index },
            ) { page ->
                val item = items[page] ?: return@HorizontalPager

                AudioPlayerItem(
                    item = item,
                    title = title,
                    profileUrl = profileUrl,
                    playingState = playingStatus,
                    onRetry = onRetry,
                    onSkipNext = onSkipNext,
                    onSkipPrevious = onSkipPrevious,
                )
            }
        }
    }
}

@Composable
internal fun AudioSliderScreen(
    startRoomId: Long,
    roomId: String,
    hostChatRoomId: String,
    mediaPlayer: MediaPlayerController,
    navigation: (MviNavigationEvent) -> Unit,
    showDialog: (DialogUiState) -> Unit,
    showSnackBar: (Toast) -> Unit,
    viewModel: AudioSliderViewModel = hiltViewModel(),
) {

    val context = LocalContext.current
    // Remembered so one helper serves all recompositions; it is released in the effect below.
    val downloader = remember {
        DownloadHelper(context)
    }

    // Releases the helper when the screen leaves composition or the helper instance changes.
    DisposableEffect(downloader) {
        onDispose {
            downloader.release()
        }
    }

    val uiState by viewModel.uiState.collectAsState()
    val items = uiState.items.collectAsLazyPagingItems()

    // Initialize is sent from onStart, so it is sent again each time this callback runs.
    LifecycleEffects(
        onStart = { scope ->
            viewModel.action(
                Initialize(baseTime = startRoomId, hostChatRoomId = hostChatRoomId, chatRoomId = roomId)
            )

            val signalCollector = object : FlowCollector<AudioSliderSignal> {
                override suspend fun emit(value: AudioSliderSignal) {
                    when (value) {
                        is PlayAudio -> {
                            mediaPlayer.playSound(context, value.uri, value.runningTime)
                        }
                        is Download -> {
                            downloader.download(value.url)
                        }
                        else -> {}
                    }
                }
            }

            scope.launch {
                // Routes navigation, dialog and toast effects to the host callbacks. Values of any
                // other type are ignored here.
                viewModel.actionFlow.collect { effect ->
                    when (effect) {
                        is MviNavigationEvent -> navigation(effect)
                        is DialogUiState -> showDialog(effect)
                        is Toast -> showSnackBar(effect)
                    }
                }
            }

            scope.launch {
                // A second collector on the same flow receives only signals, filtered by
                // ActionFilteringCollector.
                viewModel.actionFlow.collect(ActionFilteringCollector(signalCollector))
            }
        },
        onStop = {
            viewModel.action(AudioSliderIntent.Stop)
        },
    )

    // System back sends the same Back intent as the header's back button.
    BackHandler {
        viewModel.action(AudioSliderIntent.Back)
    }

    AudioSliderContent(
        title = uiState.nick,
        items = items,
        playingStatus = uiState.currentPlayingState,
        downloadProgress = uiState.downloadProgress,
        onClick = { item ->
            viewModel.action(AudioSliderIntent.Click(item))
        },
        modifier = Modifier.systemBarsPadding(),
        profileUrl = uiState.profileUrl,
        loaded = uiState.downloadCompleted,
        onSkipNext = {
            viewModel.action(AudioSliderIntent.SkipNext)
        },
        onSkipPrevious = {
            viewModel.action(AudioSliderIntent.SkipPrevious)
        },
        onRetry = {
            viewModel.action(AudioSliderIntent.Retry)
        },
        onRequestDownload = {
            viewModel.action(AudioSliderIntent.Download)
        },
        onBack = {
            viewModel.action(AudioSliderIntent.Back)
        }
    )

    // Shown while Initialize is waiting on the use case.
    if (uiState.showLoading) {
        FullScreenLoading()
    }
}
