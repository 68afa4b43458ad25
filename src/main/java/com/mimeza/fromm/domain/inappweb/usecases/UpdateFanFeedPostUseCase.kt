/*
 * Edits an existing fan feed post through ChannelRepository, mapping the same three
 * ChannelException subtypes to update result values; any other exception propagates to the caller.
 */
package com.mimeza.fromm.domain.inappweb.usecases

import com.mimeza.fromm.domain.inappweb.exceptions.ChannelException
import repositories.ChannelRepository

class UpdateFanFeedPostUseCase(
    private val channelRepository: ChannelRepository,
) {
    suspend operator fun invoke(param: UpdateArtiFeedPostParam) = try {
        // The repository's return value is discarded, and success is a fixed value.
        channelRepository.updateFanFeedPost(
            postId = param.postId,
            channelId = param.channelId,
            content = param.content,
            feedBoardId = param.boardId,
            // ids of both lists, the media the edit removed from the post
            deletedMediaIds = param.deletedMedia.map { it.id } + param.moreDeletedMedia.map { it.id }
        )
        UpdateFanFeedPostSuccess
    } catch (e: ChannelException.ForbiddenContent) {
        // Only the first forbidden word is reported to the caller.
        UpdateFanFeedPostError(e.words.first())
    } catch (e: ChannelException.TooManyCreatePosts) {
        UpdateFanFeedPostTooManyPosts
    } catch (e: ChannelException.InvalidFeedBoardId) {
        UpdateFanFeedPostInvalidBoard
    }
}
