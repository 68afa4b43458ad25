package com.mimeza.fromm.feature.mediabox.screen.imageslider

import dialogitem.DialogItem
import dialogitem.DialogItemCustom
import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.chat.message.AudioMessage
import app.chat.message.ChatMessage3
import app.chat.message.ImageMessage2
import app.chat.message.VideoMessage2
import com.mimeza.fromm.R
import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.core.platform.media.MediaKind
import coil.compose.AsyncImage
import com.mimeza.fromm.feature.mediabox.component.AudioPlayer
import com.mimeza.fromm.feature.mediabox.component.ConfirmDialog
import com.mimeza.fromm.feature.mediabox.component.VideoPlayer
import com.mimeza.fromm.feature.mediabox.component.VideoSliderItemView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading

// --------------------------------------------
//  ImageSliderScreen 의 핵심 Content 영역 (Pager + Dialog)
// --------------------------------------------
@Composable
fun ImageSliderContent(
    screenTitle: String,
    pagingItems: LazyPagingItems<ChatMessage3>,
    downloadProgress: Int?,
    downloadCompleted: Boolean,
    modifier: Modifier,
    onCurrentItemChange: (ChatMessage3) -> Unit,
    onBackClick: () -> Unit,
    onMediaSelected: (String?) -> Unit,
    onDownloadRetry: () -> Unit,
    onPlayingChange: (Boolean) -> Unit,
    setShowLoading: (Boolean) -> Unit,
    onPlayVideo: (String) -> Unit,
) {
    // The proxy view model's state acts as a ready flag. While it is false, no proxy URL is
    // requested and no video plays.
    val mediaProxyViewModel: MediaProxyViewModel = hiltViewModel()
    val observedMediaState = mediaProxyViewModel.state.collectAsState()
    // 로컬 캐시: 원본 URL -> 프록시 URL
    val localProxyMap = remember { mutableStateMapOf<String, String>() }
    // 프록시 준비 중인 미디어 URL
    val pendingKeys = remember { mutableStateMapOf<String, String>() }
    // Set by the image callbacks of any composed page and passed to the dialog as its loading
    // state.
    val imageShowSliderLoading = remember { mutableStateOf(false) }
    val shouldShowLoader = remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        // With no items only the dialog is shown, without a pager. Its callback passes null so the
        // view model falls back to the current item's URL.
        if (pagingItems.itemCount == 0) {
            ConfirmDialog(
                onComplete = onBackClick,
                onDownloadProgressChange = { onMediaSelected(null) },
            )
        } else {
            /* ----------- Pager ----------- */
            val pagerState = rememberPagerState(
                pageCount = { pagingItems.itemCount }
            )

            // 페이지가 바뀌면 로딩 표시 초기화
            LaunchedEffect(pagerState.currentPage) {
                // Reset on every page change so a loading flag left by the previous page's image
                // does not carry over.
                imageShowSliderLoading.value = false
                shouldShowLoader.value = false
            }

            // 프록시가 준비되면 현재 페이지의 동영상 프록시 URL 을 캐시에 저장
            LaunchedEffect(pagerState.currentPage, observedMediaState.value) {
                // The ready flag is an effect key, so this runs again once the proxy turns ready.
                if (!observedMediaState.value) return@LaunchedEffect
                // Only videos get a proxy URL. getOrNull skips a page that is not in the loaded
                // snapshot yet.
                val item = pagingItems.itemSnapshotList.getOrNull(pagerState.currentPage) as? VideoMessage2
                    ?: return@LaunchedEffect
                val key = item.videoUrl
                // pendingKeys marks a request in flight, so a rerun while getProxyUrl is running
                // does not ask for the same URL twice.
                if (localProxyMap.containsKey(key) || pendingKeys.containsKey(key)) return@LaunchedEffect
                pendingKeys[key] = key
                // Storing into the state map recomposes the pager, and the player switches from
                // the original URL to the proxy URL. The proxy is asked by message id; without an
                // address from it the original URL stays.
                try {
                    localProxyMap[key] = mediaProxyViewModel.getProxyUrl(item.messageId) ?: key
                } finally {
                    pendingKeys.remove(key)
                }
            }

            // 현재 페이지의 아이템을 상위로 전달
            LaunchedEffect(pagerState) {
                // snapshotFlow emits the starting page's item and then each change, so the parent
                // also learns the first item; a page not loaded yet is sent once it loads.
                snapshotFlow { pagingItems.itemSnapshotList.getOrNull(pagerState.currentPage) }.collect { item ->
                    item?.let(onCurrentItemChange)
                }
            }

            ConfirmDialog(
                showLoadingState = imageShowSliderLoading.value,
                messageId = downloadProgress,
                downloadProgress = downloadCompleted,
                onComplete = onBackClick,
                onDownloadProgressChange = {
                    val item = pagingItems.itemSnapshotList.getOrNull(pagerState.currentPage)
                    when (item) {
                        is VideoMessage2 -> {
                            if (observedMediaState.value && !localProxyMap.containsKey(item.videoUrl)) {
                                shouldShowLoader.value = true
                            }
                            // The original videoUrl, not the cached proxy URL, is passed up for
                            // download.
                            onMediaSelected(item.videoUrl)
                        }
                        is AudioMessage -> onMediaSelected(item.audioUrl)
                        is ImageMessage2 -> onMediaSelected(item.originalImage)
                        else -> onDownloadRetry()
                    }
                },
                onMediaSelected = {
                    val item = pagingItems.itemSnapshotList.getOrNull(pagerState.currentPage)
                    if (item is VideoMessage2) {
                        // Both entries are dropped before release so the effect above requests a
                        // fresh proxy the next time it runs for this page.
                        localProxyMap.remove(item.videoUrl)
                        pendingKeys.remove(item.videoUrl)
                        mediaProxyViewModel.release(item.messageId)
                    }
                    shouldShowLoader.value = false
                },
            )

            // Pages are keyed by message id, falling back to the index for unloaded entries, so
            // page state follows its item when paging shifts positions.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                key = { index -> pagingItems.itemSnapshotList.getOrNull(index)?.messageId ?: index },
            ) { pageIndex ->
                val item = pagingItems[pageIndex]
                // Only the visible page plays; neighbouring pages the pager composes get isPlaying
                // false.
                val isCurrentItem = (pageIndex == pagerState.currentPage)

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // A null placeholder falls to else and shows nothing. A video plays only on
                    // the current page and only while the proxy flag is true; until then its page
                    // is the thumbnail, whose play opens the video player.
                    when (item) {
                        is VideoMessage2 -> if (observedMediaState.value) VideoPlayer(
                            url = localProxyMap[item.videoUrl] ?: item.videoUrl,
                            isPlaying = isCurrentItem && observedMediaState.value,
                            onPlayingChange = onPlayingChange,
                            onLoadingChange = {
                                shouldShowLoader.value = it
                                setShowLoading(it)
                            },
                        ) else VideoSliderItemView(
                            thumbnailUrl = item.thumbnailImage,
                            videoUrl = item.videoUrl,
                            duration = item.runningTime,
                            uploaderName = screenTitle,
                            createdAt = item.createdAt,
                            onClickPlay = onPlayVideo,
                            onLoadResult = {},
                        )

                        is AudioMessage -> AudioPlayer(
                            url = item.audioUrl,
                            isPlaying = isCurrentItem,
                            onPlayingChange = onPlayingChange,
                            onLoadingChange = setShowLoading,
                        )

                        is ImageMessage2 -> AsyncImage(
                            model = item.originalImage,
                            contentDescription = screenTitle,
                            modifier = Modifier.fillMaxSize(),
                            onLoading = { imageShowSliderLoading.value = true },
                            onSuccess = { imageShowSliderLoading.value = false },
                            onError = { imageShowSliderLoading.value = false },
                        )

                        else -> Unit
                    }
                }
            }
        }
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
    showDialog: (DialogItem) -> Unit,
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
    val proxyLoading = remember { mutableStateOf(false) }
    // The first commit's callbacks of the slider, each sending its action to the view model: kind 6
    // is the permission's answer; the others are called by name.
    val callback = remember(viewModel) { ImageSliderCallback(viewModel, 6) }
    // The result goes back to the view model, which downloads the URL it saved before asking.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { granted ->
        callback(granted)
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
                                onProgress = { if (it >= 0 && viewModel.state.value.currentItem == forItem) callback.onDownloadProgressChanged(it) },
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
                        if (mediaProxyViewModel.state.value && messageId != null) {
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
                    is ShowPermissionDenied -> showDialog(DialogItemCustom(context.getString(R.string.permission_storage_denied_title),
                        context.getString(R.string.permission_storage_denied_message), context.getString(R.string.button_ok), "", {}, {}))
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
        onCurrentItemChange = callback::onMessageSelected,
        onBackClick = { viewModel.action(OnCloseClicked) },
        onMediaSelected = callback::onDownloadClicked,
        // A page not loaded yet downloads the item the view model has.
        onDownloadRetry = { callback.onDownloadClicked(null) },
        // This version's view model keeps no playing state.
        onPlayingChange = {},
        setShowLoading = callback::onItemLoadingStateChanged,
        onPlayVideo = callback::onPlayVideo,
    )
    // Shown while a download's proxy URL is requested, and while the players load.
    if (proxyLoading.value || state.showLoading) {
        FullScreenLoading()
    }
}
