/*
 * Failures the feed-post use cases catch around repository calls and turn into results.
 */
package com.mimeza.fromm.domain.inappweb.exceptions

sealed class ChannelException : Exception() {
    data class ForbiddenContent(val words: List<String>) : ChannelException()
    data object TooManyCreatePosts : ChannelException()
    data object InvalidFeedBoardId : ChannelException()
}
