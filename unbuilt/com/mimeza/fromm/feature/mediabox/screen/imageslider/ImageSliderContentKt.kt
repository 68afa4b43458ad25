package com.mimeza.fromm.feature.mediabox.screen.imageslider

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
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.chat.message.AudioMessage
import app.chat.message.ChatMessage3
import app.chat.message.ImageMessage2
import app.chat.message.VideoMessage2
import coil.compose.AsyncImage
import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.feature.mediabox.component.AudioPlayer
import com.mimeza.fromm.feature.mediabox.component.ConfirmDialog
import com.mimeza.fromm.feature.mediabox.component.VideoPlayer
import kotlinx.coroutines.launch
import lifecycle.LifecycleEffect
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
    setShowLoading: (Boolean) -> Unit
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
                // the original URL to the proxy URL.
                localProxyMap[key] = mediaProxyViewModel.getProxyUrl(key)
                pendingKeys.remove(key)
            }

            // 현재 페이지의 아이템을 상위로 전달
            LaunchedEffect(pagerState) {
                // snapshotFlow emits the starting page and then each change, so the parent also
                // learns the first item. Pages not loaded yet are skipped.
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    pagingItems.itemSnapshotList.getOrNull(page)?.let(onCurrentItemChange)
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
                        mediaProxyViewModel.release(item.videoUrl)
                    }
                    shouldShowLoader.value = false
                },
            )

            // Pages are keyed by message id, falling back to the index for unloaded entries, so
            // page state follows its item when paging shifts positions.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                key = { index -> pagingItems.itemSnapshotList.getOrNull(index)?.id ?: index },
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
                    // the current page and only while the proxy flag is true.
                    when (item) {
                        is VideoMessage2 -> VideoPlayer(
                            url = localProxyMap[item.videoUrl] ?: item.videoUrl,
                            isPlaying = isCurrentItem && observedMediaState.value,
                            onPlayingChange = onPlayingChange,
                            onLoadingChange = {
                                shouldShowLoader.value = it
                                setShowLoading(it)
                            },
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
 * Connects the view model's state and one-shot effects to ImageSliderContent.
 */
@Composable
fun ImageSliderScreen(
    messageId: Long,
    nick: String?,
    hostChatRoomId: String,
    isHost: Boolean,
    navigation: (ImageSliderEffect) -> Unit,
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
    // The result goes back to the view model, which downloads the URL it saved before asking.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { granted ->
        viewModel.action(ImageSliderAction.Permission(granted))
    }

    // 화면 생성 시 초기 로드 + 이펙트 수집
    LifecycleEffect(
        onCreate = { owner ->
            viewModel.action(ImageSliderAction.LoadImageSlider(messageId, nick, hostChatRoomId, isHost))
            owner.lifecycleScope.launch {
                // Collected in the owner's lifecycleScope, so collection ends when that scope is
                // cancelled.
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is ImageSliderEffect.NavigateBack -> navigation(effect)
                        is ImageSliderEffect.ShowDialog -> showDialog(effect.message)
                        is ImageSliderEffect.ShowSnackBar -> showSnackBar(effect.message)
                        is ImageSliderEffect.RequestPermission ->
                            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        is ImageSliderEffect.Download -> downloadHelper.download(effect.url)
                        else -> Unit
                    }
                }
            }
        },
    )

    ImageSliderContent(
        screenTitle = state.nick,
        pagingItems = pagingItems,
        downloadProgress = state.downloadProgress,
        downloadCompleted = state.downloadCompleted,
        modifier = Modifier.systemBarsPadding(),
        onCurrentItemChange = { viewModel.action(ImageSliderAction.Play(it)) },
        onBackClick = { viewModel.action(ImageSliderAction.Back) },
        onMediaSelected = { viewModel.action(ImageSliderAction.Download(it)) },
        onDownloadRetry = { viewModel.action(ImageSliderAction.Retry) },
        onPlayingChange = { viewModel.action(ImageSliderAction.PlayingChange(it)) },
        setShowLoading = { viewModel.action(ImageSliderAction.ShowLoading(it)) },
    )
    // showLoading is driven by the players' loading callbacks through ShowLoading.
    if (state.showLoading) {
        FullScreenLoading()
    }
}
