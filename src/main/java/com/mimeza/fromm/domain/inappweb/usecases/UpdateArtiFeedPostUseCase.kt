package com.mimeza.fromm.domain.inappweb.usecases

import com.mimeza.fromm.data.repositories.inappweb.ChannelRepositoryImpl
import app.feed.model.Media
import repositories.ChannelRepository
import java.util.concurrent.CancellationException

class UpdateArtiFeedPostUseCase(private val channelRepository: ChannelRepository) {
  suspend operator fun invoke(params: EditPostParams): ArtiFeedPostEditResult {
    return try {
      val postId = params.postId
      val channelId = params.channelId
      val content = params.content
      val moreDeletedMedia = params.moreDeletedMedia
      // The ids of deletedMedia come first, then those of moreDeletedMedia, duplicates kept: [1, 2]
      // plus [3] send [1, 2, 3] as the ids of the media to delete.
      val media = params.deletedMedia.toMutableList().apply { addAll(moreDeletedMedia) }.map { (it as Media).id }
      // The update is only available on the feed repository implementation.
      (channelRepository as ChannelRepositoryImpl).updateArtiFeedPost(postId, channelId, content, media)
      UpdateArtiFeedPostSuccess
    } catch (c: CancellationException) {
      throw c
    } catch (e: Exception) {
      UpdateArtiFeedPostFailure
    }
  }
}
