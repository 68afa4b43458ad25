/*
 * Creates a fan feed post through ChannelRepository and maps each ChannelException subtype to its
 * own result value, returning CreateFanFeedPostSuccess otherwise; any other exception propagates
 * to the caller.
 */
package com.mimeza.fromm.domain.inappweb.usecases

import com.mimeza.fromm.domain.inappweb.exceptions.ChannelException
import repositories.ChannelRepository

class CreateFanFeedPostUseCase(
    private val channelRepository: ChannelRepository,
) {
    suspend operator fun invoke(param: CreateFanFeedPostParam) = try {
        // The repository's return value is ignored, so the success result carries no post id.
        channelRepository.createFanFeedPost(
            channelId = param.channelId,
            content = param.content,
            mediaType = param.mediaType.orEmpty(),
            images = param.imageUrls,
            videoUrl = param.mediaUrl,
            thumbnailUrl = param.thumbnailUrl,
            runningTime = param.mediaRunningTime,
            isMembershipOnly = param.isMembershipOnly,
            feedBoardId = param.boardId
        )
        CreateFanFeedPostSuccess
    } catch (e: ChannelException.ForbiddenContent) {
        // Only the first forbidden word is passed on in the error.
        CreateFanFeedPostError(e.words.first())
    } catch (e: ChannelException.TooManyCreatePosts) {
        CreateFanFeedPostTooManyPosts
    } catch (e: ChannelException.InvalidFeedBoardId) {
        CreateFanFeedPostInvalidBoard
    }
}
