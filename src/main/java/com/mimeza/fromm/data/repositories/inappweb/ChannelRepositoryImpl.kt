/*
 * Wraps ChannelApiService calls for channel feed posts, feed boards and hashtag search behind the
 * ChannelRepository interface. Each method sends one request, turns the raw response into an
 * ApiResult through toResult with an error converter for that endpoint, then either maps the
 * success payload into feed model types or throws. The create methods first build their media list
 * through the companion's buildMediaList. The read methods map network media back into Image or
 * Video and drop any other media type.
 */
package com.mimeza.fromm.data.repositories.inappweb

import repositories.ChannelRepository
import app.feed.model.FeedBoard
import app.feed.model.FeedPost
import app.feed.model.Hashtag
import app.feed.model.Image
import app.feed.model.Video
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.ChannelArtiFeedPostError
import com.mimeza.fromm.data.datasource.network.body.ChannelFanFeedPostError
import com.mimeza.fromm.data.datasource.network.body.GetHashtagsError
import com.mimeza.fromm.data.datasource.network.body.channel.ArtiCreateFeedPostRequest
import com.mimeza.fromm.data.datasource.network.body.channel.ArtiUpdateFeedPostRequest
import com.mimeza.fromm.data.datasource.network.body.channel.FanCreateFeedPostRequest
import com.mimeza.fromm.data.datasource.network.body.channel.FanUpdateFeedPostRequest
import com.mimeza.fromm.data.datasource.network.body.channel.FeedBoardBodyError
import com.mimeza.fromm.data.datasource.network.body.channel.FeedPostArtiError
import com.mimeza.fromm.data.datasource.network.body.channel.FeedPostFanError
import com.mimeza.fromm.data.datasource.network.model.channel.CreateFeedMediaDataModel
import com.mimeza.fromm.data.datasource.network.service.ChannelApiService
import com.mimeza.fromm.data.datasource.network.toResult
import com.mimeza.fromm.domain.inappweb.exceptions.ChannelException
import java.util.Locale

/**
 * Holds only the injected service, and no method reads or writes any other field.
 */
class ChannelRepositoryImpl(
    private val channelApiService: ChannelApiService,
) : ChannelRepository {

    /**
     * Creates an artist post and returns the id that the server assigned, taken from the success
     * payload; any failure surfaces as a plain Exception carrying the converted error's message.
     */
    override suspend fun createArtiFeedPost(
        channelId: String,
        content: String,
        mediaType: String,
        images: List<String>?,
        videoUrl: String?,
        thumbnailUrl: String?,
        runningTime: Long?,
        isMembershipOnly: Boolean,
    ): Long {
        // Null when mediaType is neither "image" nor "video", when images is null for an image
        // post, or when videoUrl is null for a video post; the request then carries no media.
        val media = buildMediaList(mediaType, images, videoUrl, thumbnailUrl, runningTime)
        val response =
            channelApiService.createArtiFeedPost(
                channelId,
                ArtiCreateFeedPostRequest(channelId, content, media, isMembershipOnly)
            ).toResult(FeedPostArtiError.Companion::convert)
        // Every failure branch throws, so this when yields a value only on success; a null success
        // payload makes !! throw a NullPointerException.
        return when (response) {
            is ApiResult.Failure -> {
                when (val error = response.error) {
                    is FeedPostArtiError.UnExceptedError -> throw Exception(error.message)
                }
            }
            is ApiResult.Success -> response.data!!.post.id
        }
    }

    /**
     * Creates a fan post, optionally on a feed board, and returns nothing on success; rejections
     * are translated into ChannelException cases, so callers can tell forbidden words, posting too
     * often and a bad board id apart from other errors.
     */
    override suspend fun createFanFeedPost(
        channelId: String,
        content: String,
        mediaType: String,
        images: List<String>?,
        videoUrl: String?,
        thumbnailUrl: String?,
        runningTime: Long?,
        isMembershipOnly: Boolean,
        feedBoardId: Long?,
    ) {
        val media = buildMediaList(mediaType, images, videoUrl, thumbnailUrl, runningTime)
        val response =
            channelApiService.createFanFeedPost(
                channelId,
                FanCreateFeedPostRequest(channelId, content, media, isMembershipOnly, feedBoardId)
            ).toResult(FeedPostFanError.Companion::convert)
        return when (response) {
            is ApiResult.Failure -> {
                // ForbiddenContent forwards the offending words from the error, TooManyCreatePost
                // and InvalidFeedBoardId map to the matching ChannelException objects, and
                // UnExceptedError becomes a plain Exception with its message.
                when (val error = response.error) {
                    is FeedPostFanError.ForbiddenContent -> throw ChannelException.ForbiddenContent(
                        error.words
                    )
                    FeedPostFanError.TooManyCreatePost -> {
                        throw ChannelException.TooManyCreatePosts
                    }
                    FeedPostFanError.InvalidFeedBoardId -> {
                        throw ChannelException.InvalidFeedBoardId
                    }
                    is FeedPostFanError.UnExceptedError -> throw Exception(error.message)
                }
            }
            is ApiResult.Success -> Unit
        }
    }

    /**
     * Fetches one fan post and rebuilds it as a FeedPost, keeping the id, content, post-level
     * mediaType and membership flag from the payload.
     */
    override suspend fun getFanFeedPost(channelId: String, postId: Long): FeedPost {
        val response =
            channelApiService.getFanFeedPost(channelId, postId)
                .toResult(ChannelFanFeedPostError.Companion::convert)
        return when (response) {
            is ApiResult.Success -> {
                response.data!!.post.run {
                    FeedPost(
                        id,
                        content,
                        mediaType,
                        media?.mapNotNull {
                            // Each media item is chosen by its own mediaType: "image" becomes
                            // Image, "video" becomes Video with a missing runningTime read as 0,
                            // and any other value returns null, so mapNotNull drops it; items
                            // typed image, audio, video yield a two-element list. A null media
                            // list stays null rather than becoming empty.
                            when(it.mediaType) {
                                "image" -> Image(it.id, it.url, it.thumbnailUrl, it.mediaType)
                                "video" -> Video(it.id, it.url, it.thumbnailUrl, it.mediaType, it.runningTime ?: 0L)
                                else -> {
                                    null
                                }
                            }
                        },
                        isMembershipOnly,
                    )
                }
            }
            is ApiResult.Failure -> {
                // The one converted error type handled here is rethrown as a plain Exception with
                // its message.
                when (val error = response.error) {
                    is ChannelFanFeedPostError.UnExceptedErrorFeed -> {
                        throw Exception(error.message)
                    }
                }
            }
        }
    }

    /** The artist's post as getFanFeedPost reads a fan's, from the artist feed's route. */
    override suspend fun getArtiFeedPost(channelId: String, postId: Long): FeedPost =
        when (val response = channelApiService.getArtiFeedPost(channelId, postId).toResult(ChannelArtiFeedPostError.Companion::convert)) {
            is ApiResult.Success -> response.data!!.post.run {
                FeedPost(id, content, mediaType, media?.mapNotNull {
                    // Unknown media types drop out here too, so the returned list can be shorter
                    // than the payload's.
                    when (it.mediaType) {
                        "image" -> Image(it.id, it.url, it.thumbnailUrl, it.mediaType)
                        "video" -> Video(it.id, it.url, it.thumbnailUrl, it.mediaType, it.runningTime ?: 0L)
                        else -> null
                    }
                }, isMembershipOnly)
            }
            is ApiResult.Failure -> throw Exception((response.error as ChannelArtiFeedPostError.UnExceptedErrorFeed).message)
        }

    /**
     * Lists the channel's feed boards and keeps only the id and name of each board.
     */
    override suspend fun getFeedBoards(channelId: String): List<FeedBoard> {
        // ISO language code of the JVM default locale, such as "en" under an English locale; it is
        // read on every call, so a locale change applies to the next request.
        val locale = Locale.getDefault().language
        val response =
            channelApiService.getFeedBoards(channelId, locale, channelId)
                .toResult(FeedBoardBodyError.Companion::convert)
        return when (response) {
            is ApiResult.Success -> {
                response.data!!.boards.map {
                    FeedBoard(
                        id = it.id,
                        name = it.name,
                    )
                }
            }
            is ApiResult.Failure -> {
                when (val error = response.error) {
                    is FeedBoardBodyError.UnExceptedErrorFeed -> throw Exception(error.message)
                }
            }
        }
    }

    /**
     * Searches the channel's hashtags by query text and maps each hit to a Hashtag with its post
     * count.
     */
    override suspend fun searchHashtags(channelId: String, query: String): List<Hashtag> {
        val response =
            channelApiService.searchHashtags(channelId, channelId, query, null).toResult(GetHashtagsError.Companion::convert)
        return when (response) {
            is ApiResult.Success -> {
                // Unlike the other reads, a missing payload or hashtag list gives an empty list
                // instead of throwing.
                response.data?.hashtags?.map {
                    Hashtag(it.id, it.hashtag, it.postCount)
                } ?: emptyList()
            }
            is ApiResult.Failure -> {
                when (val error = response.error) {
                    is GetHashtagsError.UnExceptedError -> throw Exception(error.message)
                }
            }
        }
    }

    /**
     * Updates an artist post's text and removes the listed media ids; the request has no field for
     * new media, and success returns nothing.
     */
    override suspend fun updateArtiFeedPost(
        postId: Long,
        channelId: String,
        content: String,
        deletedMediaIds: List<Long>,
    ) {
        val response =
            channelApiService.updateArtiFeedPost(channelId, postId, ArtiUpdateFeedPostRequest(content, deletedMediaIds))
                .toResult(FeedPostArtiError.Companion::convert)
        return when (response) {
            is ApiResult.Failure -> {
                when (val error = response.error) {
                    is FeedPostArtiError.UnExceptedError -> throw Exception(error.message)
                }
            }
            is ApiResult.Success -> Unit
        }
    }

    /**
     * Updates a fan post's text, board and deleted media, with the same error translation as
     * createFanFeedPost, TooManyCreatePost included.
     */
    override suspend fun updateFanFeedPost(
        postId: Long,
        channelId: String,
        content: String,
        feedBoardId: Long?,
        deletedMediaIds: List<Long>,
    ) {
        val response =
            channelApiService.updateFanFeedPost(channelId, postId, FanUpdateFeedPostRequest(content, deletedMediaIds, feedBoardId))
                .toResult(FeedPostFanError.Companion::convert)
        return when (response) {
            is ApiResult.Failure -> {
                when (val error = response.error) {
                    is FeedPostFanError.ForbiddenContent -> throw ChannelException.ForbiddenContent(
                        error.words
                    )
                    FeedPostFanError.TooManyCreatePost -> {
                        throw ChannelException.TooManyCreatePosts
                    }
                    FeedPostFanError.InvalidFeedBoardId -> {
                        throw ChannelException.InvalidFeedBoardId
                    }
                    is FeedPostFanError.UnExceptedError -> throw Exception(error.message)
                }
            }
            is ApiResult.Success -> Unit
        }
    }

    /**
     * Holds buildMediaList so both create methods share one media-building rule without needing an
     * instance.
     */
    companion object {
        /** One entry per image for "image" posts, a single entry for "video" posts, else null. */
        private fun buildMediaList(
            mediaType: String,
            images: List<String>?,
            videoUrl: String?,
            thumbnailUrl: String?,
            runningTime: Long?,
        ): List<CreateFeedMediaDataModel>? {
            // For image posts, each URL also serves as its own thumbnail and num records its
            // position, so ["a.jpg", "b.jpg"] gives entries with num 0 and 1; a null images list
            // gives null, and an empty one gives an empty list.
            return if (mediaType == "image") {
                images?.mapIndexed { index, imageUrl ->
                    CreateFeedMediaDataModel(
                        url = imageUrl,
                        thumbnailUrl = imageUrl,
                        mediaType = "image",
                        runningTime = null,
                        num = index,
                    )
                }
            } else {
                // A video post with no videoUrl falls through to null; thumbnailUrl and
                // runningTime pass through as given, even when null.
                if (mediaType == "video" && videoUrl != null) {
                    listOf(CreateFeedMediaDataModel(
                        url = videoUrl,
                        thumbnailUrl = thumbnailUrl,
                        mediaType = "video",
                        runningTime = runningTime,
                        num = 0,
                    ))
                } else {
                    null
                }
            }
        }
    }
}
