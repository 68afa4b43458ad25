package com.mimeza.fromm.feature.mediabox.screen.imageslider

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.chat.message.ChatMessage3
import app.chat.message.ImageMessage2
import app.chat.message.VideoMessage2
import com.mimeza.fromm.R
import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.core.platform.media.MediaKind
import com.mimeza.fromm.feature.mediabox.component.ImageSliderItemView
import com.mimeza.fromm.feature.mediabox.component.MediaBoxHeader
import com.mimeza.fromm.feature.mediabox.component.VideoSliderItemView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading

// --------------------------------------------
//  ImageSliderScreen 의 핵심 Content 영역 (Header + Pager)
// --------------------------------------------
@Composable
fun ImageSliderContent(
    screenTitle: String,
    pagingItems: LazyPagingItems<ChatMessage3>,
    downloadProgress: Int?,
    downloadCompleted: Boolean,
    modifier: Modifier,
    proxyMode: MutableState<Boolean>,
    proxyLoading: MutableState<Boolean>,
    onCurrentItemChange: (ChatMessage3) -> Unit,
    onBackClick: () -> Unit,
    onDownloadClick: () -> Unit,
    onPlayVideo: (String) -> Unit,
) {
    // Proxy URLs already resolved, keyed by message id, so a second tap on a video asks no more.
    val proxyUrls = remember { mutableStateMapOf<String, String>() }
    val mediaProxyViewModel: MediaProxyViewModel = hiltViewModel()

    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        MediaBoxHeader(
            downloadProgress = downloadProgress,
            downloadCompleted = downloadCompleted,
            onBack = onBackClick,
            onDownload = onDownloadClick,
        )
        // With no items only the header is shown, without a pager.
        if (pagingItems.itemCount != 0) {
            /* ----------- Pager ----------- */
            val pagerState = rememberPagerState(
                pageCount = { pagingItems.itemCount }
            )

            // 현재 페이지의 아이템을 상위로 전달
            LaunchedEffect(pagerState) {
                // snapshotFlow emits the starting page's item and then each change, so the parent
                // also learns the first item; a page not loaded yet is sent once it loads.
                snapshotFlow { pagingItems.itemSnapshotList.getOrNull(pagerState.currentPage) }.collect { item ->
                    item?.let(onCurrentItemChange)
                }
            }

            // Pages are keyed by message id, falling back to the index for unloaded entries, so
            // page state follows its item when paging shifts positions.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                key = { index -> pagingItems.itemSnapshotList.getOrNull(index)?.messageId ?: index },
            ) { pageIndex ->
                // A null placeholder, or any other message type, shows nothing.
                when (val item = pagingItems[pageIndex]) {
                    is ImageMessage2 -> {
                        var loading by remember { mutableStateOf(true) }
                        ImageSliderItemView(
                            originalImage = item.originalImage,
                            uploaderName = screenTitle,
                            createdAt = item.createdAt,
                            onLoadResult = { loading = false },
                            onLoadedChange = {},
                            isLoading = loading,
                        )
                    }

                    is VideoMessage2 -> {
                        // A tap plays the proxy URL in proxy mode, else the original video URL.
                        val onClickPlay = remember(item, mediaProxyViewModel) {
                            MediaProxyRequestHandler(
                                cacheKey = item.messageId,
                                onMediaLoaded = onPlayVideo,
                                viewModel = mediaProxyViewModel,
                                video = item,
                                pageUrls = proxyUrls,
                                autoLoadEnabled = proxyMode,
                                showControls = proxyLoading,
                                resolvedUrls = proxyUrls,
                            )
                        }
                        VideoSliderItemView(
                            thumbnailUrl = item.thumbnailImage,
                            videoUrl = item.videoUrl,
                            duration = item.runningTime,
                            uploaderName = screenTitle,
                            createdAt = item.createdAt,
                            onClickPlay = onClickPlay,
                            onLoadResult = {},
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
    // Follows the proxy mode the view model reads from the chat room settings.
    LaunchedEffect(mediaProxyViewModel) {
        mediaProxyViewModel.state.collect { proxyMode.value = it }
    }
}

/**
 * Connects the view model's state and one-shot effects to ImageSliderContent. Closing and playing
 * a video leave through navigation, which gets the Close or OpenVideoPlayer effect.
 */
@Composable
fun ImageSliderScreen(
    baseTime: Long,
    chatRoomId: String?,
    hostChatRoomId: String,
    isDescending: Boolean,
    navigation: (Any) -> Unit,
    showDialog: (String) -> Unit,
    showSnackBar: (String) -> Unit,
    viewModel: ImageSliderViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Kept across recompositions and released when this screen leaves composition.
    val downloadHelper = remember { DownloadHelper(context) }
    DisposableEffect(downloadHelper) {
        onDispose { downloadHelper.release() }
    }
    val state by viewModel.state.collectAsState()
    val pagingItems = state.items.collectAsLazyPagingItems()
    val proxyMode = remember { mutableStateOf(false) }
    val proxyLoading = remember { mutableStateOf(false) }
    // The result goes back to the view model, which downloads the URL it saved before asking.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { granted ->
        viewModel.action(if (granted) PermissionGranted else PermissionRejected)
    }

    // The proxy addresses resolved for downloads, by message id.
    val mediaProxyViewModel: MediaProxyViewModel = hiltViewModel()
    val proxyUrlCache = remember { mutableStateMapOf<String, String>() }
    val proxyThumbCache = remember { mutableStateMapOf<String, String>() }

    // 화면 생성 시 이펙트 수집 + 초기 로드
    LaunchedEffect(viewModel) {
        val scope = this
        // On the main thread: closing pops the back stack.
        launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    Close -> navigation(Close)
                    is OpenVideoPlayer -> navigation(effect)
                    RequestStoragePermission -> permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    is Download -> {
                        // The progress belongs to the page the download was asked from; an unknown
                        // size (-1) shows none.
                        val forItem = viewModel.state.value.currentItem
                        val enqueue = { url: String ->
                            downloadHelper.enqueueDownload(
                                url = url,
                                kind = effect.kind,
                                onPreInit = {},
                                onProgress = { if (it >= 0 && viewModel.state.value.currentItem == forItem) viewModel.action(DownloadProgressChanged(it)) },
                                onComplete = { success ->
                                    if (success) { if (viewModel.state.value.currentItem == forItem) viewModel.action(DownloadCompleted) }
                                    else showSnackBar(
                                        context.getString(
                                            if (effect.kind == MediaKind.IMAGE) R.string.download_image_failed else R.string.download_video_failed
                                        )
                                    )
                                },
                                onError = { showSnackBar(context.getString(R.string.download_unknown_error)) },
                            )
                        }
                        val messageId = forItem?.messageId
                        // In proxy mode the file comes through the media proxy, as the pages show it.
                        if (proxyMode.value && messageId != null) {
                            proxyLoading.value = true
                            scope.launch {
                                downloadProxyWithRetry(mediaProxyViewModel, messageId, proxyUrlCache, { enqueue(it) },
                                    { showSnackBar(context.getString(R.string.download_unknown_error)) }, proxyThumbCache, proxyLoading)
                            }
                        } else {
                            enqueue(effect.url)
                        }
                    }
                    ShowError -> showSnackBar(context.getString(R.string.snackbar_unknown_error))
                    is ShowPermissionDenied -> showDialog(context.getString(R.string.permission_storage_denied_message))
                    else -> Unit
                }
            }
        }
        // chatRoomId falls back to the host chat room, whose detail names the slider's title.
        viewModel.action(Initialize(isDescending, baseTime, chatRoomId ?: hostChatRoomId, hostChatRoomId))
    }

    ImageSliderContent(
        screenTitle = state.nick,
        pagingItems = pagingItems,
        downloadProgress = state.downloadProgress,
        downloadCompleted = state.downloadCompleted,
        modifier = Modifier.systemBarsPadding(),
        proxyMode = proxyMode,
        proxyLoading = proxyLoading,
        onCurrentItemChange = { viewModel.action(OnMessageSelected(it)) },
        onBackClick = { viewModel.action(OnCloseClicked) },
        onDownloadClick = { viewModel.action(OnDownloadClicked(null)) },
        onPlayVideo = { viewModel.action(OnClickPlayVideo(it)) },
    )
    // Shown while a video's proxy URL is requested.
    if (proxyLoading.value) {
        FullScreenLoading()
    }
}
