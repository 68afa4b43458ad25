package com.mimeza.fromm.domain.inappweb.usecases

import app.feed.model.Media

data class UpdateArtiFeedPostParam(
  val postId: Long,
  val channelId: String,
  val content: String,
  val boardId: Long?,
  val originalMedia: List<Media>,
  val updatedMedia: List<Media>) {
  /**
   * Output is labelled "Param" rather than the class name and includes the full content.
   */
  override fun toString(): String =
    "Param(postId=$postId, channelId=$channelId, content=$content, boardId=$boardId, " +
      "originalMedia=$originalMedia, updatedMedia=$updatedMedia)"
}
