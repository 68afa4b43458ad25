/*
 * Immutable snapshot of the browser screen: page address, cookies, load status, post data and
 * visibility flags, with post access levels nested under Post.
 */
package com.mimeza.fromm.feature.inappweb.browser

import com.mimeza.fromm.core.architecture.mvi.MviIntent

data class InAppBrowserState(
    val url: String,
    val cookies: List<String>,
    val pageStatus: PageStatus,
    val showPost: Boolean,
    val post: InAppBrowserUiState?,
    val showLoading: Boolean,
    val showPostContent: Boolean
) : MviIntent {
    object Post {
        /** Who may read the post: everyone, or members only. */
        enum class AccessLevel { Public, Membership }
    }
}
