/*
 * Holds the state of a post being composed and exposes it as InAppBrowserUiState by passing its
 * own fields through. url reads forbiddenWord, selectedIndex reads selectionEndAt, postCount reads
 * selectionStartAt and totalCount reads maxLength. Attachments live in localMedia, which starts as
 * DefaultContentConfig; when it is an Image, attachments are capped at ten.
 */
package com.mimeza.fromm.feature.inappweb.browser

import app.feed.model.FeedBoard

internal data class Create(
    override val channelId: String = "",
    override val content: String = "",
    val forbiddenWord: String = "",
    val maxLength: Int = Int.MAX_VALUE,
    val selectionStartAt: Int = 0,
    val selectionEndAt: Int = 0,
    val accessLevel: InAppBrowserState.Post.AccessLevel = InAppBrowserState.Post.AccessLevel.Public,
    val author: MembershipState = NoMembership.INSTANCE,
    val hashtagSearchStatus: BrowserPage = BrowserPage.Default,

    override val feedBoards: List<FeedBoard> = emptyList(),
    override val selectedBoard: FeedBoard? = null,
    override val currentViewerImage: Any? = null,
    val localMedia: BrowserMarker = DefaultContentConfig,

    ) : InAppBrowserUiState {

    override val url: String
        get() = forbiddenWord


    /**
     * True once anything is entered: a board picked from a non-empty list, any text, or localMedia
     * moved off DefaultContentConfig.
     */
    override val isLoading: Boolean
        get() = (feedBoards.isNotEmpty() && selectedBoard != null) || content.isNotEmpty() || localMedia != DefaultContentConfig
    override val membership: MembershipState
        get() = author
    override val selectedIndex: Int
        get() = selectionEndAt
    override val postCount: Int
        get() = selectionStartAt
    override val pageState: BrowserPage
        get() = hashtagSearchStatus
    override val postAccessLevel: InAppBrowserState.Post.AccessLevel
        get() = accessLevel
    /**
     * A board is needed only when boards exist, and text or media is needed too. For example, two
     * boards with none selected gives false even with text, while no boards and text "a" gives
     * true.
     */
    override val isPostAccessible: Boolean
        get() = ((feedBoards.isNotEmpty() && selectedBoard != null) || feedBoards.isEmpty()) && (content.isNotEmpty() || localMedia != DefaultContentConfig)

    override val totalCount: Int
        get() = maxLength
    override val isMembershipPost: Boolean
        get() = author is FanMembership && author.hasMembership

    // Number of images that can still be attached, out of at most 10
    val remainingLength
        get() = when (localMedia) {
            is DefaultContentConfig -> 10
            is Image -> {
                val imgSize = localMedia.filePaths.size
                // With 3 paths this gives 7; with 12 paths it would be -2, so it is clamped to 0.
                if (10 - imgSize <= 0) 0 else 10 - imgSize
            }

            else -> 0
        }
}
