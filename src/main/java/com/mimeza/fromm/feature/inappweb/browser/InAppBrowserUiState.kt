package com.mimeza.fromm.feature.inappweb.browser

import app.feed.model.FeedBoard

/**
 * Read-only state of the post being written or edited in the browser (Create or Edit). It has
 * getters only and no mutators.
 */
interface InAppBrowserUiState {
    val channelId: String

    val content: String

    val feedBoards: List<FeedBoard>

    val selectedBoard: FeedBoard?

    val currentViewerImage: Any?

    val url: String

    val isLoading: Boolean

    val membership: MembershipState

    val selectedIndex: Int

    val postCount: Int

    val pageState: BrowserPage

    val postAccessLevel: InAppBrowserState.Post.AccessLevel

    val isPostAccessible: Boolean

    val totalCount: Int

    val isMembershipPost: Boolean
}
