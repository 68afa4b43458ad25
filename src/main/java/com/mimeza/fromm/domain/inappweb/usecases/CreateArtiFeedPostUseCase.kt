/*
 * Creates an Arti feed post through ChannelRepository, returning PostIdSuccess with the new id, or
 * CreateArtiFeedPostFailure for any non-cancellation exception.
 */
package com.mimeza.fromm.domain.inappweb.usecases

import repositories.ChannelRepository
import java.util.concurrent.CancellationException

class CreateArtiFeedPostUseCase(
    private val channelRepository: ChannelRepository,
) {
    suspend operator fun invoke(param: CreateArtiFeedPostParam) = try {
        val postId = channelRepository.createArtiFeedPost(
            channelId = param.channelId,
            content = param.content,
            mediaType = param.mediaType.orEmpty(),
            images = param.imageUrls,
            videoUrl = param.mediaUrl,
            thumbnailUrl = param.thumbnailUrl,
            runningTime = param.mediaRunningTime,
            isMembershipOnly = param.isMembershipOnly,
        )
        PostIdSuccess(postId)
    } catch (e: CancellationException) {
        // Rethrown ahead of the generic catch so that coroutine cancellation keeps propagating
        // instead of becoming a failure result.
        throw e
    } catch (e: Exception) {
        CreateArtiFeedPostFailure
    }
}
