/*
 * Holds the state of an existing post being edited. It keeps originalContent, originalMedia and
 * originalSelectedBoard next to the current values so that isModified can tell whether anything
 * changed. Like Create, it passes its own fields through to InAppBrowserUiState, but here
 * isLoading and isPostAccessible both depend on isModified.
 */
package com.mimeza.fromm.feature.inappweb.browser

import app.feed.model.FeedBoard

internal data class Edit(
    val postId: Long = 0,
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
    val media: List<Any?> = emptyList(),

    val originalContent: String = "",
    val originalMedia: List<Any?> = emptyList(),
    val originalSelectedBoard: FeedBoard? = null,
) : InAppBrowserUiState {

    override val url: String
        get() = forbiddenWord

    /**
     * isModified compares media lists with equals, so the same items in a new order still count as
     * a change.
     */
    override val isLoading: Boolean
        get() = isModified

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
     * Uses the same board and content rule as Create, with media as a plain list, but an unchanged
     * post always gives false.
     */
    override val isPostAccessible: Boolean
        get() = ((feedBoards.isNotEmpty() && selectedBoard != null) || feedBoards.isEmpty()) && (content.isNotEmpty() || media.isNotEmpty()) && isModified

    override val totalCount: Int
        get() = maxLength
    /**
     * Decided by accessLevel alone, not by the author's membership.
     */
    override val isMembershipPost: Boolean
        get() = accessLevel == InAppBrowserState.Post.AccessLevel.Membership

    // True when content, media or board differ from the original post
    val isModified
        get() = content != originalContent
                || media != originalMedia
                || selectedBoard != originalSelectedBoard
}
