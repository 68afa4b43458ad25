package com.mimeza.fromm.domain.inappweb.usecases

import app.feed.model.Media

/**
 * UpdateFanFeedPostUseCase's edit of a feed post. The ids of [deletedMedia] and [moreDeletedMedia]
 * together go to the server as the media to delete (InAppBrowserViewModel passes the media the
 * edit removed, and an empty second list).
 */
data class UpdateArtiFeedPostParam(
  val postId: Long,
  val channelId: String,
  val content: String,
  val boardId: Long?,
  val deletedMedia: List<Media>,
  val moreDeletedMedia: List<Media>) {
  /**
   * Output is labelled "Param" rather than the class name and includes the full content.
   */
  override fun toString(): String =
    "Param(postId=$postId, channelId=$channelId, content=$content, boardId=$boardId, " +
      "deletedMedia=$deletedMedia, moreDeletedMedia=$moreDeletedMedia)"
}
