/*
 * Builds the post view from values fixed at construction: transform copies the incoming browser
 * state with showPost on and a fresh Post. The reducer keeps no state of its own, so the same
 * instance always yields the same Post.
 */
package com.mimeza.fromm.feature.inappweb.browser

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserState.Post
import app.feed.model.FeedBoard

class PostStateReducer(
    val posts: List<FeedBoard>,
    val title: String,
    val loading: Boolean,
    val membership: Boolean,
    val createdAt: Long,
    val author: String,
    val comments: List<Any>,
    val selectedPostId: Long?
) : MviTransform {
    override fun transform(state: MviIntent): InAppBrowserState {
        // A state that is not InAppBrowserState throws ClassCastException.
        val s = state as InAppBrowserState
        // Null when no board's boardId equals selectedPostId, e.g. 7 against boards 3 and 5.
        val selectedPost = posts.firstOrNull { it.boardId == selectedPostId }
        // Access level is Membership when membership is true, otherwise Public; reportContent
        // always starts false.
        return s.copy(
            showPost = true,
            post =
            Post(
                title = title,
                posts = posts,
                selectedPost = selectedPost,
                comments = title,
                comment = comments,
                fanMembership = FanMembership(
                    reportContent = false,
                    isLoading = loading
                ),
                accessLevel = if (membership) Post.AccessLevel.Membership else Post.AccessLevel.Public,
                creator = author,
                createdAt = createdAt
            )
        )
    }
}
