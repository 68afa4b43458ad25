package com.mimeza.fromm.feature.inappweb.browser

import analytics.AnalyticsTracker
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.platform.media.VideoCompressor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.mimeza.fromm.domain.inappweb.usecases.CreateArtiFeedPostParam
import com.mimeza.fromm.domain.inappweb.usecases.CreateArtiFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.CreateFanFeedPostError
import com.mimeza.fromm.domain.inappweb.usecases.CreateFanFeedPostParam
import com.mimeza.fromm.domain.inappweb.usecases.CreateFanFeedPostSuccess
import com.mimeza.fromm.domain.inappweb.usecases.CreateFanFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.EditPostParams
import com.mimeza.fromm.domain.inappweb.usecases.PostIdSuccess
import com.mimeza.fromm.domain.inappweb.usecases.UpdateArtiFeedPostParam
import com.mimeza.fromm.domain.inappweb.usecases.UpdateArtiFeedPostSuccess
import com.mimeza.fromm.domain.inappweb.usecases.UpdateArtiFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.UpdateFanFeedPostError
import com.mimeza.fromm.domain.inappweb.usecases.UpdateFanFeedPostSuccess
import com.mimeza.fromm.domain.inappweb.usecases.UpdateFanFeedPostUseCase
import app.feed.model.Media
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
import storage.UploadRequest
import upload.UploadMediaUseCase
import java.io.File

/**
 * View model of the in-app browser: the WebView client reports page loads to it, the JS bridge and
 * the screen send their actions, and the feed post composer runs on its use cases: create and update,
 * each for artists and for fans.
 */
class InAppBrowserViewModel(
    val videoCompressor: VideoCompressor,
    val uploadMediaUseCase: UploadMediaUseCase,
    val createArtiFeedPostUseCase: CreateArtiFeedPostUseCase,
    val updateArtiFeedPostUseCase: UpdateArtiFeedPostUseCase,
    val updateFanFeedPostUseCase: UpdateFanFeedPostUseCase,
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

    /** Whether the open composer writes to the artist's feed (openPostFeed, openEditPostArtiFeed) or a fan board. */
    private var artiFeed = false

    private fun reducePost(reducer: (InAppBrowserUiState) -> InAppBrowserUiState) =
        reduceState { it.copy(post = it.post?.let(reducer)) }

    override fun handleIntent(intent: MviAction) {
        when (intent) {
            PageStarted -> reduceState(LoadStarted.INSTANCE)
            // After a failed load the page is not marked loaded, so the error state stays on screen.
            PageFinished -> if (state.value.pageStatus != PageStatus.ERROR) reduceState(LoadFinished.INSTANCE)
            // Failures of sub-resources (images, scripts) leave the page as it is.
            is ReceivedError -> if (intent.isForMainFrame) reduceState(LoadFailed.INSTANCE)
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
                artiFeed = false
                reduceState(ShowLoadingAndResetBoards.INSTANCE)
                val boards = searchHashtagsUseCase.channelRepository.getFeedBoards(intent.channelId)
                val post = Create(
                    channelId = intent.channelId,
                    author = FanMembership(intent.isMembershipUser, intent.hasMembership),
                    feedBoards = boards,
                    selectedBoard = boards.firstOrNull { it.id == intent.boardId },
                )
                reduceState(HideLoading.INSTANCE)
                reduceState { it.copy(showPost = true, showPostContent = true, post = post) }
            }
            // Editing starts from the stored post; its text, media and board are the baseline.
            is OpenEditFanFeedPost -> launchInViewModelScope {
                artiFeed = false
                reduceState(ShowLoading.INSTANCE)
                val repository = searchHashtagsUseCase.channelRepository
                val feedPost = repository.getFanFeedPost(intent.channelId, intent.postId)
                val boards = repository.getFeedBoards(intent.channelId)
                val board = boards.firstOrNull { it.id == intent.boardId }
                val media = feedPost.media.orEmpty()
                val post = Edit(
                    postId = intent.postId,
                    channelId = intent.channelId,
                    content = feedPost.content,
                    // The cursor starts at the end of the stored text.
                    selectionStartAt = feedPost.content.length,
                    selectionEndAt = feedPost.content.length,
                    accessLevel = if (feedPost.isMembershipOnly) InAppBrowserState.Post.AccessLevel.Membership else InAppBrowserState.Post.AccessLevel.Public,
                    author = FanMembership(feedPost.isMembershipOnly, intent.hasMembership),
                    feedBoards = boards,
                    selectedBoard = board,
                    media = media,
                    originalContent = feedPost.content,
                    originalMedia = media,
                    originalSelectedBoard = board,
                )
                reduceState(HideLoading.INSTANCE)
                reduceState { it.copy(showPost = true, showPostContent = true, post = post) }
            }
            // The artist writes to the channel's own feed, which has no boards; the members-only
            // switch shows when the channel has a membership.
            is OpenPostArtiFeed -> {
                artiFeed = true
                reduceState { it.copy(showPost = true, showPostContent = true, post = Create(channelId = intent.channelId, author = FanMembership(true, intent.hasMembership))) }
            }
            is OpenEditArtiFeedPost -> launchInViewModelScope {
                artiFeed = true
                reduceState(ShowLoading.INSTANCE)
                val feedPost = searchHashtagsUseCase.channelRepository.getArtiFeedPost(intent.channelId, intent.postId)
                val media = feedPost.media.orEmpty()
                val post = Edit(
                    postId = intent.postId,
                    channelId = intent.channelId,
                    content = feedPost.content,
                    // The cursor starts at the end of the stored text.
                    selectionStartAt = feedPost.content.length,
                    selectionEndAt = feedPost.content.length,
                    accessLevel = if (feedPost.isMembershipOnly) InAppBrowserState.Post.AccessLevel.Membership else InAppBrowserState.Post.AccessLevel.Public,
                    author = FanMembership(true, intent.hasMembership),
                    media = media,
                    originalContent = feedPost.content,
                    originalMedia = media,
                )
                reduceState(HideLoading.INSTANCE)
                reduceState { it.copy(showPost = true, showPostContent = true, post = post) }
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
                (it.post as? Edit)?.let { edit -> return@reduceState it.copy(post = edit.copy(media = edit.media.filterIndexed { index, _ -> index != intent.index })) }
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
            OnRetryClick -> launchInViewModelScope { emitEffect(WebEffect) }
            CloseSheets -> launchInViewModelScope { emitEffect(SheetEffect) }
            Dismiss -> reduceState { it.copy(showPost = false, showPostContent = false, post = null) }
            is MoveImage -> reducePost { post ->
                val image = (post as? Create)?.localMedia as? Image ?: return@reducePost post
                val paths = image.filePaths.toMutableList().apply { add(intent.to, removeAt(intent.from)) }
                post.copy(localMedia = Image(paths))
            }
            RemoveVideo -> reduceState(TrashVideo.INSTANCE)
            ToggleAccessLevel -> reduceState(TogglePostAccessLevel.INSTANCE)
            ClosePreview -> reduceState(HideImageViewer.INSTANCE)
            ClearHashtagSearch -> reduceState(ResetHashtagSearch.INSTANCE)
            ClickBoard -> launchInViewModelScope { emitEffect(CloseBottomSheet) }
            // More images while fewer than ten are attached; with nothing attached the sheet offers
            // images or a video.
            ClickAttach -> launchInViewModelScope {
                val post = state.value.post as? Create ?: return@launchInViewModelScope
                when (post.localMedia) {
                    DefaultContentConfig -> emitEffect(MultiDeleteBottomSheet)
                    is Image -> if (post.remainingLength > 0) emitEffect(OpenMultiImagePicker(post.remainingLength))
                    else -> Unit
                }
            }
            ChooseImages -> launchInViewModelScope {
                emitEffect(MultiAudioBottomSheet)
                (state.value.post as? Create)?.let { emitEffect(OpenMultiImagePicker(it.remainingLength)) }
            }
            ChooseVideo -> launchInViewModelScope {
                emitEffect(MultiAudioBottomSheet)
                emitEffect(OpenVideoPicker)
            }
            SubmitPost -> launchInViewModelScope { submit() }
            // Tags found in the post's channel; a failed search leaves the status as it was.
            is OnSearchHashtag -> launchInViewModelScope {
                val post = state.value.post ?: return@launchInViewModelScope
                reduceState(StartHashtagLoading.INSTANCE)
                val result = searchHashtagsUseCase(HashtagSearchParams(post.channelId, intent.hashTagName))
                if (result is SearchHashtagsSuccess) {
                    reducePost { it.withHashtagStatus(Completed(result.hashtags.map { tag -> tag as Hashtag })) }
                }
            }
            else -> Unit
        }
    }

    /**
     * Posts the composer's text and media to the artist's feed or the fan board, or saves the
     * edit; on success the composer closes and the page reloads to show it. A forbidden word the
     * server names stays in the composer, marked in its text.
     */
    private suspend fun submit() {
        val post = state.value.post ?: return
        if (!post.isPostAccessible) return
        reduceState(ShowLoading.INSTANCE)
        val membersOnly = post.postAccessLevel == InAppBrowserState.Post.AccessLevel.Membership
        val done = when (post) {
            is Create -> {
                val images = (post.localMedia as? Image)?.filePaths?.map { upload(it) }
                // A video goes up from its file, at its thumbnail's size, with that thumbnail.
                val video = post.localMedia as? Video
                val frame = video?.thumbnailBitmap
                val videoUrl = video?.let { uploadMediaUseCase(UploadRequest(it.uri.path.orEmpty(), frame?.width ?: 0, frame?.height ?: 0)) }
                val thumbnailUrl = frame?.let { bitmap ->
                    upload(File.createTempFile("thumbnail", ".jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } }.path)
                }
                val mediaType = if (images != null) "image" else if (video != null) "video" else null
                if (artiFeed) {
                    createArtiFeedPostUseCase(CreateArtiFeedPostParam(post.channelId, post.content, mediaType = mediaType, mediaUrl = videoUrl, thumbnailUrl = thumbnailUrl, mediaRunningTime = video?.runningTime, isMembershipOnly = membersOnly, imageUrls = images)) is PostIdSuccess
                } else {
                    when (val result = createFanFeedPostUseCase(CreateFanFeedPostParam(post.channelId, post.content, mediaUrl = videoUrl, mediaType = mediaType, mediaRunningTime = video?.runningTime, thumbnailUrl = thumbnailUrl, isMembershipOnly = membersOnly, boardId = post.selectedBoard?.id, imageUrls = images))) {
                        CreateFanFeedPostSuccess -> true
                        is CreateFanFeedPostError -> false.also { reducePost { (it as Create).copy(forbiddenWord = result.forbiddenWord) } }
                        else -> false
                    }
                }
            }
            is Edit -> {
                // The server is told which of the post's media went.
                val removed = post.originalMedia.filterIsInstance<Media>().filter { it !in post.media }
                if (artiFeed) {
                    updateArtiFeedPostUseCase(EditPostParams(post.postId, post.channelId, post.content, removed, emptyList<Media>())) == UpdateArtiFeedPostSuccess
                } else {
                    when (val result = updateFanFeedPostUseCase(UpdateArtiFeedPostParam(post.postId, post.channelId, post.content, post.selectedBoard?.id, removed, emptyList()))) {
                        UpdateFanFeedPostSuccess -> true
                        is UpdateFanFeedPostError -> false.also { reducePost { (it as Edit).copy(forbiddenWord = result.forbiddenWord) } }
                        else -> false
                    }
                }
            }
            else -> false
        }
        reduceState(HideLoading.INSTANCE)
        if (done) reduceState { it.copy(showPost = false, showPostContent = false, post = null) }
        if (done) emitEffect(WebEffect)
    }

    /** Uploads a picked image file (or a video's thumbnail) to the channels' store; its url goes in the post. */
    private suspend fun upload(path: String): String {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(path, it) }
        return uploadMediaUseCase(UploadRequest(path, bounds.outWidth, bounds.outHeight))
    }

    /** A failed action ends any loading indicator and is shown to the user; the page itself keeps its status. */
    override suspend fun handleException(throwable: Throwable) {
        reduceState(HideLoading.INSTANCE)
        emitEffect(ShowError(throwable.message.orEmpty()))
    }
}
