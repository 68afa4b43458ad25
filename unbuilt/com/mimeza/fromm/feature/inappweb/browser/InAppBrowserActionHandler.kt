/*
 * Routes every browser and composer event to one of three outputs: a one-off side effect through
 * postSideEffect (navigation, sharing, pickers, dialogs), a UI event through sendEvent, or a new
 * composer state written into stateFlow. The composer branches read the current content, its mode
 * and its attachment to pick the path. Submit and close both clear pendingUploads before acting.
 * Submit then picks one of four create or update calls from the mode and the content type.
 */
package com.mimeza.fromm.feature.inappweb.browser

import com.mimeza.fromm.domain.inappweb.usecases.copyContent
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserViewModel.WebCrashLog
import com.mimeza.fromm.feature.inappweb.util.ImageSelection
import com.mimeza.fromm.feature.inappweb.util.VideoSelection
import kotlinx.coroutines.flow.update
import policy.PostPolicy
import post.EditPostArgs
import post.NewPostArgs

// ============ Browser Actions ============

// Every state update builds the new state from the value read right before the update starts.
internal suspend fun InAppBrowserViewModel.handleAction(action: BrowserEvent) {
    when (action) {
        OnCloseClick -> postSideEffect(CloseBrowser)
        is OnLaunched -> onLaunched(action.url)
        is OnShareUrl -> {
            // ShareLaunched is posted right after the share request, so it follows the sharing
            // side effect in order.
            postSideEffect(ShareUrl(action.url, action.title))
            postSideEffect(ShareLaunched)
        }
        is OnShareImages -> {
            postSideEffect(ShareImages(action.imageUrls, action.title))
            postSideEffect(ShareLaunched)
        }
        is OnBridgeMessage -> handleBridgeMessage(action.type, action.name, action.payload, action.requiresCallback)
        OnPageFinished -> {
            // A page that finished loading with an error status is not made visible, so the error
            // view stays on screen.
            if (stateFlow.value.pageStatus != PageStatus.ERROR) {
                sendEvent(PageVisible)
            }
        }
        OnPageStarted -> Unit
        is OpenExternalBrowser -> postSideEffect(LaunchExternalBrowser(action.url))
        is OpenInAppBrowser -> postSideEffect(OpenBrowser(action.url))
        is TrackComposerOpened -> Unit
        is OpenPostComposer -> {
            sendEvent(LoadStarted)
            // Boards are fetched before the state is read, so the snapshot on the next line
            // already reflects any update made while this suspend call ran; LoadStarted and
            // LoadFinished bracket the fetch.
            val feedBoards = getFeedBoardsUseCase.repository.getFeedBoards(action.channelId)
            val state = stateFlow.value
            stateFlow.update {
                // Opening the composer replaces the whole content with a fresh feed post in
                // compose mode; selectedBoard is null when no fetched board has the requested id,
                // including when the list is empty.
                state.copy(
                    isComposerOpen = true,
                    content = FeedPostContent(
                        channelId = action.channelId,
                        mode = ComposeMode(action.isFanOnly, action.canSelectBoard),
                        feedBoards = feedBoards,
                        selectedBoard = feedBoards.firstOrNull { it.id == action.feedBoardId },
                    ),
                )
            }
            sendEvent(LoadFinished)
        }
        is TrackComposerClosed -> Unit
        is OpenArticle -> openArticle(action.articleId, action.channelId, action.feedBoardId, action.isNotice)
        OnReload -> {
            sendEvent(ResetPage)
            postSideEffect(ReloadPage)
        }
        is SubmitPost -> {
            val state = stateFlow.value
            // Pending uploads are dropped before the post is sent.
            pendingUploads.clear()
            val content = state.content
            // Mode and content type together select the call: edit mode updates an existing feed
            // or media post, compose mode creates one, and idle mode does nothing.
            when (content.mode) {
                is EditMode -> when (content) {
                    is FeedPostContent -> updateFeedPost(content)
                    is MediaPostContent -> updateMediaPost(content)
                }
                is ComposeMode -> when (content) {
                    is FeedPostContent -> createFeedPost(content)
                    is MediaPostContent -> createMediaPost(content)
                }
                IdleMode -> Unit
            }
        }
        CloseComposer -> {
            val state = stateFlow.value
            pendingUploads.clear()
            val content = state.content
            // Checks run in priority order: an upload still pending blocks closing, unsaved edits
            // ask for a discard confirmation of the matching post type, and only untouched content
            // is hidden directly.
            if (content.pendingUpload != null) {
                sendEvent(UploadInProgress)
            } else if (content.isEdited) {
                when (content) {
                    is FeedPostContent -> postSideEffect(ConfirmDiscardFeedPost)
                    is MediaPostContent -> postSideEffect(ConfirmDiscardMediaPost)
                }
            } else {
                val current = stateFlow.value
                // Only isComposerHidden is set; isComposerOpen stays true, so the back press
                // handler still treats the composer as open.
                stateFlow.update { current.copy(isComposerHidden = true) }
            }
        }
        is PostContentChanged -> {
            val state = stateFlow.value
            stateFlow.update {
                val content = state.content
                // Text and selection are both clamped to maxTextLength: with a limit of 300, a
                // 305-character text keeps its first 300 characters and a selection of 305 to 305
                // becomes 300 to 300.
                state.copy(
                    content = content.copyContent(
                        action.text.take(content.maxTextLength),
                        "",
                        minOf(action.selectionStart, content.maxTextLength),
                        minOf(action.selectionEnd, content.maxTextLength),
                    ),
                )
            }
        }
        is MediaPicked -> when (val mediaType = action.mediaType) {
            is ImageSelection -> {
                val state = stateFlow.value
                // addImages decides how the picked images join the current content.
                stateFlow.update { state.copy(content = state.content.addImages(mediaType)) }
            }
            is VideoSelection -> {
                val state = stateFlow.value
                stateFlow.update {
                    // A picked video becomes the attachment of a feed post, replacing any earlier
                    // attachment; media post content is left unchanged.
                    when (val content = state.content) {
                        is FeedPostContent -> state.copy(
                            content = content.copy(
                                attachment = VideoAttachment(mediaType.duration, mediaType.thumbnail, mediaType.uri),
                            ),
                        )
                        is MediaPostContent -> state
                    }
                }
            }
        }
        OnMenuClick -> sendEvent(ShowMenu)
        is DeleteImage -> {
            val state = stateFlow.value
            // removeImage handles the index; this branch passes it on without checking it.
            stateFlow.update { state.copy(content = state.content.removeImage(action.index)) }
        }
        OnHomeClick -> postSideEffect(NavigateHome)
        OnSearchClick -> postSideEffect(NavigateToSearch)
        OnNotificationClick -> postSideEffect(NavigateToNotifications)
        OnBackPressed -> {
            // With the composer open, back un-hides it instead of leaving; only with no composer
            // open does the browser finish.
            if (stateFlow.value.isComposerOpen) {
                val state = stateFlow.value
                stateFlow.update { state.copy(isComposerHidden = false) }
            } else {
                postSideEffect(FinishBrowser)
            }
        }
        HideComposer -> {
            val state = stateFlow.value
            stateFlow.update { state.copy(isComposerHidden = true) }
        }
        is OpenPostFeed -> postSideEffect(
            OpenPostEditor(
                NewPostArgs(
                    action.channelId,
                    action.feedBoardId,
                    action.feedBoardName,
                    action.isArtist,
                    action.isFanOnly,
                    action.presetHashtags,
                    action.source,
                ),
            ),
        )
        is OpenEditFeedPost -> {
            // The restriction policy is checked before an edit, and a restricted user gets a
            // notice instead of the editor.
            if (PostPolicy.isRestricted()) {
                postSideEffect(ShowPostRestricted)
            } else {
                postSideEffect(
                    OpenPostEditor(EditPostArgs(action.channelId, action.feedBoardId, action.articleId, action.source)),
                )
            }
        }
        OnProfileClick -> postSideEffect(NavigateToProfile)
        is SendWebLog -> postSideEffect(SendCrashLog(WebCrashLog(action.message)))
        OnSettingsClick -> postSideEffect(NavigateToSettings)
        is OnSearchHashtag -> onSearchHashtag(stateFlow.value.content.channelId, action.tagName)
        OnEditorFocused -> sendEvent(FocusEditor)
        is OnSelectFeedBoard -> {
            val state = stateFlow.value
            stateFlow.update { state.copy(content = state.content.copyContent(selectedBoard = action.feedBoard)) }
        }
        OnLaunch -> onLaunch()
        OnCameraClick -> postSideEffect(OpenCamera)
        OnGalleryClick -> postSideEffect(OpenGallery)
        is OnClickThumbnail -> {
            // Only image attachments of a feed post and media list items yield a URL; getOrNull
            // turns an out-of-range index into null, so index 3 with two images stores a null
            // thumbnailUrl.
            val thumbnailUrl = when (val content = stateFlow.value.content) {
                is FeedPostContent -> (content.attachment as? ImageAttachment)?.images?.getOrNull(action.index)
                is MediaPostContent -> content.mediaList.getOrNull(action.index)?.url
            }
            val state = stateFlow.value
            stateFlow.update { state.copy(content = state.content.copyContent(thumbnailUrl = thumbnailUrl)) }
        }
        is MoveImage -> {
            val state = stateFlow.value
            // moveImage receives both indices unchanged and decides how the reorder is applied.
            stateFlow.update { state.copy(content = state.content.moveImage(action.fromIndex, action.toIndex)) }
        }
        OnBoardSelectorClick -> {
            val content = stateFlow.value.content
            // Media posts never show the board selector; edit mode always shows it, while compose
            // mode shows it only when canSelectBoard is set and otherwise tells the user the board
            // can't change.
            if (content !is MediaPostContent) {
                when (val mode = content.mode) {
                    is EditMode -> sendEvent(ShowBoardSelector)
                    is ComposeMode -> {
                        if (mode.canSelectBoard) {
                            sendEvent(ShowBoardSelector)
                        } else {
                            postSideEffect(BoardChangeNotAllowed)
                        }
                    }
                    IdleMode -> Unit
                }
            }
        }
        OnAttachClick -> {
            val content = stateFlow.value.content as? FeedPostContent
            if (content != null) {
                // With images attached, the picker opens limited to the remaining count, and a
                // count of zero gives ImageLimitReached instead; with no attachment the options
                // are shown; any other attachment does nothing.
                when (content.attachment) {
                    is ImageAttachment -> {
                        if (content.remainingImageCount > 0) {
                            postSideEffect(LaunchImagePicker(content.remainingImageCount))
                        } else {
                            postSideEffect(ImageLimitReached)
                        }
                    }
                    NoAttachment -> postSideEffect(ShowAttachmentOptions)
                    else -> Unit
                }
            }
        }
        OpenMultiImagePicker -> {
            val content = stateFlow.value.content as? FeedPostContent
            if (content != null) {
                // The keyboard is hidden before the picker opens, here and for the video picker.
                postSideEffect(HideKeyboard)
                postSideEffect(LaunchImagePicker(content.remainingImageCount))
            }
        }
        OpenVideoPicker -> {
            postSideEffect(HideKeyboard)
            postSideEffect(LaunchVideoPicker)
        }
        ClearFocus -> postSideEffect(HideKeyboard)
        // A blocked upload shows the same UploadInProgress event that closing with a pending
        // upload shows.
        OnUploadBlocked -> sendEvent(UploadInProgress)
        OnEditorClick -> sendEvent(FocusEditor)
        ShowLoading -> sendEvent(LoadStarted)
        HideLoading -> sendEvent(LoadFinished)
    }
}
