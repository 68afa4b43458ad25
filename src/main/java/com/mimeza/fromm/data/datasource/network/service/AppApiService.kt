/*
 * Describes the backend's HTTP endpoints to Retrofit, which builds the implementation from these
 * annotations. Each suspend method becomes one request: its verb and path come from the
 * annotation, @Path arguments fill the braces, @Query arguments are appended to the URL, and @Body
 * objects go through the configured converter. The calls cover fan, star and manager profiles,
 * friend and star lists, chat rooms with their messages and replies, emoticons, payments and
 * renewals, push and MQTT tokens, uploads, app configuration and merch. Every call yields an
 * ApiResponse except the two Firebase sign-in token calls, which return the core network Response
 * type. The interface holds no state, so any ordering between calls is left to the callers.
 */
package com.mimeza.fromm.data.datasource.network.service

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import com.mimeza.fromm.core.network.Response
import com.mimeza.fromm.data.datasource.network.ApiResponse
import com.mimeza.fromm.data.datasource.network.body.ActivateAutoRenewalRequest
import com.mimeza.fromm.data.datasource.network.body.ActiveEmoticonAutoRenewalRequest
import com.mimeza.fromm.data.datasource.network.body.AddFavoriteStarBody
import com.mimeza.fromm.data.datasource.network.body.AddFavoriteStarRequest
import com.mimeza.fromm.data.datasource.network.body.AddNormalFriendBody
import com.mimeza.fromm.data.datasource.network.body.AddNormalFriendRequest
import com.mimeza.fromm.data.datasource.network.body.AgencyStarBody
import com.mimeza.fromm.data.datasource.network.body.AgencyStarsBody
import com.mimeza.fromm.data.datasource.network.body.AliAppPayBody
import com.mimeza.fromm.data.datasource.network.body.AliAppPayRequest
import com.mimeza.fromm.data.datasource.network.body.ArtiListBody
import com.mimeza.fromm.data.datasource.network.body.ArtiThemeBody
import com.mimeza.fromm.data.datasource.network.body.ArtiThemesBody
import com.mimeza.fromm.data.datasource.network.body.ArtispaceDetailBody
import com.mimeza.fromm.data.datasource.network.body.BannersPickBody
import com.mimeza.fromm.data.datasource.network.body.ChatRoomDetailBody
import com.mimeza.fromm.data.datasource.network.body.ChatRoomDetailNewBody
import com.mimeza.fromm.data.datasource.network.body.ChatRoomDetailRequest
import com.mimeza.fromm.data.datasource.network.body.ChatRoomsBody
import com.mimeza.fromm.data.datasource.network.body.ChatRoomsListBody
import com.mimeza.fromm.data.datasource.network.body.ChatTokenBody
import com.mimeza.fromm.data.datasource.network.body.CheckAutoRenewalBody
import com.mimeza.fromm.data.datasource.network.body.CheckAutoRenewalRequest
import com.mimeza.fromm.data.datasource.network.body.CheckEmoticonAutoRenewalBody
import com.mimeza.fromm.data.datasource.network.body.CheckEmoticonAutoRenewalRequest
import com.mimeza.fromm.data.datasource.network.body.CheckForbiddenWordsBody
import com.mimeza.fromm.data.datasource.network.body.CheckForbiddenWordsRequest
import com.mimeza.fromm.data.datasource.network.body.ChinaPromotionTargetBody
import com.mimeza.fromm.data.datasource.network.body.CloudFrontSignedCookieBody
import com.mimeza.fromm.data.datasource.network.body.ConfigBody
import com.mimeza.fromm.data.datasource.network.body.CountriesBody
import com.mimeza.fromm.data.datasource.network.body.DowngradePlaystoreBody
import com.mimeza.fromm.data.datasource.network.body.DowngradePlaystoreRequest
import com.mimeza.fromm.data.datasource.network.body.EffectivePlanBody
import com.mimeza.fromm.data.datasource.network.body.EmoticonDetailBody
import com.mimeza.fromm.data.datasource.network.body.EmoticonItemsBody
import com.mimeza.fromm.data.datasource.network.body.EmoticonPacksBody
import com.mimeza.fromm.data.datasource.network.body.FanProfileDataModelNew
import com.mimeza.fromm.data.datasource.network.body.FavoriteStarsBody
import com.mimeza.fromm.data.datasource.network.body.FavoriteStarsRequest
import com.mimeza.fromm.data.datasource.network.body.FeedbackBody
import com.mimeza.fromm.data.datasource.network.body.FeedbackRequest
import com.mimeza.fromm.data.datasource.network.body.FriendsAndChatRoomsBody
import com.mimeza.fromm.data.datasource.network.body.FriendsBody
import com.mimeza.fromm.data.datasource.network.body.GetSubscriptionsBody
import com.mimeza.fromm.data.datasource.network.body.ManagerProfileBody
import com.mimeza.fromm.data.datasource.network.body.MarketingAgreeRequest
import com.mimeza.fromm.data.datasource.network.body.MediaProxyBody
import com.mimeza.fromm.data.datasource.network.body.MerchProductListBody
import com.mimeza.fromm.data.datasource.network.body.MessagesBody
import com.mimeza.fromm.data.datasource.network.body.PaymentResultGuideBody
import com.mimeza.fromm.data.datasource.network.body.PaymentResultRequest
import com.mimeza.fromm.data.datasource.network.body.ProfileBody
import com.mimeza.fromm.data.datasource.network.body.ProfileRequest
import com.mimeza.fromm.data.datasource.network.body.PushMqttConnectionDataModel
import com.mimeza.fromm.data.datasource.network.body.PushMqttConnectionRequest
import com.mimeza.fromm.data.datasource.network.body.PushTokenBody
import com.mimeza.fromm.data.datasource.network.body.RecommendEmoticonPacksBody
import com.mimeza.fromm.data.datasource.network.body.ReplyChatMessageBody
import com.mimeza.fromm.data.datasource.network.body.ReplyChatMessageRequest
import com.mimeza.fromm.data.datasource.network.body.ReserveGoodbyeRequest
import com.mimeza.fromm.data.datasource.network.body.RevokeAutoRenewalRequest
import com.mimeza.fromm.data.datasource.network.body.RoomMessagesBody
import com.mimeza.fromm.data.datasource.network.body.SendChatMessageBody
import com.mimeza.fromm.data.datasource.network.body.SendChatMessageRequest
import com.mimeza.fromm.data.datasource.network.body.SendRoomMessageBody
import com.mimeza.fromm.data.datasource.network.body.SendRoomMessageRequest
import com.mimeza.fromm.data.datasource.network.body.StarBody
import com.mimeza.fromm.data.datasource.network.body.StarProfileBody
import com.mimeza.fromm.data.datasource.network.body.StarProfileRequest
import com.mimeza.fromm.data.datasource.network.body.StarsBody
import com.mimeza.fromm.data.datasource.network.body.TicketListBody
import com.mimeza.fromm.data.datasource.network.body.UpdatePushTokenRequest
import com.mimeza.fromm.data.datasource.network.body.UploadChannelMediaBody
import com.mimeza.fromm.data.datasource.network.body.UploadResourceBody
import com.mimeza.fromm.data.datasource.network.body.UserMetaBody
import com.mimeza.fromm.data.datasource.network.body.UserMetasBody
import com.mimeza.fromm.data.datasource.network.body.UsingTicketBody
import com.mimeza.fromm.data.datasource.network.body.VerificationBody
import com.mimeza.fromm.data.datasource.network.body.VerificationRequest
import com.mimeza.fromm.data.datasource.network.body.WxAppPayBody
import com.mimeza.fromm.data.datasource.network.body.WxAppPayRequest
import com.mimeza.fromm.data.datasource.network.model.AppConfigDataModel
import com.mimeza.fromm.data.datasource.network.model.FirestoreTokenDataModel

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every method is suspend, so callers must invoke them from a coroutine. What reaches the server
 * is the string inside each annotation, not the Kotlin parameter name, so renaming a parameter is
 * harmless but editing an annotation value changes the request.
 */
interface AppApiService {

    /**
     * Decodes into FanProfileDataModelNew, a different type from the ProfileBody that the v2 fan
     * profile calls return, so the two results cannot be swapped without mapping.
     */
    @GET("/v1/user/profile")
    suspend fun getProfileNew(): ApiResponse<FanProfileDataModelNew>

    /**
     * getProfile and getProfileReader both decode into ProfileBody and differ only by the trailing
     * reader segment, so one mapping serves both.
     */
    @GET("/v2/user/fan/profile")
    suspend fun getProfile(): ApiResponse<ProfileBody>

    @GET("/v2/user/fan/profile/reader")
    suspend fun getProfileReader(): ApiResponse<ProfileBody>

    /**
     * The update goes to the v1 fan profile path while the reads above use v2. The answer is
     * decoded as the same ProfileBody that getProfile returns.
     */
    @PUT("/v1/user/fan/profile")
    suspend fun updateProfile(
        @Body request: ProfileRequest
    ): ApiResponse<ProfileBody>

    /**
     * Manager and star profiles each have their own body type. Only the star profile has a
     * matching PUT on the same path, just below.
     */
    @GET("/v2/user/manager/profile")
    suspend fun getManagerProfile(): ApiResponse<ManagerProfileBody>

    @GET("/v2/user/star/profile")
    suspend fun getStarProfile(): ApiResponse<StarProfileBody>

    @PUT("/v2/user/star/profile")
    suspend fun updateStarProfile(
        @Body request: StarProfileRequest
    ): ApiResponse<StarProfileBody>

    /**
     * This DELETE has no parameters and no body, so the request itself never names the account it
     * applies to.
     */
    @DELETE("/v1/user/withdraw")
    suspend fun withdrawal(): ApiResponse<Any>

    /**
     * The consent change is sent as a PUT body. Its answer is read as Any because nothing typed is
     * expected back.
     */
    @PUT("/v2/user/fan/marketing")
    suspend fun updateMarketingAgree(
        @Body request: MarketingAgreeRequest
    ): ApiResponse<Any>

    /**
     * Retrieves the friends of the authenticated user.
     */
    @GET("/v1/arti/friends")
    suspend fun getFriends(): ApiResponse<FriendsBody>

    /**
     * The sync and reader variants use the v2 path and share FriendsBody with the v1 getFriends,
     * so their results can feed the same mapping.
     */
    @GET("/v2/arti/friends/sync")
    suspend fun getFriendsSync(): ApiResponse<FriendsBody>

    @GET("/v2/arti/friends/reader")
    suspend fun getFriendsReader(): ApiResponse<FriendsBody>

    /**
     * Retrieves the stars of the authenticated user.
     */
    @GET("/v1/arti/stars")
    suspend fun getStars(): ApiResponse<StarsBody>

    @GET("/v1/arti/stars/{starId}")
    suspend fun getStar(
        @Path("starId") starId: String
    ): ApiResponse<StarBody>

    /**
     * Retrieves the list of agency artis of the authenticated user.
     */
    @GET("/v2/arti/agencyStars")
    suspend fun getAgencyStars(): ApiResponse<AgencyStarsBody>

    /**
     * Mirrors getStar for agency stars on the v2 path, with its own AgencyStarBody type.
     */
    @GET("/v2/arti/agencyStars/{starId}")
    suspend fun getAgencyStar(@Path("starId") starId: String): ApiResponse<AgencyStarBody>


    /**
     * Manager and star rooms follow one pattern: a list GET, a detail GET by room id, and a PUT of
     * ChatRoomDetailRequest on that same detail path that also answers with ChatRoomDetailBody.
     */
    @GET("/v2/chat/managerChatRooms")
    suspend fun getManagerChatRooms(): ApiResponse<ChatRoomsBody>

    @GET("/v2/chat/managerChatRooms/{managerChatRoomId}")
    suspend fun getManagerChatRoomDetail(
        @Path("managerChatRoomId") managerChatRoomId: String
    ): ApiResponse<ChatRoomDetailBody>

    @PUT("/v2/chat/managerChatRooms/{managerChatRoomId}")
    suspend fun updateManagerChatRoomDetail(
        @Path("managerChatRoomId") managerChatRoomId: String,
        @Body body: ChatRoomDetailRequest
    ): ApiResponse<ChatRoomDetailBody>

    @GET("/v2/chat/starChatRooms")
    suspend fun getStarChatRooms(): ApiResponse<ChatRoomsBody>

    @GET("/v2/chat/starChatRooms/{starChatRoomId}")
    suspend fun getStarChatRoomDetail(
        @Path("starChatRoomId") starChatRoomId: String
    ): ApiResponse<ChatRoomDetailBody>

    @PUT("/v2/chat/starChatRooms/{starChatRoomId}")
    suspend fun updateStarChatRoomDetail(
        @Path("starChatRoomId") starChatRoomId: String,
        @Body body: ChatRoomDetailRequest
    ): ApiResponse<ChatRoomDetailBody>

    /**
     * No fan-room list call exists in this interface. The fanFriendAndChatRooms calls below return
     * friends and rooms together in FriendsAndChatRoomsBody.
     */
    @GET("/v2/chat/fanChatRooms/{fanChatRoomId}")
    suspend fun getFanChatRoomDetail(
        @Path("fanChatRoomId") fanChatRoomId: String
    ): ApiResponse<ChatRoomDetailBody>

    /**
     * Unlike the manager and star room updates, this fan-room update targets the v1 path while its
     * GET uses v2. Changing the version here does not affect the read.
     */
    @PUT("/v1/chat/fanChatRooms/{fanChatRoomId}")
    suspend fun updateFanChatRoomDetail(
        @Path("fanChatRoomId") fanChatRoomId: String,
        @Body body: ChatRoomDetailRequest
    ): ApiResponse<ChatRoomDetailBody>

    /**
     * The plain, reader and sync variants all decode into FriendsAndChatRoomsBody and differ only
     * in their last path segment.
     */
    @GET("/v2/chat/fanFriendAndChatRooms")
    suspend fun getFriendAndChatRooms(): ApiResponse<FriendsAndChatRoomsBody>

    @GET("/v2/chat/fanFriendAndChatRooms/reader")
    suspend fun getFriendAndChatRoomsReader(): ApiResponse<FriendsAndChatRoomsBody>

    @GET("/v2/chat/fanFriendAndChatRooms/sync")
    suspend fun getFriendAndChatRoomsSync(): ApiResponse<FriendsAndChatRoomsBody>

    @PUT("/v2/chat/fanChatRooms/{hostChatRoomId}/lastJoined")
    suspend fun updateLastJoinedAt(
        @Path("hostChatRoomId") hostChatRoomId: String
    ): ApiResponse<UserMetaBody>

    /**
     * The literal segment lastJoined sits where the per-room calls put a room id. The answer is
     * the plural UserMetasBody covering rooms in one call.
     */
    @GET("/v2/chat/fanChatRooms/lastJoined")
    suspend fun getAllLastJoinedAtByChatRoom(): ApiResponse<UserMetasBody>

    @GET("/v2/chat/fanChatRooms/{hostChatRoomId}/lastJoined")
    suspend fun getLastJoinedAt(
        @Path("hostChatRoomId") hostChatRoomId: String
    ): ApiResponse<UserMetaBody>

    /**
     * The Kotlin names after and before go out as findStartAt and findEndAt. All three queries are
     * non-null, so every call sends both bounds and a limit, and callers must build the bound
     * strings in the form the server expects.
     */
    @GET("/v2/chat/message/{hostChatRoomId}/messages")
    suspend fun getMessages(
        @Path("hostChatRoomId") hostChatRoomId: String,
        @Query("findStartAt") after: String,
        @Query("findEndAt") before: String,
        @Query("limit") limit: Int,
    ): ApiResponse<MessagesBody>

    @POST("/v2/chat/message/{hostChatRoomId}/messages/{messageId}/report")
    suspend fun reportChatMessage(
        @Path("hostChatRoomId") hostChatRoomId: String,
        @Path("messageId") messageId: String
    ): ApiResponse<Any>

    @DELETE("/v2/chat/message/{hostChatRoomId}/messages/{messageId}")
    suspend fun deleteChatMessage(
        @Path("hostChatRoomId") hostChatRoomId: String,
        @Path("messageId") messageId: String,
        @Query("userType") userType: String
    ): ApiResponse<Any>


    /**
     * Takes the same window and limit parameters as getMessages, but is scoped to the replies of
     * one message inside the room.
     */
    @GET("/v2/chat/message/{hostChatRoomId}/replies/{messageId}")
    suspend fun getRepliesByMessageId(
        @Path("hostChatRoomId") hostChatRoomId: String,
        @Path("messageId") messageId: String,
        @Query("findStartAt") after: String,
        @Query("findEndAt") before: String,
        @Query("limit") limit: Int,
    ): ApiResponse<MessagesBody>

    /**
     * Retrofit leaves out a query whose value is null. Passing null for limit therefore sends no
     * limit at all and leaves the count to the server, whereas getMessages always sends one.
     */
    @GET("/v2/chat/message/{hostChatRoomId}/unreadMessages")
    suspend fun getUnreadMessages(
        @Path("hostChatRoomId") hostChatRoomId: String,
        @Query("findStartAt") after: String,
        @Query("findEndAt") before: String,
        @Query("limit") limit: Int?,
    ): ApiResponse<MessagesBody>

    /**
     * Only a start bound and an optional limit are sent; without findEndAt the window is open at
     * its far end as far as this request goes.
     */
    @GET("/v2/chat/message/{hostChatRoomId}/deletedMessages")
    suspend fun getDeletedMessages(
        @Path("hostChatRoomId") hostChatRoomId: String,
        @Query("findStartAt") after: String,
        @Query("limit") limit: Int?,
    ): ApiResponse<MessagesBody>

    /**
     * Posts to the same messages path that getMessages reads, with the request serialized as the
     * body and the answer decoded as SendChatMessageBody.
     */
    @POST("/v2/chat/message/{hostChatRoomId}/messages")
    suspend fun sendChatMessage(
        @Path("hostChatRoomId") hostChatRoomId: String,
        @Body body: SendChatMessageRequest
    ): ApiResponse<SendChatMessageBody>

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's own path rather
     * than the host root. It reaches the same place as the slash-prefixed calls only when the base
     * URL has no path beyond the host.
     */
    @GET("v2/chat/emoticons/{hostChatRoomId}")
    suspend fun getEmoticonPacks(
        @Path("hostChatRoomId") hostChatRoomId: String
    ): ApiResponse<EmoticonPacksBody>

    /**
     * Only the pack id is in the path, so items are fetched without naming a room. The path is
     * relative like the call above.
     */
    @GET("v2/chat/emoticons/{packId}/items")
    suspend fun getEmoticonItems(
        @Path("packId") packId: String
    ): ApiResponse<EmoticonItemsBody>

    /**
     * Needs both the room id and the pack id, in that order in the path; the path is relative like
     * the other emoticon room calls.
     */
    @GET("v2/chat/emoticons/{hostChatRoomId}/emoticon/{packId}")
    suspend fun getEmoticonDetail(
        @Path("hostChatRoomId") hostChatRoomId: String,
        @Path("packId") packId: String
    ): ApiResponse<EmoticonDetailBody>

    /**
     * Uses a root-relative path and decodes into the same EmoticonPacksBody as the room-scoped
     * getEmoticonPacks, so one mapping can serve both lists.
     */
    @GET("/v2/arti/emoticons")
    suspend fun getMyEmoticonPacks(): ApiResponse<EmoticonPacksBody>

    /**
     * Relative path like the other room emoticon calls; the answer has its own
     * RecommendEmoticonPacksBody type.
     */
    @GET("v2/chat/recommendEmoticons/{hostChatRoomId}")
    suspend fun getRecommendEmoticonPacks(
        @Path("hostChatRoomId") hostChatRoomId: String
    ): ApiResponse<RecommendEmoticonPacksBody>

    /**
     * Same window parameters as getMessages, applied to the replies of the whole room rather than
     * a single message.
     */
    @GET("/v2/chat/message/{hostChatRoomId}/replies")
    suspend fun getReplies(
        @Path("hostChatRoomId") hostChatRoomId: String,
        @Query("findStartAt") after: String,
        @Query("findEndAt") before: String,
        @Query("limit") limit: Int,
    ): ApiResponse<MessagesBody>

    /**
     * Posts to the replies path that getReplies reads, so a sent reply belongs to the room-level
     * reply list.
     */
    @POST("/v2/chat/message/{hostChatRoomId}/replies")
    suspend fun replyChatMessage(
        @Path("hostChatRoomId") hostChatRoomId: String,
        @Body body: ReplyChatMessageRequest
    ): ApiResponse<ReplyChatMessageBody>


    /**
     * Updates the push token for the authenticated user.
     *
     * @param request The push token update request.
     * @return A basic API response indicating success or failure.
     */
    @POST("/v2/user/pushToken")
    suspend fun updatePushToken(@Body request: UpdatePushTokenRequest): ApiResponse<Any>

    /**
     * Create an Alipay app pay order.
     *
     * @param request The order request.
     */
    @POST("/v1/alipay/app/pay")
    suspend fun createAliAppPayOrder(@Body request: AliAppPayRequest): ApiResponse<AliAppPayBody>

    /**
     * Create a WeChat app pay order.
     *
     * @param request The order request.
     */
    @POST("/v1/wx/app/pay")
    suspend fun createWxAppPayOrder(@Body request: WxAppPayRequest): ApiResponse<WxAppPayBody>

    /**
     * Typed Any like the other fire-and-forget calls: Moshi has no adapter for Unit, so an
     * ApiResponse<Unit> answer could not be read.
     */
    @POST("/v1/payment/result")
    suspend fun reportPaymentResult(
        @Body request: PaymentResultRequest
    ): ApiResponse<Any>

    /**
     * A plain GET with no parameters; the guide comes back in its own PaymentResultGuideBody.
     */
    @GET("/v1/payment/result/guide")
    suspend fun getPaymentResultGuide(): ApiResponse<PaymentResultGuideBody>

    /**
     * remove best friend
     *
     * @param starId
     * @return A basic API response
     */
    @DELETE("/v2/arti/bestFrommFriends")
    suspend fun delBestFriend(@Query("starId") starId: String): ApiResponse<Any>

    @POST("/v2/arti/normalFrommFriends")
    suspend fun addNormalFriend(
        @Body request: AddNormalFriendRequest
    ): ApiResponse<AddNormalFriendBody>

    @DELETE("/v2/arti/normalFrommFriends")
    suspend fun delNormalFriend(@Query("starId") starId: String): ApiResponse<Any>

    /**
     * update favorite artis
     */
    @PUT("/v1/arti/starFavorites")
    suspend fun updateFavoriteArti(
        @Body request: FavoriteStarsRequest
    ): ApiResponse<FavoriteStarsBody>

    /**
     * add favorite artis
     */
    @POST("/v1/arti/starFavorites")
    suspend fun addFavoriteArti(
        @Body request: AddFavoriteStarRequest
    ): ApiResponse<AddFavoriteStarBody>

    /**
     * remove favorite artis
     *
     * @param starId
     * @return A basic API response
     */
    @DELETE("/v1/arti/starFavorites")
    suspend fun delFavoriteArti(@Query("starId") starId: String): ApiResponse<Any>

    /**
     * Exits a chat room with the given fanChatRoomId.
     *
     * @param fanChatRoomId The ID of the chat room to exit.
     *
     * @return An ApiResponse containing the detailed information of the chat room that was exited.
     */
    @PUT("/v2/chat/fanChatRooms/{fanChatRoomId}/exit")
    suspend fun exitChatRoom(
        @Path("fanChatRoomId") fanChatRoomId: String
    ): ApiResponse<ChatRoomDetailBody>

    /**
     * All three queries are required strings and are sent on every call. This v1 endpoint returns
     * AppConfigDataModel, separate from the v2 getConfig further down, which returns ConfigBody.
     */
    @GET("/v1/app/config")
    suspend fun getAppConfig(
        @Query("appType") appType: String,
        @Query("version") version: String,
        @Query("platform") platform: String
    ): ApiResponse<AppConfigDataModel>

    /**
     * Retrieves the messages of a room.
     *
     * @param limit Maximum number of messages
     *
     * @return A basic API response
     */
    @GET("/v1/chat/rooms/{roomId}/messages")
    suspend fun getRoomMessages(
        @Path("roomId") roomId: String,
        @Query("startAt") startAt: String?,
        @Query("endAt") endAt: String,
        @Query("limit") limit: Int = 20
    ): ApiResponse<RoomMessagesBody>

    /**
     * Sending uses a separate send segment rather than POSTing to the messages path.
     * getRoomMessages omits startAt when it is null and defaults limit to 20 for callers that
     * leave it out.
     */
    @POST("/v1/chat/rooms/{roomId}/messages/send")
    suspend fun sendRoomMessage(
        @Path("roomId") roomId: String,
        @Body body: SendRoomMessageRequest
    ): ApiResponse<SendRoomMessageBody>

    /**
     * getPushToken and getPushTokenWithRegistrationId hit the same path. The second only adds
     * registrationId as a query, so both decode into PushTokenBody.
     */
    @GET("/v1/user/push/token")
    suspend fun getPushToken(): ApiResponse<PushTokenBody>

    @GET("/v1/user/push/token")
    suspend fun getPushTokenWithRegistrationId(
        @Query("registrationId") registrationId: String
    ): ApiResponse<PushTokenBody>

    /**
     * Relative path, resolved against the base URL's path. The banner type is a required query
     * string.
     */
    @GET("v2/app/banners/pick")
    suspend fun getBannersPick(@Query("type") type: String): ApiResponse<BannersPickBody>

    /**
     * Each argument is a prebuilt MultipartBody.Part, so the caller sets each part's form name and
     * content. Retrofit adds the parts in parameter order: width, height, then file.
     */
    @Multipart
    @PUT("/v1/app/resource")
    suspend fun upload(
        @Part width: MultipartBody.Part,
        @Part height: MultipartBody.Part,
        @Part file: MultipartBody.Part,
    ): ApiResponse<UploadResourceBody>

    /**
     * Sends the same three parts as upload, but to the channel resource path. It decodes into the
     * same UploadResourceBody.
     */
    @Multipart
    @PUT("/v2/app/resource/channel")
    suspend fun uploadChannel(
        @Part width: MultipartBody.Part,
        @Part height: MultipartBody.Part,
        @Part file: MultipartBody.Part,
    ): ApiResponse<UploadResourceBody>

    /**
     * Each element of the list becomes its own part. An empty list leaves the multipart body with
     * no parts, which OkHttp refuses to build, so callers must pass at least one file.
     */
    @Multipart
    @POST("/v2/app/resource/channel/media")
    suspend fun uploadChannelMedia(
        @Part files: List<MultipartBody.Part>,
    ): ApiResponse<UploadChannelMediaBody>

    /**
     * The verification request goes out as a JSON body, and the outcome comes back in
     * VerificationBody.
     */
    @POST("/v2/purchase/verify")
    suspend fun verify(
        @Body request: VerificationRequest
    ): ApiResponse<VerificationBody>

    /**
     * Best-friend auto-renewal is turned on with PUT, while emoticon auto-renewal below uses POST.
     * Each has its own request type, and both answers are read as Any.
     */
    @PUT("/v2/arti/bestFrommFriends/autoRenewal")
    suspend fun activateAutoRenewal(
        @Body request: ActivateAutoRenewalRequest
    ): ApiResponse<Any>

    @POST("/v2/arti/emoticons/autoRenewal")
    suspend fun activateEmoticonAutoRenewal(
        @Body request: ActiveEmoticonAutoRenewalRequest
    ): ApiResponse<Any>

    /**
     * The best-friend check is a PUT and the emoticon check a POST. Each returns its own body type
     * describing the renewal state.
     */
    @PUT("/v2/arti/bestFrommFriends/autoRenewal/check")
    suspend fun checkAutoRenewal(
        @Body request: CheckAutoRenewalRequest
    ): ApiResponse<CheckAutoRenewalBody>

    @POST("/v2/arti/emoticons/autoRenewal/check")
    suspend fun checkEmoticonAutoRenewal(
        @Body request: CheckEmoticonAutoRenewalRequest
    ): ApiResponse<CheckEmoticonAutoRenewalBody>

    /**
     * A revoke call exists here only for best-friend renewal; it uses PUT and reads the answer as
     * Any.
     */
    @PUT("/v2/arti/bestFrommFriends/revoke")
    suspend fun revokeAutoRenewal(
        @Body request: RevokeAutoRenewalRequest
    ): ApiResponse<Any>

    /**
     * These two sign-in calls return the core network Response wrapper instead of ApiResponse, so
     * their results are handled differently from every other call here.
     */
    @GET("/v2/auth/signin/firebase/secure")
    suspend fun getChatToken(): Response<FirestoreTokenDataModel>

    @GET("/v2/auth/signin/firebase/secure/reader")
    suspend fun getChatTokenReader(): Response<FirestoreTokenDataModel>

    /**
     * The v1 rooms list and detail calls use their own ChatRoomsListBody and ChatRoomDetailNewBody
     * types, separate from the v2 fan, star and manager room calls.
     */
    @GET("/v1/chat/rooms/list")
    suspend fun getChatRoomsList(): ApiResponse<ChatRoomsListBody>

    @GET("/v1/chat/rooms/{roomId}/detail")
    suspend fun getChatRoomDetailNew(
        @Path("roomId") roomId: String
    ): ApiResponse<ChatRoomDetailNewBody>

    /**
     * The space id fills the single path segment after artispace.
     */
    @GET("/v1/artispace/{spaceId}")
    suspend fun getArtispaceDetail(
        @Path("spaceId") spaceId: String
    ): ApiResponse<ArtispaceDetailBody>

    /**
     * The message id is sent as a query parameter rather than a path segment.
     */
    @GET("/v1/chat/media-proxy")
    suspend fun getMediaProxy(@Query("messageId") messageId: String): ApiResponse<MediaProxyBody>

    /**
     * Sends automatic logs to the server.
     *
     * @param body The body containing the log message.
     */
    @POST("/v2/app/logging")
    suspend fun sendAppLog(@Body body: RequestBody): ApiResponse<Any>

    /**
     * A plain GET with no parameters; the signed cookie comes back in CloudFrontSignedCookieBody.
     */
    @GET("/v1/chat/cloudfront/signed-cookie")
    suspend fun getCloudFrontSignedCookie(): ApiResponse<CloudFrontSignedCookieBody>

    /**
     * A PUT on the normal-friend path with a goodbyeReserved segment; only the JSON body says what
     * is reserved, and the answer is read as Any.
     */
    @PUT("/v2/arti/normalFrommFriends/goodbyeReserved")
    suspend fun reserveGoodbye(
        @Body request: ReserveGoodbyeRequest
    ): ApiResponse<Any>

    /**
     * A plain GET; the answer is GetSubscriptionsBody.
     */
    @GET("/v2/purchase/subscriptions")
    suspend fun getSubscriptions(): ApiResponse<GetSubscriptionsBody>

    /**
     * The v1 call and its v2 reader variant both decode into UsingTicketBody.
     */
    @GET("/v1/purchase/usingTicket")
    suspend fun getUsingTicket(): ApiResponse<UsingTicketBody>

    @GET("/v2/purchase/usingTicket/reader")
    suspend fun getUsingTicketReader(): ApiResponse<UsingTicketBody>

    /**
     * starId is a required query; the answer is ChinaPromotionTargetBody.
     */
    @GET("/v2/arti/bestFrommFriends/china-promotion-app")
    suspend fun isChinaBFFPromotionTarget(
        @Query("starId") starId: String
    ): ApiResponse<ChinaPromotionTargetBody>

    @GET("/v1/ticket/list")
    suspend fun getTicketList(): ApiResponse<TicketListBody>

    @GET("/v2/app/countries")
    suspend fun getCountries(): ApiResponse<CountriesBody>

    /**
     * Retrofit turns the Boolean into the text true or false in the query string.
     */
    @GET("/v2/app/config")
    suspend fun getConfig(@Query("isChinaOptimized") isChinaOptimized: Boolean): ApiResponse<ConfigBody>

    /**
     * Relative path, unlike most calls here; the request is sent as a POST body.
     */
    @POST("v2/user/mqttToken")
    suspend fun getPushMqttConnection(
        @Body request: PushMqttConnectionRequest
    ): ApiResponse<PushMqttConnectionDataModel>

    @GET("/v1/chat/mqtt/token")
    suspend fun getMQTTChatToken(): ApiResponse<ChatTokenBody>

    @POST("/v1/chat/mqtt/token")
    suspend fun updateMQTTChatToken(
    ): ApiResponse<ChatTokenBody>


    /**
     * The theme calls share the v2 themes path. The reader variant only adds a trailing segment,
     * and both single-theme calls decode into ArtiThemeBody.
     */
    @GET("/v2/app/themes")
    suspend fun getArtiThemes(): ApiResponse<ArtiThemesBody>

    /**
     * The Kotlin parameter is named id but fills the themeId placeholder; only the annotation
     * value must match the brace name.
     */
    @GET("/v2/app/themes/{themeId}/reader")
    suspend fun getArtiThemeReader(@Path("themeId") id: String): ApiResponse<ArtiThemeBody>

    @GET("/v2/app/themes/{themeId}")
    suspend fun getArtiTheme(@Path("themeId") id: String): ApiResponse<ArtiThemeBody>

    /**
     * The downgrade request is POSTed as a body, and the answer is DowngradePlaystoreBody.
     */
    @POST("/v2/purchase/downgrade/playstore")
    suspend fun downgradePlaystore(
        @Body request: DowngradePlaystoreRequest,
    ): ApiResponse<DowngradePlaystoreBody>

    // region Merch
    @GET("/v1/artispace/star/{starId}/effective-plan")
    suspend fun getEffectivePlanByStarId(
        @Path("starId") starId: String,
    ): ApiResponse<EffectivePlanBody>

    /**
     * Looks up the plan by pass id instead of star id. It returns the same EffectivePlanBody as
     * getEffectivePlanByStarId, so one mapping fits both.
     */
    @GET("/v1/artispace/pass/{passId}/effective-plan")
    suspend fun getEffectivePlan(
        @Path("passId") passId: String,
    ): ApiResponse<EffectivePlanBody>

    /**
     * Text to be checked goes in the request body, and the verdict comes back in
     * CheckForbiddenWordsBody.
     */
    @POST("/v1/user/fan/checkForbiddenWords")
    suspend fun checkForbiddenWords(
        @Body request: CheckForbiddenWordsRequest,
    ): ApiResponse<CheckForbiddenWordsBody>

    /**
     * Kotlin default arguments fill page 1 and limit 500 when callers omit them, so an
     * argument-free call still sends both queries.
     */
    @GET("/v1/arti")
    suspend fun getMerchArtis(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 500,
    ): ApiResponse<ArtiListBody>

    /**
     * This endpoint pages with pageSize, not limit. Omitted arguments become page 1, pageSize 50
     * and sort newest, and artistId is always required.
     */
    @GET("/v1/merch/products")
    suspend fun getMerchProducts(
        @Query("artistId") artistId: String,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 50,
        @Query("sort") sort: String = "newest",
    ): ApiResponse<MerchProductListBody>

    /**
     * The feedback request is POSTed as a body, and the answer is decoded as FeedbackBody.
     */
    @POST("/v1/feedback/submit")
    suspend fun feedback(
        @Body request: FeedbackRequest
    ): ApiResponse<FeedbackBody>

    // endregion
}
