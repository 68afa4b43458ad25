/*
 * Suspend operations on a channel's feed: creating, fetching and updating arti and fan posts,
 * listing the channel's feed boards and searching its hashtags.
 */
package repositories

import app.feed.model.FeedBoard
import app.feed.model.FeedPost
import app.feed.model.Hashtag

interface ChannelRepository {
    /**
     * This is the only create call that returns a result, a Long; the fan variant returns Unit and
     * adds a nullable feedBoardId.
     */
    suspend fun createArtiFeedPost(
        channelId: String,
        content: String,
        mediaType: String,
        images: List<String>?,
        videoUrl: String?,
        thumbnailUrl: String?,
        runningTime: Long?,
        isMembershipOnly: Boolean,
    ): Long

    suspend fun createFanFeedPost(
        channelId: String,
        content: String,
        mediaType: String,
        images: List<String>?,
        videoUrl: String?,
        thumbnailUrl: String?,
        runningTime: Long?,
        isMembershipOnly: Boolean,
        feedBoardId: Long?,
    )

    suspend fun getFanFeedPost(channelId: String, postId: Long): FeedPost

    suspend fun getArtiFeedPost(channelId: String, postId: Long): FeedPost

    suspend fun getFeedBoards(channelId: String): List<FeedBoard>

    suspend fun searchHashtags(channelId: String, query: String): List<Hashtag>

    /**
     * Unlike the create calls, the update calls take no new media, only content and the ids in
     * deletedMediaIds; the fan variant also takes feedBoardId.
     */
    suspend fun updateArtiFeedPost(
        postId: Long,
        channelId: String,
        content: String,
        deletedMediaIds: List<Long>,
    )

    suspend fun updateFanFeedPost(
        postId: Long,
        channelId: String,
        content: String,
        feedBoardId: Long?,
        deletedMediaIds: List<Long>,
    )
}

