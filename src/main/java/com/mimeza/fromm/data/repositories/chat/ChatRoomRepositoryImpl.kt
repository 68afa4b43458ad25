/*
 * Serves chat screens with chat rooms, room details, friends, chat users, themes and per-room
 * settings, drawing on an in-memory API cache, REST calls, local databases and preference stores.
 * Many methods first read the cached user level and send fans to the fan-side sources, and stars
 * and managers to the arti-side ones. Each network response passes through toResult with an error
 * converter. Each failure variant becomes a domain exception, and a success usually writes the
 * cache before it is mapped into domain models. Room-list and room-detail reads prefer the cache,
 * while exiting or editing a room patches the cache only after the server accepts the change.
 */
package com.mimeza.fromm.data.repositories.chat

import repository.ChatRoomRepository
import app.chat.message.ChatRoom
import app.chat.message.ChatRoomDetail
import app.chat.message.ChatRoomSettings
import app.chat.message.ChatUser
import app.chat.message.Host
import app.chat.message.SendChatRule
import app.chat.message.TextMessage2
import chatroom.mapper.dateFormat
import chatroom.mapper.toChatRoomDetail
import chatroom.mapper.toChatRooms
import com.mimeza.fromm.core.model.apptheme.FontSize
import app.chat.message.TextMessage2.UserType
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import app.chat.message.Host.Relationship
import com.mimeza.fromm.core.model.common.OnboardingType
import com.mimeza.fromm.core.model.exceptions.AppExceptionFactory
import com.mimeza.fromm.core.model.exceptions.AppThemeException
import com.mimeza.fromm.core.model.exceptions.ArtiException
import com.mimeza.fromm.core.model.exceptions.AuthException
import com.mimeza.fromm.core.model.exceptions.ChatException
import com.mimeza.fromm.core.model.exceptions.CommonException
import com.mimeza.fromm.data.datasource.datastore.ArtiPreferenceDataSource
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.db.source.ArtiDbDataSource
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.ActivateAutoRenewalError
import com.mimeza.fromm.data.datasource.network.body.ActivateAutoRenewalRequest
import com.mimeza.fromm.data.datasource.network.body.ChatRoomDetailError
import com.mimeza.fromm.data.datasource.network.body.ChatRoomDetailRequest
import com.mimeza.fromm.data.datasource.network.body.ChatRoomsError
import com.mimeza.fromm.data.datasource.network.body.CheckAutoRenewalError
import com.mimeza.fromm.data.datasource.network.body.CheckAutoRenewalRequest
import com.mimeza.fromm.data.datasource.network.body.ChinaPromotionTargetError
import com.mimeza.fromm.data.datasource.network.body.FriendsAndChatRoomsError
import com.mimeza.fromm.data.datasource.network.body.FriendsError
import com.mimeza.fromm.data.datasource.network.body.ManagerProfileError
import com.mimeza.fromm.data.datasource.network.body.ProfileErrorNew
import com.mimeza.fromm.data.datasource.network.body.StarError
import com.mimeza.fromm.data.datasource.network.body.StarProfileError
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.cache.UserLevel
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.toResult
import com.mimeza.fromm.data.datasource.network.utils.ReaderApiCallManager
import com.mimeza.fromm.domain.model.fan.AutoRenewalStatus
import friends.ArtiSummary
import friends.Friends
import friends.FriendsAndChatRooms
import friends.toArti
import friends.toBestFriend
import friends.toNormalFriend
import friends.toNotFriends
import friends.NotFriend
import friends.ReservedBestFriend
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import theme.ArtiThemeColors
import theme.ArtiThemeInfo

/**
 * The ApiCacheDataSource is shared mutable state for this repository: it holds the user level,
 * profiles, friends, chat-room lists and room details that the methods below both read and patch.
 */
class ChatRoomRepositoryImpl @Inject internal constructor(
    val cacheDataSource: ApiCacheDataSource,
    val appApiService: AppApiService,
    val fanDbDataSource: FanDbDataSource,
    val artiDbDataSource: ArtiDbDataSource,
    manager: ReaderApiCallManager,
    val fanPreferenceDataSource: FanSessionPreferenceDataSource,
    val artiPreferenceDataSource: ArtiPreferenceDataSource,
) : ChatRoomRepository {

    /**
     * With no cached user level the time is dropped without any error. FAN writes to the fan
     * preferences, while STAR and MANAGER share the arti preferences. Both stores take the room id
     * before the time.
     */
    override fun saveChatRoomLastReadTime(lastReadTime: Long, chatRoomId: String) {
        when (cacheDataSource.getUserLevel()) {
            null -> {}
            UserLevel.FAN ->
                fanPreferenceDataSource.saveChatRoomLastReadTime(chatRoomId, lastReadTime)

            UserLevel.STAR, UserLevel.MANAGER ->
                artiPreferenceDataSource.saveChatRoomLastReadTime(chatRoomId, lastReadTime)
        }
    }

    /**
     * Asks the server whether the star's subscription can renew automatically. A success becomes
     * AutoRenewalStatus(frommPayAvailable, autoRenewalAvailable), and every failure variant is
     * turned into an exception after any cache repair it needs.
     */
    override suspend fun checkAutoRenewal(starId: String): AutoRenewalStatus {
        val req = CheckAutoRenewalRequest(starId = starId)
        return when (
            val result = appApiService.checkAutoRenewal(req)
                .toResult(CheckAutoRenewalError.Companion::convert)
        ) {
            is ApiResult.Failure -> when (val error = result.error) {
                is CheckAutoRenewalError.AlreadyRenewed -> {
                    // The server says the subscription is already renewed, so the cached
                    // best-friend model is marked renewed before throwing. The cache then agrees
                    // with the server even though the caller gets an error.
                    cacheDataSource.activateAutoRenewalBestFriendDataModel(starId)
                    throw ArtiException.AlreadyRenewed
                }
                is CheckAutoRenewalError.StarNotFound -> throw ArtiException.ArtiNotFound
                is CheckAutoRenewalError.NotABestFriend -> {
                    // The server no longer counts this star as a best friend, so all cached friend
                    // data is cleared, because it no longer matches the server's view.
                    cacheDataSource.clearFriends()
                    throw ArtiException.NotBestFriend
                }
                is CheckAutoRenewalError.UserNotFound -> throw Exception("UserNotFound")
                is CheckAutoRenewalError.UnExceptedError -> throw AppExceptionFactory.fromMessage(
                    error.message
                )
            }

            is ApiResult.Success -> {
                // A Success is taken to always carry a body here and in the other success branches
                // below.
                val body = result.data!!
                AutoRenewalStatus(body.frommPayAvailable, body.autoRenewalAvailable)
            }
        }
    }

    /**
     * Unlike checkAutoRenewal, AlreadyRenewed is not an error here. The cache is marked renewed
     * and the call returns normally, exactly as on Success.
     */
    override suspend fun activateAutoRenewal(starId: String) {
        val req = ActivateAutoRenewalRequest(starId = starId)
        when (
            val result = appApiService.activateAutoRenewal(req)
                .toResult(ActivateAutoRenewalError.Companion::convert)
        ) {
            is ApiResult.Failure -> when (val error = result.error) {
                is ActivateAutoRenewalError.AlreadyRenewed -> {
                    cacheDataSource.activateAutoRenewalBestFriendDataModel(starId)
                }
                is ActivateAutoRenewalError.StarNotFound -> throw ArtiException.ArtiNotFound
                is ActivateAutoRenewalError.NotABestFriend -> {
                    // Same handling as in checkAutoRenewal: the stale friend cache is dropped and
                    // the caller learns the relationship has ended.
                    cacheDataSource.clearFriends()
                    throw ArtiException.NotBestFriend
                }
                is ActivateAutoRenewalError.UserNotFound -> throw Exception("UserNotFound")
                is ActivateAutoRenewalError.UnExceptedError -> throw AppExceptionFactory.fromMessage(
                    error.message
                )
            }

            is ApiResult.Success -> {
                // The renewal is recorded only in the cached best-friend model; nothing is stored
                // locally beyond the cache.
                cacheDataSource.activateAutoRenewalBestFriendDataModel(starId)
            }
        }
    }

    override suspend fun exitChatRoom(chatRoomId: String) {
        // API 호출 후, 성공 시에만 캐시를 변경
        when (
            val result = appApiService.exitChatRoom(chatRoomId)
                .toResult(FriendsError.Companion::convert)
        ) {
            is ApiResult.Failure -> when (val error = result.error) {
                is FriendsError.UnExpectedError ->
                    throw AppExceptionFactory.fromMessage(error.message)
            }

            is ApiResult.Success -> {
                // 성공 로직: 로컬 캐시에서 해당 채팅방 정보 삭제
                cacheDataSource.getChatRooms()?.let { chatRooms ->
                    val currentList = chatRooms.toMutableList()
                    // Only the first cached room with a matching id is removed. If the room is not
                    // cached, the index is -1 and the list is written back unchanged.
                    val index = currentList.indexOfFirst { it.id == chatRoomId }
                    if (index != -1) {
                        currentList.removeAt(index)
                    }
                    // This write happens only when a cached list exists. With no cached list
                    // nothing is stored, and getChatRooms will fetch from the server on its next
                    // call.
                    cacheDataSource.setChatRooms(currentList)
                }
            }
        }
    }

    /**
     * The stored string must exactly match a FontSize constant name. valueOf throws for any other
     * value, such as an empty or lower-case string, and that falls back to LARGE.
     */
    override suspend fun getFontSize(): FontSize {
        val size = try {
            FontSize.valueOf(fanPreferenceDataSource.getFontSize())
        } catch (e: Exception) {
            null
        }
        return size ?: FontSize.LARGE
    }

    /**
     * A missing user level throws UserLevelIsNull. FAN reads the fan preferences, and every other
     * level, STAR or MANAGER, reads the arti preferences.
     */
    override suspend fun getIsAllMessagesSaved(chatRoomId: String): Boolean {
        val userLevel =
            cacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull
        return when (userLevel) {
            UserLevel.FAN -> fanPreferenceDataSource.getIsAllMessagesSaved(chatRoomId)
            else -> artiPreferenceDataSource.getIsAllMessagesSaved(chatRoomId)
        }
    }

    /**
     * Routes like the getter. The elvis throw covers a missing user level, so nothing is written
     * when no level is cached.
     */
    override suspend fun setIsAllMessagesSaved(chatRoomId: String, isAllSaved: Boolean) {
        cacheDataSource.getUserLevel()?.let { userLevel ->
            when (userLevel) {
                UserLevel.FAN ->
                    fanPreferenceDataSource.setIsAllMessagesSaved(chatRoomId, isAllSaved)

                else ->
                    artiPreferenceDataSource.setIsAllMessagesSaved(chatRoomId, isAllSaved)
            }
        } ?: throw ChatException.UserLevelIsNull
    }

    /**
     * Fetches one star and picks the relationship by which body field is set. bestFriend wins over
     * normalFriend, which wins over a plain star, and a body with none of them throws
     * ArtiNotFound. Each branch refreshes its own cache entry before building the domain model.
     */
    override suspend fun getFriend(friendId: String): ArtiSummary {
        // The favourites version is read before the request so it can be compared after the
        // response. A change in between means the fan edited favourites locally while the call was
        // in flight.
        val favoritesVersion = cacheDataSource.favoritesVersion.get()
        return when (
            val result = appApiService.getStar(friendId).toResult(StarError.Companion::convert)
        ) {
            is ApiResult.Failure -> when (val error = result.error) {
                is StarError.StarNotFound -> throw ArtiException.ArtiNotFound
                is StarError.UnExceptedError -> throw AppExceptionFactory.fromMessage(error.message)
            }

            is ApiResult.Success -> {
                val body = result.data!!
                val bestFriend = body.bestFriend
                val normalFriend = body.normalFriend
                val star = body.star
                val friend = if (bestFriend != null) {
                    cacheDataSource.updateBestFriendDataModel(bestFriend)
                    // hostChatRoomIdOf looks the room up in the cached room list, so a room not
                    // cached yet gives an empty host room id.
                    bestFriend.toBestFriend(hostChatRoomIdOf(bestFriend.chatRoomId), body.sharedUrl)
                } else if (normalFriend != null) {
                    cacheDataSource.updateNormalFriendDataModel(normalFriend)
                    normalFriend.toNormalFriend(hostChatRoomIdOf(normalFriend.chatRoomId), body.sharedUrl)
                } else if (star != null) {
                    val favoriteAddedAt = body.favoriteAddedAt
                    // A missing isFavorite counts as false. In that case the star is removed from
                    // the cached favourites below, unless the favourites version moved during the
                    // call.
                    val isFavorite = body.isFavorite ?: false
                    val sharedUrl = body.sharedUrl
                    cacheDataSource.updateStarDataModel(star)
                    // Favourites the fan changed while the answer was on its way stay as cached.
                    if (favoritesVersion != cacheDataSource.favoritesVersion.get()) {
                    } else if (isFavorite) {
                        // Adds or updates the cached favourite with the server's added time and
                        // shared url.
                        cacheDataSource.upsertFavoriteArti(
                            star = star,
                            favoriteAddedAt = favoriteAddedAt,
                            sharedUrl = sharedUrl,
                        )
                    } else {
                        // The server reports the star as not a favourite, so any cached favourite
                        // entry for it is dropped.
                        cacheDataSource.removeFavoriteArti(star.id)
                    }
                    NotFriend(
                        arti = star.toArti(isFavorite),
                        isFavorite = isFavorite,
                        favoriteAddedAt = favoriteAddedAt,
                        sharedUrl = sharedUrl,
                    )
                } else {
                    throw ArtiException.ArtiNotFound
                }
                // The promotion is attached to whichever friend type was built. A missing
                // promotion url gives Promotion("").
                friend.apply { promotion = friends.Promotion(body.promotionUrl.orEmpty()) }
            }
        }
    }

    /**
     * Onboarding flags are keyed by the enum constant's name. For arti levels, a null stored value
     * means no flag exists under that name yet, so the legacy flags are migrated. Fans have no
     * such fallback.
     */
    override suspend fun getIsOnboardingShown(onboardingType: OnboardingType): Boolean {
        val userLevel = cacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull
        val name = onboardingType.name
        return when (userLevel) {
            UserLevel.FAN -> fanPreferenceDataSource.getIsOnboardingShown(name)
            else ->
                artiPreferenceDataSource.getIsOnboardingShown(name)
                    ?: migrateLegacyOnboardingShown(onboardingType)
        }
    }

    /**
     * Picks the legacy flag by declaration position: ordinal 0 reads the livechat flag, 1 reads
     * the reply flag, and 3 is false. Ordinal 2 or anything above 3 throws
     * UnsupportedOnboardingType, so reordering OnboardingType changes which legacy flag each type
     * reads.
     */
    suspend fun migrateLegacyOnboardingShown(onboardingType: OnboardingType): Boolean {
        // OnboardingType 선언 순서 기준으로 레거시 값을 조회
        val onboardingShown = when (onboardingType.ordinal) {
            0 -> artiPreferenceDataSource.getOnboardingInLivechatShown()
            1 -> artiPreferenceDataSource.getOnboardingInReplyShown()
            3 -> false
            else -> throw ChatException.UnsupportedOnboardingType
        }
        // The migrated value is written under the type's name, so the name-keyed store now holds
        // it for later reads.
        setIsOnboardingShown(onboardingType, onboardingShown)
        return onboardingShown
    }

    /**
     * Keys come from the enum constant name, so renaming a constant leaves its earlier stored flag
     * unread.
     */
    override suspend fun setIsOnboardingShown(onboardingType: OnboardingType, isShown: Boolean) {
        val userLevel = cacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull
        val name = onboardingType.name
        when (userLevel) {
            UserLevel.FAN ->
                fanPreferenceDataSource.setIsOnboardingShown(name, isShown)

            else ->
                artiPreferenceDataSource.setIsOnboardingShown(name, isShown)
        }
    }

    /**
     * A cached list is returned whatever the level, FAN included. Only on a cache miss does
     * currentLevel matter: FAN throws UserLevelNotMatched, while ARTI and MANAGER fetch their own
     * room lists.
     */
    override suspend fun getChatRooms(currentLevel: ChatUserLevel): List<ChatRoom> {
        val cached = cacheDataSource.getChatRooms()
        if (cached != null) {
            return cached.toChatRooms()
        } else {
            val response = when (currentLevel) {
                ChatUserLevel.FAN -> throw ChatException.UserLevelNotMatched
                ChatUserLevel.ARTI -> appApiService.getStarChatRooms()
                ChatUserLevel.MANAGER -> appApiService.getManagerChatRooms()
            }
            return when (val result = response.toResult(ChatRoomsError.Companion::convert)) {
                is ApiResult.Failure -> when (val error = result.error) {
                    is ChatRoomsError.UnExceptedError -> throw AppExceptionFactory.fromMessage(
                        error.message
                    )
                }

                is ApiResult.Success -> {
                    val chatRoomsFromServer = result.data!!.chatRooms
                    // The raw server models are cached. hostChatRoomIdOf, exitChatRoom,
                    // updateChatRoomDetail and getChatRoomId read this list later.
                    cacheDataSource.setChatRooms(chatRoomsFromServer)
                    chatRoomsFromServer.toChatRooms()
                }
            }
        }
    }

    /**
     * The fan-side room list always goes to the network and never writes the cache. Each item
     * becomes a ChatRoom whose host uses the item's userId with type "star", picUrl for all three
     * picture slots, artistName for all three name slots, and always NORMAL_FRIEND.
     */
    override suspend fun getChatRoomsFromList(): List<ChatRoom> {
        return when (
            val result = appApiService.getChatRoomsList()
                .toResult(FriendsAndChatRoomsError.Companion::convert)
        ) {
            is ApiResult.Failure -> when (val error = result.error) {
                is FriendsAndChatRoomsError.UnExceptedError -> throw AppExceptionFactory.fromMessage(
                    error.message
                )
            }

            is ApiResult.Success -> result.data!!.list.map { item ->
                val host = Host(
                    item.userId,
                    "star",
                    item.picUrl,
                    item.picUrl,
                    item.picUrl,
                    item.artistName,
                    item.artistName,
                    item.artistName,
                    Relationship.NORMAL_FRIEND,
                )
                val createdAt = item.createdAt
                // A blank or unparsable created time gives a null date in the settings rather than
                // failing the whole list.
                val createdDate = if (createdAt != null && createdAt.isNotBlank()) {
                    try {
                        dateFormat.parse(createdAt)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                // The room name falls back to the artist name, and a missing push flag counts as
                // enabled.
                val settings = ChatRoomSettings(
                    item.name ?: item.artistName,
                    item.nick,
                    item.pushEnabled ?: true,
                    createdDate,
                )
                // A last message is built only when the item has one. Its id is empty, its sender
                // is the room's host userId, and it is typed as a STAR message.
                val lastMessage = item.lastMessage?.let { message ->
                    val messageCreatedAt = message.createdAt
                    // Same parsing rule as the room date, but a null result later falls back to
                    // Date(), which is the moment of mapping.
                    val messageDate = if (messageCreatedAt != null && messageCreatedAt.isNotBlank()) {
                        try {
                            dateFormat.parse(messageCreatedAt)
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    TextMessage2(
                        "",
                        item.userId,
                        messageDate ?: Date(),
                        false,
                        null,
                        message.content,
                        false,
                        null,
                        UserType.STAR,
                        false,
                        null,
                    )
                }
                // The item id fills both of the first two ChatRoom fields.
                ChatRoom(item.id, item.id, host, settings, item.unreadCount, lastMessage, item.status)
            }
        }
    }

    /**
     * The room list is loaded first, and its failures throw before any friend request is made.
     * Friend failures never throw, because fetchFriends absorbs them into empty lists.
     */
    override suspend fun getFriendsAndChatRooms(): FriendsAndChatRooms {
        val chatRooms = getChatRoomsFromList()
        val friends = fetchFriends()
        return FriendsAndChatRooms(friends, chatRooms)
    }

    /**
     * Every failure, whether an API Failure or any exception thrown along the way, returns the
     * same empty Friends with a null lastUpdatedAt. The cache is written only on success.
     */
    override suspend fun fetchFriends(): Friends {
        return try {
            when (
                val result = appApiService.getFriends().toResult(FriendsError.Companion::convert)
            ) {
                // API 실패 시 빈 목록을 반환
                is ApiResult.Failure -> Friends(
                    bestFriends = emptyList(),
                    normalFriends = emptyList(),
                    reservedBestFriends = emptyList(),
                    favoriteStars = emptyList(),
                    lastUpdatedAt = null
                )

                is ApiResult.Success -> {
                    // The raw lists are cached before mapping, so the cache holds server models
                    // rather than domain objects.
                    val body = result.data!!
                    // 1. 상태를 캐시에 저장
                    cacheDataSource.setFriendsDataModels(
                        normalFriends = body.normalFriends,
                        bestFriends = body.bestFriends,
                        reservedBestFriends = body.reservedBestFriends,
                        favoriteStars = body.favoriteStars,
                    )

                    // 2. 최신 상태를 반환
                    Friends(
                        bestFriends = body.bestFriends.map {
                            // List-mapped friends get a null shared url, unlike getFriend, which
                            // passes the body's sharedUrl.
                            it.toBestFriend(hostChatRoomIdOf(it.chatRoomId), null)
                        },
                        normalFriends = body.normalFriends.map {
                            it.toNormalFriend(hostChatRoomIdOf(it.chatRoomId), null)
                        },
                        reservedBestFriends = body.reservedBestFriends.map {
                            // dDay is narrowed with toInt.
                            ReservedBestFriend(
                                arti = it.star.toArti(null),
                                dDay = it.dDay.toInt(),
                                sharedUrl = null
                            )
                        },
                        favoriteStars = body.favoriteStars.toNotFriends(),
                        lastUpdatedAt = body.lastUpdatedAt,
                    )
                }
            }
        } catch (e: Exception) {
            // 3. 예상치 못한 에러 발생 시 빈 목록을 반환
            Friends(
                bestFriends = emptyList(),
                normalFriends = emptyList(),
                reservedBestFriends = emptyList(),
                favoriteStars = emptyList(),
                lastUpdatedAt = null
            )
        }
    }

    /**
     * Prefers the cached profile for the current level and on a miss fetches and caches it. A null
     * level is handled as a fan. STAR maps to ChatUserLevel.ARTI.
     */
    override suspend fun getChatUser(): ChatUser {
        val cacheLevel = cacheDataSource.getUserLevel()
        // "1" is used as the database id wherever none is available. Stars and managers always get
        // it, and fans get it when their profile has no databaseId.
        val defaultNewPage = "1"
        return when (cacheLevel) {
            UserLevel.FAN, null -> {
                val cachedFanProfile = cacheDataSource.getFanProfileDataModelNew()
                if (cachedFanProfile != null) {
                    return ChatUser(
                        id = cachedFanProfile.userId,
                        databaseId = cachedFanProfile.databaseId ?: defaultNewPage,
                        level = ChatUserLevel.FAN
                    )
                } else {
                    return when (
                        val result = appApiService.getProfileNew()
                            .toResult(ProfileErrorNew.Companion::convert)
                    ) {
                        is ApiResult.Failure -> when (val error = result.error) {
                            is ProfileErrorNew.ForbiddenContent ->
                                throw CommonException.ForbiddenContent(mapOf(error.target to error.words))
                            is ProfileErrorNew.UserNotFound ->
                                throw AuthException.UserNotFound
                            is ProfileErrorNew.UnExceptedError ->
                                throw AppExceptionFactory.fromMessage(error.message)
                        }

                        is ApiResult.Success -> {
                            val body = result.data!!
                            // The fetched profile is cached, so the next call takes the cached
                            // branch without a request.
                            cacheDataSource.setFanProfileDataModelNew(body)
                            ChatUser(
                                id = body.userId,
                                databaseId = body.databaseId ?: defaultNewPage,
                                level = ChatUserLevel.FAN
                            )
                        }
                    }
                }
            }
            UserLevel.STAR -> {
                val cachedStarProfile = cacheDataSource.getStarProfileDataModel()
                if (cachedStarProfile != null) {
                    return ChatUser(
                        id = cachedStarProfile.id,
                        databaseId = defaultNewPage,
                        level = ChatUserLevel.ARTI
                    )
                } else {
                    return when (
                        val result = appApiService.getStarProfile()
                            .toResult(StarProfileError.Companion::convert)
                    ) {
                        is ApiResult.Failure -> when (val error = result.error) {
                            is StarProfileError.UserNotFound -> throw AuthException.UserNotFound
                            is StarProfileError.UnExceptedError -> throw AppExceptionFactory.fromMessage(
                                error.message
                            )
                        }

                        is ApiResult.Success -> {
                            val profile = result.data!!.profile
                            // The star profile is cached the same way, and later calls skip the
                            // request.
                            cacheDataSource.setStarProfileDataModel(profile)
                            ChatUser(
                                id = profile.id,
                                databaseId = defaultNewPage,
                                level = ChatUserLevel.ARTI
                            )
                        }
                    }
                }
            }
            UserLevel.MANAGER -> {
                val cachedManagerProfile = cacheDataSource.getManagerProfileDataModel()
                if (cachedManagerProfile != null) {
                    return ChatUser(
                        id = cachedManagerProfile.id,
                        databaseId = defaultNewPage,
                        level = ChatUserLevel.MANAGER
                    )
                } else {
                    return when (
                        val result = appApiService.getManagerProfile()
                            .toResult(ManagerProfileError.Companion::convert)
                    ) {
                        is ApiResult.Failure -> when (val error = result.error) {
                            is ManagerProfileError.UserNotFound -> throw AuthException.UserNotFound
                            is ManagerProfileError.UnExceptedError -> throw AppExceptionFactory
                                .fromMessage(error.message)
                        }

                        is ApiResult.Success -> {
                            val profile = result.data!!.profile
                            // The manager profile is cached the same way.
                            cacheDataSource.setManagerProfileDataModel(profile)

                            ChatUser(
                                id = profile.id,
                                databaseId = defaultNewPage,
                                level = ChatUserLevel.MANAGER
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Throws HasNoAppliedArtiTheme both when no theme id is stored and when the stored id has no
     * theme row. Every colour map becomes a (dark, light) pair through colorPair. The pairs are
     * passed by position, so their order must follow ArtiThemeColors' constructor.
     */
    override suspend fun getChatTheme(): ArtiThemeColors {
        val appliedThemeId = fanPreferenceDataSource.getAppliedArtiThemeId()
        if (appliedThemeId.isEmpty()) {
            throw AppThemeException.HasNoAppliedArtiTheme
        }
        val entity = fanDbDataSource.getArtiTheme(appliedThemeId)
            ?: throw AppThemeException.HasNoAppliedArtiTheme
        return ArtiThemeColors(
            colorPair(entity.messageBackgroundColors),
            colorPair(entity.messageTextColors),
            colorPair(entity.timeText),
            colorPair(entity.dividerText),
            colorPair(entity.starNickText),
            colorPair(entity.dividerBackground),
            colorPair(entity.chatRoomBackground),
            colorPair(entity.receivedMessageText),
            colorPair(entity.receivedMessageBackground),
            colorPair(entity.mentionedMessageText),
            colorPair(entity.mentionedMessageBackground),
            colorPair(entity.mentionMessageMoreText),
            colorPair(entity.translateIcon),
            colorPair(entity.translateBackground),
            colorPair(entity.translateToolText),
            colorPair(entity.artiMentionMessageToMeTitle),
        )
    }

    /**
     * Once the clock reaches EVENT_END_TIMESTAMP this returns false without any request. Before
     * that the server decides, and any failure throws.
     */
    override suspend fun isChinaPromotionTarget(userNumber: String): Boolean {
        return when {
            // [중국전략] 1. 중국 이벤트 기간 종료 시 기능 비활성화.
            System.currentTimeMillis() >= EVENT_END_TIMESTAMP -> false

            // [중국전략] 중국 프로모션 API 로직.
            else -> {
                when (
                    val result = appApiService.isChinaBFFPromotionTarget(userNumber)
                        .toResult(ChinaPromotionTargetError.Companion::convert)
                ) {
                    is ApiResult.Failure -> when (val error = result.error) {
                        is ChinaPromotionTargetError.UnExceptedError ->
                            throw AppExceptionFactory.fromMessage(error.message)
                    }

                    is ApiResult.Success -> result.data!!.isPromotionUser
                }
            }
        }
    }

    /**
     * Uses the same theme lookup and the same error cases as getChatTheme, but builds the theme's
     * metadata instead of its colours.
     */
    override suspend fun getAppliedArtiThemeMeta(): ArtiThemeInfo {
        val appliedThemeId = fanPreferenceDataSource.getAppliedArtiThemeId()
        if (appliedThemeId.isEmpty()) {
            throw AppThemeException.HasNoAppliedArtiTheme
        }
        val entity = fanDbDataSource.getArtiTheme(appliedThemeId)
            ?: throw AppThemeException.HasNoAppliedArtiTheme

        // 현재 언어의 이름, 없으면 영어 이름
        val nameOverseas = entity.nameOverseas
        // The name for the device language is used, falling back to English and then to "". For
        // example, a "ko" locale with only {"en": "Night"} gives "Night", and a map present under
        // the language key with a null value also falls back to English.
        val localizedName = if (nameOverseas != null) {
            val language = Locale.getDefault().language
            nameOverseas.getOrDefault(language, nameOverseas["en"] ?: "")
                ?: nameOverseas["en"] ?: ""
        } else {
            ""
        }
        // Arguments are positional. Missing flags become false, missing strings become "", and the
        // seventh argument is always true.
        return ArtiThemeInfo(
            entity.id,
            entity.adminName,
            localizedName,
            entity.groupOnly ?: false,
            entity.bestFriendOnly ?: false,
            entity.minVersion ?: "",
            true,
            entity.iconId,
            entity.storeUrl ?: "",
            entity.groupIds,
        )
    }

    /**
     * The cached detail is converted first and returned only when useCache is true. Otherwise the
     * server is asked. Fans use the new detail endpoint, mapped by hand and not cached, while
     * stars and managers have their detail mapped through toChatRoomDetail and cached.
     */
    override suspend fun getChatRoomDetail(
        chatRoomId: String,
        useCache: Boolean
    ): ChatRoomDetail {
        val cachedChatRoom = cacheDataSource.getChatRoomDetail(chatRoomId)
            ?.let { it.toChatRoomDetail() }
        if (cachedChatRoom != null && useCache) {
            return cachedChatRoom
        }

        // The level is read only after the cache check, so a cache hit needs no cached level.
        val userLevel = cacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull
        val chatRoomDetail = if (userLevel == UserLevel.FAN) {
            when (
                val result = appApiService.getChatRoomDetailNew(chatRoomId)
                    .toResult(ChatRoomDetailError.Companion::convert)
            ) {
                is ApiResult.Failure -> when (val error = result.error) {
                    is ChatRoomDetailError.ChatRoomNotFound -> throw ChatException.ChatRoomNotFound
                    is ChatRoomDetailError.ForbiddenContent ->
                        throw CommonException.ForbiddenContent(mapOf(error.target to error.words))
                    is ChatRoomDetailError.UnExpectedError ->
                        throw AppExceptionFactory.fromMessage(error.message)
                }

                is ApiResult.Success -> {
                    val body = result.data!!
                    // The host is built with the same fixed shape as in getChatRoomsFromList.
                    val host = Host(
                        body.id,
                        "star",
                        body.picUrl,
                        body.picUrl,
                        body.picUrl,
                        body.artistName,
                        body.artistName,
                        body.artistName,
                        Relationship.NORMAL_FRIEND,
                    )
                    // The created date is always null in this fan-side detail.
                    val settings = ChatRoomSettings(
                        body.name ?: body.artistName,
                        body.nick,
                        body.pushEnabled ?: true,
                        null,
                    )
                    val rules = body.chatRoomRules
                    // 규칙이 없으면 기본 전송 규칙 사용
                    val sendChatRule = if (rules != null) {
                        // Server numbers are narrowed to Int. Optional counts stay null, a missing
                        // forbidden-word list becomes empty, and a missing input-box flag means
                        // shown.
                        SendChatRule(
                            rules.today,
                            rules.chatCountInterval?.toInt(),
                            rules.chatMaxLength.toInt(),
                            rules.maxSendChatCount?.toInt(),
                            rules.forbiddenWords ?: emptyList(),
                            rules.showChatInputBox ?: true,
                        )
                    } else {
                        // By position these fill the same slots as the branch above: no today
                        // value, interval 86400, max length 500, max send count 5, no forbidden
                        // words, and the input box shown.
                        SendChatRule(null, 86400, 500, 5, emptyList(), true)
                    }
                    // body.id fills both id fields, and the flags and optional slots get fixed
                    // false or null values.
                    ChatRoomDetail(
                        body.id,
                        body.id,
                        host,
                        settings,
                        sendChatRule,
                        false,
                        false,
                        null,
                        // The notice type "subscription" or "promotion" picks the notice, any other gives none.
                        when (body.notice?.type) {
                            "subscription" -> ChatRoomDetail.Notice.SUBSCRIPTION
                            "promotion" -> ChatRoomDetail.Notice.PROMOTION
                            else -> null
                        },
                        false,
                    )
                }
            }
        } else {
            when (userLevel) {
                UserLevel.STAR -> when (
                    val result = appApiService.getStarChatRoomDetail(chatRoomId)
                        .toResult(ChatRoomDetailError.Companion::convert)
                ) {
                    is ApiResult.Failure -> when (val error = result.error) {
                        is ChatRoomDetailError.ChatRoomNotFound ->
                            throw ChatException.ChatRoomNotFound
                        is ChatRoomDetailError.ForbiddenContent ->
                            throw CommonException.ForbiddenContent(
                                mapOf(error.target to error.words)
                            )
                        is ChatRoomDetailError.UnExpectedError ->
                            throw AppExceptionFactory.fromMessage(error.message)
                    }

                    is ApiResult.Success -> {
                        val chatRoom = result.data!!.chatRoom!!
                        val detail = chatRoom.toChatRoomDetail()
                        // The raw model is cached under the requested id, so a later call with
                        // useCache returns it without a request.
                        cacheDataSource.setChatRoomDetail(chatRoomId, chatRoom)
                        val roomId = detail.hostChatRoomId
                        val nick = detail.settings.nick
                        if (cacheDataSource.getUserLevel() == UserLevel.FAN) {
                            fanPreferenceDataSource.saveChatRoomNick(roomId, nick ?: "")
                        }
                        detail
                    }
                }

                UserLevel.MANAGER -> when (
                    val result = appApiService.getManagerChatRoomDetail(chatRoomId)
                        .toResult(ChatRoomDetailError.Companion::convert)
                ) {
                    is ApiResult.Failure -> when (val error = result.error) {
                        is ChatRoomDetailError.ChatRoomNotFound ->
                            throw ChatException.ChatRoomNotFound
                        is ChatRoomDetailError.ForbiddenContent ->
                            throw CommonException.ForbiddenContent(
                                mapOf(error.target to error.words)
                            )
                        is ChatRoomDetailError.UnExpectedError ->
                            throw AppExceptionFactory.fromMessage(error.message)
                    }

                    is ApiResult.Success -> {
                        val chatRoom = result.data!!.chatRoom!!
                        val detail = chatRoom.toChatRoomDetail()
                        // The manager detail is cached under the requested id just like the star
                        // detail.
                        cacheDataSource.setChatRoomDetail(chatRoomId, chatRoom)
                        val roomId = detail.hostChatRoomId
                        val nick = detail.settings.nick
                        if (cacheDataSource.getUserLevel() == UserLevel.FAN) {
                            fanPreferenceDataSource.saveChatRoomNick(roomId, nick ?: "")
                        }
                        detail
                    }
                }

                else -> throw ChatException.UserLevelIsNull
            }
        }
        return chatRoomDetail
    }

    /**
     * Only fans have stored backgrounds. Arti levels throw UserLevelNotMatched, and a fan room
     * with no local entity gives null.
     */
    override suspend fun getChatRoomBackgroundImage(roomId: String): String? {
        return when (cacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull) {
            UserLevel.FAN -> fanDbDataSource.getChatRoomEntity(roomId)?.backgroundImagePath
            else -> throw ChatException.UserLevelNotMatched
        }
    }

    /**
     * The same level rule as the getter: only fans may write, and the uri may be null.
     */
    override suspend fun updateChatRoomBackgroundImage(roomId: String, uriString: String?) {
        when (cacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull) {
            UserLevel.FAN ->
                fanDbDataSource.updateChatRoomBackgroundImage(roomId, uriString)

            else -> throw ChatException.UserLevelNotMatched
        }
    }

    /**
     * Sends the request to the endpoint for the current level, and all three responses share one
     * result handling. A null argument keeps the cached value when the caches are patched. A room
     * absent from the detail cache or the list cache is simply not patched there.
     */
    override suspend fun updateChatRoomDetail(
        chatRoomId: String,
        name: String?,
        nick: String?,
        pushEnabled: Boolean?
    ) {
        val req = ChatRoomDetailRequest(name, nick, pushEnabled)

        val userLevel = cacheDataSource.getUserLevel()
            ?: throw ChatException.UserLevelIsNull

        // API 호출 로직 결정
        val response = when (userLevel) {
            UserLevel.FAN -> appApiService.updateFanChatRoomDetail(chatRoomId, req)
            UserLevel.STAR -> appApiService.updateStarChatRoomDetail(chatRoomId, req)
            UserLevel.MANAGER -> appApiService.updateManagerChatRoomDetail(chatRoomId, req)
        }

        // 세 가지 응답이 공유하는 결과 처리
        when (val result = response.toResult(ChatRoomDetailError.Companion::convert)) {
            is ApiResult.Failure -> when (val error = result.error) {
                is ChatRoomDetailError.ChatRoomNotFound -> throw ChatException.ChatRoomNotFound
                is ChatRoomDetailError.ForbiddenContent ->
                    throw CommonException.ForbiddenContent(mapOf(error.target to error.words))
                is ChatRoomDetailError.UnExpectedError ->
                    throw AppExceptionFactory.fromMessage(error.message)
            }

            is ApiResult.Success -> {
                // 공유되는 성공 로직 (캐시 업데이트)
                // 1. 채팅방 상세 정보 캐시 업데이트
                cacheDataSource.getChatRoomDetail(chatRoomId)?.let {
                    // The cached detail is rewritten with only the non-null new values, so a
                    // partial update leaves the other fields as they were.
                    cacheDataSource.setChatRoomDetail(
                        chatRoomId = chatRoomId,
                        model = it.copy(
                            chatRoomName = name ?: it.chatRoomName,
                            nick = nick ?: it.nick,
                            pushEnabled = pushEnabled ?: it.pushEnabled,
                        )
                    )
                    val roomId = it.hostChatRoomId
                    // The nick saved for fans is the new one if given, otherwise the cached one,
                    // and "" if both are missing.
                    val chatRoomNick = nick ?: it.nick
                    if (cacheDataSource.getUserLevel() == UserLevel.FAN) {
                        fanPreferenceDataSource.saveChatRoomNick(roomId, chatRoomNick ?: "")
                    }
                }

                // 2. 채팅방 리스트 캐시 업데이트
                cacheDataSource.getChatRooms()?.let { models ->
                    cacheDataSource.setChatRooms(
                        models.map { model ->
                            if (model.id == chatRoomId) {
                                // The same non-null merge is applied to the matching entry in the
                                // cached room list, and other rooms are passed through unchanged.
                                model.copy(
                                    chatRoomName = name ?: model.chatRoomName,
                                    nick = nick ?: model.nick,
                                    pushEnabled = pushEnabled ?: model.pushEnabled,
                                )
                            } else {
                                model
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Returns (enabled, languageCode). A missing room entity gives (false, ""), so the nullable
     * Boolean is never null here.
     */
    override suspend fun getChatRoomTranslationSettings(chatRoomId: String): Pair<Boolean?, String> {
        val userLevel = cacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull

        return if (userLevel == UserLevel.FAN) {
            // 팬: FanChatRoomEntity에서 번역 설정 조회
            val fanRoom = fanDbDataSource.getChatRoomEntity(chatRoomId)
            (fanRoom?.isTranslationEnabled ?: false) to (fanRoom?.translationLanguageCode ?: "")
        } else {
            // 아티: ArtiChatRoomEntity에서 번역 설정 조회
            val artiRoom = artiDbDataSource.getChatRoomEntity(chatRoomId)
            (artiRoom?.isTranslationEnabled ?: false) to (artiRoom?.translationLanguageCode ?: "")
        }
    }

    override suspend fun updateChatRoomTranslationSettings(chatRoomId: String, enabled: Boolean, languageCode: String) {
        when (cacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull) {
            // Both database sources take the language code before the enabled flag, which is the
            // reverse of this method's parameter order.
            UserLevel.FAN -> fanDbDataSource.updateChatRoomTranslationSettings(chatRoomId, languageCode, enabled)
            else -> artiDbDataSource.updateChatRoomTranslationSettings(chatRoomId, languageCode, enabled)
        }
    }

    /**
     * A missing level throws. Fans write to the fan preferences, and all other levels write to the
     * arti preferences.
     */
    override suspend fun saveUnreadMessageCount(chatRoomId: String, count: Int) {
        when (cacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull) {
            UserLevel.FAN -> fanPreferenceDataSource.saveUnreadChatCount(chatRoomId, count)
            else -> artiPreferenceDataSource.saveUnreadChatCount(chatRoomId, count)
        }
    }

    /**
     * Only fans keep a mention filter. A missing fan entity gives false, and every arti level gets
     * false.
     */
    override suspend fun getChatRoomShowOnlyMyMention(chatRoomId: String): Boolean {
        val userLevel = cacheDataSource.getUserLevel() ?: throw ChatException.UserLevelIsNull

        return if (userLevel == UserLevel.FAN) {
            // 팬: FanChatRoomEntity에서 멘션 필터 설정 조회
            val fanRoom = fanDbDataSource.getChatRoomEntity(chatRoomId)
            fanRoom?.showOnlyMyMention ?: false
        } else {
            // 아티: 항상 false 반환
            return false
        }
    }

    /**
     * Looks in the cached room list first. On a miss it asks the server for the current level, and
     * none of these lookups writes the cache.
     */
    override suspend fun getChatRoomId(hostId: String): String? {
        val cached = cacheDataSource.getChatRooms()

        val existing = cached?.firstOrNull { it.hostChatRoomId == hostId }
        if (existing != null) return existing.id

        // With no cached level this returns null without any request.
        val response = when (cacheDataSource.getUserLevel() ?: return null) {
            UserLevel.FAN -> {
                // The fan path goes through getChatRoomsFromList, so its failures throw instead of
                // giving null.
                val rooms = getChatRoomsFromList()
                return rooms.firstOrNull { it.hostChatRoomId == hostId }?.id
            }

            UserLevel.STAR -> appApiService.getStarChatRooms()
            UserLevel.MANAGER -> appApiService.getManagerChatRooms()
        }

        // 실패 시에는 null 반환
        val result = response.toResult(ChatRoomsError.Companion::convert)
        // For stars and managers, a failed response or a missing body gives null.
        val chatRooms = if (result is ApiResult.Success) result.data?.chatRooms else null
        return chatRooms?.firstOrNull { it.hostChatRoomId == hostId }?.id
    }

    /**
     * A null level reads the fan database like FAN does. The stored value is taken as epoch
     * milliseconds, and a missing entity or value gives null.
     */
    override suspend fun getLastJoinedAt(chatRoomId: String): Date? {
        val lastJoinedAt = when (cacheDataSource.getUserLevel()) {
            UserLevel.FAN, null ->
                fanDbDataSource.getChatRoomEntity(chatRoomId)?.lastJoinedAt

            else -> artiDbDataSource.getChatRoomEntity(chatRoomId)?.lastJoinedAt
        }
        return lastJoinedAt?.let { Date(it) }
    }

    /** Only fans see the room notice; the expiry is kept per arti in epoch milliseconds. */
    override suspend fun setChatRoomNoticeExpiryTime(artiId: String, time: Long) {
        fanPreferenceDataSource.setChatRoomNoticeExpiryTime(artiId, time)
    }

    /** A theme colour map as its (dark, light) pair; a missing map gives (null, null). */
    private fun colorPair(colors: Map<String, String>?): Pair<String?, String?> =
        colors?.get("dark") to colors?.get("light")

    /** The host room id of a cached room; a room not cached yet gives "". */
    private fun hostChatRoomIdOf(chatRoomId: String): String =
        cacheDataSource.getChatRooms()?.firstOrNull { it.id == chatRoomId }?.hostChatRoomId.orEmpty()

    /**
     * EVENT_END_TIMESTAMP is compared with System.currentTimeMillis(), so it is an
     * epoch-millisecond instant.
     */
    private companion object {
        private const val EVENT_END_TIMESTAMP = 1762268400000L
    }
}
