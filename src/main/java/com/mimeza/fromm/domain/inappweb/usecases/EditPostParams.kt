package com.mimeza.fromm.domain.inappweb.usecases

/**
 * UpdateArtiFeedPostUseCase's edit of a feed post. The ids of [deletedMedia] and [moreDeletedMedia] together go
 * to the server as the media to delete (InAppBrowserViewModel passes the media the edit removed,
 * and an empty second list).
 */
data class EditPostParams(
    val postId: Long,
    val channelId: String,
    val content: String,
    val deletedMedia: List<*>,
    val moreDeletedMedia: List<*>
) {
    /**
     * Prints the full content text and both media lists under the label "Param".
     */
    override fun toString(): String =
        "Param(postId=$postId, channelId=$channelId, content=$content, deletedMedia=$deletedMedia, moreDeletedMedia=$moreDeletedMedia)"
}
