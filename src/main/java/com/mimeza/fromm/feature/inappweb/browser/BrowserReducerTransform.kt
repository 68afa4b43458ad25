package com.mimeza.fromm.feature.inappweb.browser

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform

/**
 * This version's transforms behind the first commit's browser reducers (HideImageViewer ...
 * TrashVideo), which the first commit built over kinds of the profile screen's switch reducers
 * (`StateReducers`, `ReducerAdapter`, `ActionDispatcher`, another version's browser state). [kind]
 * follows the reducers in alphabetical order.
 */
class BrowserReducerTransform(val kind: Int) : MviTransform {
    override fun transform(intent: MviIntent): MviIntent {
        val state = intent as InAppBrowserState
        return when (kind) {
            // HideImageViewer: the full-size image viewer closes.
            0 -> state.withPost { (it as? Create)?.copy(currentViewerImage = null) ?: it }
            // HideLoading
            1 -> state.copy(showLoading = false)
            // LoadFailed: the error placeholder stands in for the page.
            2 -> state.copy(pageStatus = PageStatus.ERROR, showLoading = false)
            // LoadFinished
            3 -> state.copy(pageStatus = PageStatus.LOADED)
            // LoadStarted
            4 -> state.copy(pageStatus = PageStatus.LOADING)
            // ResetHashtagSearch: the typed hashtag's results go.
            5 -> state.withPost { it.withHashtagStatus(BrowserPage.Default) }
            // ShowLoading
            6 -> state.copy(showLoading = true)
            // ShowLoadingAndResetBoards: a composer about to open on freshly loaded boards.
            7 -> state.copy(showLoading = true).withPost { post ->
                when (post) {
                    is Create -> post.copy(feedBoards = emptyList(), selectedBoard = null)
                    is Edit -> post.copy(feedBoards = emptyList(), selectedBoard = null)
                    else -> post
                }
            }
            // StartHashtagLoading
            8 -> state.withPost { it.withHashtagStatus(Loading) }
            // TogglePostAccessLevel: Membership becomes Public and Public becomes Membership.
            9 -> state.withPost { post ->
                (post as? Create)?.copy(
                    accessLevel = when (post.accessLevel) {
                        InAppBrowserState.Post.AccessLevel.Membership -> InAppBrowserState.Post.AccessLevel.Public
                        InAppBrowserState.Post.AccessLevel.Public -> InAppBrowserState.Post.AccessLevel.Membership
                    }
                ) ?: post
            }
            // TrashVideo: a new post goes back to no media; an edited one drops its video.
            else -> state.withPost { post ->
                when (post) {
                    is Create -> post.copy(localMedia = DefaultContentConfig)
                    is Edit -> post.copy(media = post.media.filterNot { it is app.feed.model.Video })
                    else -> post
                }
            }
        }
    }

    private fun InAppBrowserState.withPost(reducer: (InAppBrowserUiState) -> InAppBrowserUiState) =
        copy(post = post?.let(reducer))
}

/** The post with its hashtag search in [status]. */
internal fun InAppBrowserUiState.withHashtagStatus(status: BrowserPage) = when (this) {
    is Create -> copy(hashtagSearchStatus = status)
    is Edit -> copy(hashtagSearchStatus = status)
    else -> this
}
