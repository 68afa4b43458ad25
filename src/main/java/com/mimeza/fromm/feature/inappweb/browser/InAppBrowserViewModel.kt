package com.mimeza.fromm.feature.inappweb.browser

import analytics.AnalyticsTracker
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.platform.media.VideoCompressor
import com.mimeza.fromm.domain.inappweb.usecases.CreateArtiFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.CreateFanFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.HashtagSearchParams
import com.mimeza.fromm.domain.inappweb.usecases.SearchHashtagsSuccess
import com.mimeza.fromm.domain.inappweb.usecases.SearchHashtagsUseCase
import app.feed.model.Hashtag
import com.mimeza.fromm.feature.inappweb.util.ImageSelection
import com.mimeza.fromm.feature.inappweb.util.VideoSelection
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import live.room.model.FromCreate
import live.room.model.FromJoin
import upload.UploadMediaUseCase

/**
 * View model of the in-app browser: the WebView client reports page loads to it, the JS bridge and
 * the screen send their actions, and the feed post composer runs on its use cases. The create use
 * case is passed twice, built for artists and for fans.
 */
class InAppBrowserViewModel(
    val videoCompressor: VideoCompressor,
    val uploadMediaUseCase: UploadMediaUseCase,
    val createArtiFeedPostUseCase: CreateArtiFeedPostUseCase,
    val searchHashtagsUseCase: SearchHashtagsUseCase,
    val createFanFeedPostUseCase: CreateFanFeedPostUseCase,
    val analytics: AnalyticsTracker,
) : BaseViewModel<InAppBrowserState, MviAction, MviMarker>(
    InAppBrowserState(
        url = "",
        cookies = emptyList(),
        pageStatus = PageStatus.LOADING,
        showPost = false,
        post = null,
        showLoading = false,
        showPostContent = false,
    )
) {
    /** A log line the page's script sent, passed on to the crash log. */
    class WebCrashLog(message: String) : Exception(message)

    // The callers name the state and effect flows and the dispatch differently; all reach the same
    // flows and handleIntent.
    val stateFlow: MutableStateFlow<InAppBrowserState> get() = state
    val effect: MutableSharedFlow<MviMarker> get() = effects

    fun onEvent(event: MviAction) = handleIntent(event)

    fun send(action: MviAction) = handleIntent(action)

    override fun handleIntent(intent: MviAction) {
        when (intent) {
            PageStarted -> reduceState { it.copy(pageStatus = PageStatus.LOADING) }
            // A page that failed keeps its error state when the WebView reports it finished.
            PageFinished -> reduceState {
                if (it.pageStatus == PageStatus.ERROR) it else it.copy(pageStatus = PageStatus.LOADED)
            }
            // Failures of sub-resources (images, scripts) leave the page as it is.
            is ReceivedError -> if (intent.isForMainFrame) {
                reduceState { it.copy(pageStatus = PageStatus.ERROR, showLoading = false) }
            }
            is OnLaunched -> reduceState { it.copy(url = intent.url) }
            OnCloseClick -> launchInViewModelScope { emitEffect(FinishBrowser) }
            // Links the page hands out leave through the screen: external browser or a new in-app one.
            is OpenBrowser -> launchInViewModelScope { emitEffect(intent) }
            is OpenInAppBrowser -> launchInViewModelScope { emitEffect(intent) }
            is OnDownloadStart -> launchInViewModelScope { emitEffect(DownloadAction(intent.url, intent.mediaType)) }
            is OnMultiDownloadStart -> launchInViewModelScope { emitEffect(MultiDownload(intent.urls, intent.mediaType)) }
            // The page's live room is joined or created in LiveActivity, which the screen opens.
            is JoinLiveRoom -> launchInViewModelScope { emitEffect(OpenLiveRoom(FromJoin(intent.channelId, intent.channelPath, intent.liveRoomId, intent.profileUrl))) }
            is CreateLiveRoom -> launchInViewModelScope {
                emitEffect(OpenLiveRoom(FromCreate(intent.channelId, intent.profileUrl, intent.nickname, intent.hasMembership, intent.hasMessage, ArrayList(intent.liveAccessible.map { it.toString() }), intent.groupProfileArtiId)))
            }
            is SendWebLog -> launchInViewModelScope { emitEffect(ErrorState(WebCrashLog(intent.log))) }
            // The composer opens on the channel's boards, with the board the page named selected.
            is OpenPostFanFeed -> launchInViewModelScope {
                reduceState { it.copy(showLoading = true) }
                val boards = searchHashtagsUseCase.channelRepository.getFeedBoards(intent.channelId)
                val post = Create(
                    channelId = intent.channelId,
                    author = FanMembership(intent.isMembershipUser, intent.hasMembership),
                    feedBoards = boards,
                    selectedBoard = boards.firstOrNull { it.id == intent.boardId },
                )
                reduceState { it.copy(showLoading = false, showPost = true, post = post) }
            }
            // Editing starts from the stored post; its text, media and board are the baseline.
            is OpenEditFanFeedPost -> launchInViewModelScope {
                reduceState { it.copy(showLoading = true) }
                val repository = searchHashtagsUseCase.channelRepository
                val feedPost = repository.getFanFeedPost(intent.channelId, intent.postId)
                val boards = repository.getFeedBoards(intent.channelId)
                val board = boards.firstOrNull { it.id == intent.boardId }
                val media = feedPost.media.orEmpty()
                val post = Edit(
                    postId = intent.postId,
                    channelId = intent.channelId,
                    content = feedPost.content,
                    accessLevel = if (feedPost.isMembershipOnly) InAppBrowserState.Post.AccessLevel.Membership else InAppBrowserState.Post.AccessLevel.Public,
                    author = FanMembership(feedPost.isMembershipOnly, intent.hasMembership),
                    feedBoards = boards,
                    selectedBoard = board,
                    media = media,
                    originalContent = feedPost.content,
                    originalMedia = media,
                    originalSelectedBoard = board,
                )
                reduceState { it.copy(showLoading = false, showPost = true, post = post) }
            }
            is PostContentChanged -> reduceState {
                it.copy(post = when (val post = it.post) {
                    is Create -> post.copy(content = intent.content, selectionStartAt = intent.selectionStartAt, selectionEndAt = intent.selectionEndAt)
                    is Edit -> post.copy(content = intent.content, selectionStartAt = intent.selectionStartAt, selectionEndAt = intent.selectionEndAt)
                    else -> post
                })
            }
            is OnSelectFeedBoard -> reduceState {
                it.copy(post = when (val post = it.post) {
                    is Create -> post.copy(selectedBoard = intent.feedBoard)
                    is Edit -> post.copy(selectedBoard = intent.feedBoard)
                    else -> post
                })
            }
            // Picked images add to those attached; a video replaces whatever was attached.
            is MediaPicked -> reduceState {
                val post = it.post as? Create ?: return@reduceState it
                val media = when (val picked = intent.mediaType) {
                    is ImageSelection -> Image((post.localMedia as? Image)?.filePaths.orEmpty() + picked.filePaths)
                    is VideoSelection -> Video(picked.uri, picked.thumbnail, picked.runningTime)
                    else -> post.localMedia
                }
                it.copy(post = post.copy(localMedia = media))
            }
            is DeleteImage -> reduceState {
                val post = it.post as? Create ?: return@reduceState it
                val paths = (post.localMedia as? Image)?.filePaths?.filterIndexed { index, _ -> index != intent.index }
                    ?: return@reduceState it
                it.copy(post = post.copy(localMedia = if (paths.isEmpty()) DefaultContentConfig else Image(paths)))
            }
            is OnClickThumbnail -> reduceState {
                val post = it.post as? Create ?: return@reduceState it
                it.copy(post = post.copy(currentViewerImage = (post.localMedia as? Image)?.filePaths?.getOrNull(intent.index)))
            }
            VideoRunningTimeExceeded -> launchInViewModelScope { emitEffect(VideoRunningTimeExceeded) }
            Dismiss -> reduceState { it.copy(showPost = false, post = null) }
            // Tags found in the post's channel; a failed search leaves the status as it was.
            is OnSearchHashtag -> launchInViewModelScope {
                val post = state.value.post ?: return@launchInViewModelScope
                val result = searchHashtagsUseCase(HashtagSearchParams(post.channelId, intent.hashTagName))
                if (result is SearchHashtagsSuccess) {
                    val found = Completed(result.hashtags.map { (it as Hashtag).tagName })
                    reduceState {
                        it.copy(post = when (val current = it.post) {
                            is Create -> current.copy(hashtagSearchStatus = found)
                            is Edit -> current.copy(hashtagSearchStatus = found)
                            else -> current
                        })
                    }
                }
            }
            else -> Unit
        }
    }

    /** A failed action ends any loading indicator; the page itself keeps its status. */
    override suspend fun handleException(throwable: Throwable) {
        reduceState { it.copy(showLoading = false) }
    }
}
