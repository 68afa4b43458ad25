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
      val updateMedia = params.updatedMedia
      // Original ids come first, then updated ones, duplicates kept: originals [1, 2] plus updates
      // [3] send [1, 2, 3].
      val media = params.originalMedia.toMutableList().apply { addAll(updateMedia) }.map { (it as Media).id }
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
