/*
 * Declares the hashtag, channel, feed-post and live-room endpoints as a Retrofit interface. Each
 * suspend method maps to one HTTP call and resolves to an ApiResponse holding either a typed
 * payload or Any. Most calls take a nullable channel-id header, which Retrofit leaves out of the
 * request when it is null. Several calls also carry the channel as a non-null channelId query
 * parameter, so the caller supplies the channel in two places. Artist posts live under /posts and
 * fan posts under /feed/posts, each with its own request types. Live-room operations target
 * subpaths of /live/rooms/{liveRoomId}.
 */
package com.mimeza.fromm.data.datasource.network.service

import com.mimeza.fromm.data.datasource.network.ApiResponse
import com.mimeza.fromm.data.datasource.network.body.BanUserRequest
import com.mimeza.fromm.data.datasource.network.body.ChannelArtiFeedPostBody
import com.mimeza.fromm.data.datasource.network.body.ChannelFanFeedPostBody
import com.mimeza.fromm.data.datasource.network.body.ChannelInfoByArtiBody
import com.mimeza.fromm.data.datasource.network.body.CreateLiveRoomBody
import com.mimeza.fromm.data.datasource.network.body.CreateLiveRoomRequest
import com.mimeza.fromm.data.datasource.network.body.DeleteMessageRequest
import com.mimeza.fromm.data.datasource.network.body.EndLiveRoomRequest
import com.mimeza.fromm.data.datasource.network.body.FreezeChatRequest
import com.mimeza.fromm.data.datasource.network.body.FrommChannelListBody
import com.mimeza.fromm.data.datasource.network.body.HashtagsBody
import com.mimeza.fromm.data.datasource.network.body.LiveRoomBody
import com.mimeza.fromm.data.datasource.network.body.MuteUserRequest
import com.mimeza.fromm.data.datasource.network.body.ReportUserRequest
import com.mimeza.fromm.data.datasource.network.body.SendLiveMessageBody
import com.mimeza.fromm.data.datasource.network.body.SendLiveMessageRequest
import com.mimeza.fromm.data.datasource.network.body.StartLiveRoomBody
import com.mimeza.fromm.data.datasource.network.body.StartLiveRoomRequest
import com.mimeza.fromm.data.datasource.network.body.StreamingLiveRequest
import com.mimeza.fromm.data.datasource.network.body.channel.ArtiCreateFeedPostRequest
import com.mimeza.fromm.data.datasource.network.body.channel.ArtiUpdateFeedPostRequest
import com.mimeza.fromm.data.datasource.network.body.channel.CreateFeedPostBody
import com.mimeza.fromm.data.datasource.network.body.channel.FanCreateFeedPostRequest
import com.mimeza.fromm.data.datasource.network.body.channel.FanUpdateFeedPostRequest
import com.mimeza.fromm.data.datasource.network.body.channel.FeedBoardBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method is a suspend function and must be called from a coroutine. Retrofit throws on
 * network failures and on non-2xx responses rather than returning an ApiResponse.
 */
interface ChannelApiService {
    /**
     * A null limit is dropped from the query string, so the request then carries no limit. The
     * text query is the hashtag search term.
     */
    @GET("/hashtags")
    suspend fun searchHashtags(
        @Header("channel-id") headerChannelId: String?,
        @Query("channelId") channelId: String,
        @Query("text") hashtagName: String,
        @Query("limit") limit: Int?
    ): ApiResponse<HashtagsBody>

    /**
     * This request is scoped only by the language header; it sends no channel header or query.
     */
    @GET("/channels/myChannels")
    suspend fun getMyFrommChannelList(
        @Header("language") language: String,
    ): ApiResponse<FrommChannelListBody>

    /**
     * The channelId query is required, while the channel-id header may be null and is then
     * omitted.
     */
    @GET("/feed/boards")
    suspend fun getFeedBoards(
        @Header("channel-id") headerChannelId: String?,
        @Header("language") language: String,
        @Query("channelId") channelId: String,
    ): ApiResponse<FeedBoardBody>

    /**
     * This lookup is keyed by artiId alone and sends no channel header, so it needs no channel id
     * beforehand.
     */
    @GET("/channels/arti")
    suspend fun getChannelInfoByArti(
        @Query("artiId") artiId: String,
    ): ApiResponse<ChannelInfoByArtiBody>

    // Arti 게시물 조회
    @GET("/posts/{postId}")
    suspend fun getArtiFeedPost(
        @Header("channel-id") channelId: String?,
        @Path("postId") postId: Long,
    ): ApiResponse<ChannelArtiFeedPostBody>


    // Fan 게시물 조회
    @GET("/feed/posts/{postId}")
    suspend fun getFanFeedPost(
        @Header("channel-id") channelId: String?,
        @Path("postId") postId: Long,
    ): ApiResponse<ChannelFanFeedPostBody>

    /**
     * Both this artist create call and createFanFeedPost return CreateFeedPostBody, but they post
     * to different paths with different request types.
     */
    @POST("/posts")
    suspend fun createArtiFeedPost(
        @Header("channel-id") channelId: String?,
        @Body body: ArtiCreateFeedPostRequest
    ): ApiResponse<CreateFeedPostBody>

    /**
     * postId is a Long path segment. The update returns Any, so success can be judged only from
     * the wrapper or from an exception.
     */
    @PUT("/posts/{postId}")
    suspend fun updateArtiFeedPost(
        @Header("channel-id") channelId: String?,
        @Path("postId") postId: Long,
        @Body body: ArtiUpdateFeedPostRequest
    ): ApiResponse<Any>

    // fan 게시물 추가
    @POST("/feed/posts")
    suspend fun createFanFeedPost(
        @Header("channel-id") channelId: String?,
        @Body body: FanCreateFeedPostRequest
    ): ApiResponse<CreateFeedPostBody>

    // fan 게시물 수정
    @PUT("/feed/posts/{postId}")
    suspend fun updateFanFeedPost(
        @Header("channel-id") channelId: String?,
        @Path("postId") postId: Long,
        @Body body: FanUpdateFeedPostRequest
    ): ApiResponse<Any>

    /**
     * The reply is typed as CreateLiveRoomBody, which is the only shown source of a new room's
     * data.
     */
    @POST("/live/rooms")
    suspend fun createLiveRoom(
        @Header("channel-id") headerChannelId: String?,
        @Body body: CreateLiveRoomRequest
    ): ApiResponse<CreateLiveRoomBody>

    /**
     * This is a GET with no body that takes the channel only as header and query. A refusal
     * reaches the caller through the untyped ApiResponse or an exception.
     */
    @GET("/live/rooms/check/create")
    suspend fun checkCreateRoom(
        @Header("channel-id") headerChannelId: String?,
        @Query("channelId") channelId: String,
    ): ApiResponse<Any>

    /**
     * Parameter order differs from the other live-room methods: liveRoomId comes before the
     * header. Positional callers must follow this order.
     */
    @GET("/live/rooms/{liveRoomId}")
    suspend fun getLiveRoom(
        @Path("liveRoomId") liveRoomId: String,
        @Header("channel-id") headerChannelId: String?,
        @Query("channelId") channelId: String,
    ): ApiResponse<LiveRoomBody>

    /**
     * Starting a room needs the room id in the path plus a StartLiveRoomRequest body, and it
     * returns StartLiveRoomBody.
     */
    @POST("/live/rooms/{liveRoomId}/start")
    suspend fun startLiveRoom(
        @Header("channel-id") headerChannelId: String?,
        @Path("liveRoomId") liveRoomId: String,
        @Body body: StartLiveRoomRequest
    ): ApiResponse<StartLiveRoomBody>

    /**
     * Ending a room mirrors startLiveRoom's shape but returns an untyped payload.
     */
    @POST("/live/rooms/{liveRoomId}/end")
    suspend fun endLiveRoom(
        @Header("channel-id") headerChannelId: String?,
        @Path("liveRoomId") liveRoomId: String,
        @Body body: EndLiveRoomRequest
    ): ApiResponse<Any>

    /**
     * Chat messages are posted to the room's messages path. The DELETE on the same path in
     * deleteMessage removes messages.
     */
    @POST("/live/rooms/{liveRoomId}/messages")
    suspend fun sendMessage(
        @Header("channel-id") headerChannelId: String?,
        @Path("liveRoomId") liveRoomId: String,
        @Body body: SendLiveMessageRequest
    ): ApiResponse<SendLiveMessageBody>

    /**
     * Freeze, mute and ban share one shape: a header, the room path and an action-specific body,
     * with an untyped reply.
     */
    @POST("/live/rooms/{liveRoomId}/freeze")
    suspend fun freezeChat(
        @Header("channel-id") headerChannelId: String?,
        @Path("liveRoomId") liveRoomId: String,
        @Body body: FreezeChatRequest
    ): ApiResponse<Any>

    @POST("/live/rooms/{liveRoomId}/mute")
    suspend fun muteUser(
        @Header("channel-id") headerChannelId: String?,
        @Path("liveRoomId") liveRoomId: String,
        @Body body: MuteUserRequest
    ): ApiResponse<Any>

    @POST("/live/rooms/{liveRoomId}/ban")
    suspend fun banUser(
        @Header("channel-id") headerChannelId: String?,
        @Path("liveRoomId") liveRoomId: String,
        @Body body: BanUserRequest
    ): ApiResponse<Any>

    @HTTP(method = "DELETE", path = "/live/rooms/{liveRoomId}/messages", hasBody = true)
    suspend fun deleteMessage(
        @Header("channel-id") headerChannelId: String?,
        @Path("liveRoomId") liveRoomId: String,
        @Body body: DeleteMessageRequest
    ): ApiResponse<Any>

    @POST("/live/rooms/{liveRoomId}/report")
    suspend fun reportUser(
        @Header("channel-id") headerChannelId: String?,
        @Path("liveRoomId") liveRoomId: String,
        @Body body: ReportUserRequest
    ): ApiResponse<Any>

    /**
     * The streaming call posts a StreamingLiveRequest for the room and expects no typed reply.
     */
    @POST("/live/rooms/{liveRoomId}/streaming")
    suspend fun streamingLiveRoom(
        @Header("channel-id") headerChannelId: String?,
        @Path("liveRoomId") liveRoomId: String,
        @Body body: StreamingLiveRequest
    ): ApiResponse<Any>
}
