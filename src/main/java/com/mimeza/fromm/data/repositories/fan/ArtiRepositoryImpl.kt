/*
 * Serves the fan's friend, star and favourite data from ApiCacheDataSource when it can, and
 * otherwise from AppApiService, writing what the server returns back into the cache. Reads check
 * the cache first and only go to the network on a miss. Writes go to the server first, then either
 * patch single cache entries or call clearFriends so the next read refetches. The shared counter
 * favoritesVersion is incremented by the three favourite-changing calls on success. The two
 * network reads capture it before their request and leave cached favourites alone if it moved
 * meanwhile. Server error variants are translated into ArtiException, CommonException or plain
 * Exception.
 */
package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.core.model.common.ForbiddenTarget
import com.mimeza.fromm.core.model.exceptions.AppExceptionFactory
import com.mimeza.fromm.core.model.exceptions.ArtiException
import com.mimeza.fromm.core.model.exceptions.CommonException
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.ActivateAutoRenewalError
import com.mimeza.fromm.data.datasource.network.body.ActivateAutoRenewalRequest
import com.mimeza.fromm.data.datasource.network.body.AddFavoriteStarError
import com.mimeza.fromm.data.datasource.network.body.AddFavoriteStarRequest
import com.mimeza.fromm.data.datasource.network.body.AddNormalFriendError
import com.mimeza.fromm.data.datasource.network.body.AddNormalFriendRequest
import com.mimeza.fromm.data.datasource.network.body.CheckAutoRenewalError
import com.mimeza.fromm.data.datasource.network.body.CheckAutoRenewalRequest
import com.mimeza.fromm.data.datasource.network.body.DelBestFriendError
import com.mimeza.fromm.data.datasource.network.body.DelFavoriteStarError
import com.mimeza.fromm.data.datasource.network.body.DelNormalFriendError
import com.mimeza.fromm.data.datasource.network.body.FavoriteStarsError
import com.mimeza.fromm.data.datasource.network.body.FavoriteStarsRequest
import com.mimeza.fromm.data.datasource.network.body.FriendsError
import com.mimeza.fromm.data.datasource.network.body.ReserveGoodbyeError
import com.mimeza.fromm.data.datasource.network.body.ReserveGoodbyeRequest
import com.mimeza.fromm.data.datasource.network.body.StarError
import com.mimeza.fromm.data.datasource.network.body.StarsError
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.model.FavoriteStarDataModel
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.toResult
import friendmapper.toBestFriendDetail
import friendmapper.toBestFriendItem
import friendmapper.toNormalFriendDetail
import friendmapper.toNormalFriendItem
import friendmapper.toReservedBestFriendItem
import friends.ArtiSummary
import com.mimeza.fromm.domain.model.fan.AutoRenewalStatus
import friends.Friends
import friends.NormalFriend
import friends.NotFriend
import friends.toNotFriends
import friends.Arti
import repository.ArtiRepository
import starmapper.toStarModel
import starmapper.toStarModels

/**
 * preferenceDataSource is only used by getFriends, to remember the server's last-updated time. The
 * cache and API service are shared by every method, and the cache is the only state the methods
 * exchange.
 */
class ArtiRepositoryImpl(
    val preferenceDataSource: FanSessionPreferenceDataSource,
    private val cacheDataSource: ApiCacheDataSource,
    private val frommApiService: AppApiService,
) : ArtiRepository {
    /**
     * A cache hit needs all four lists at once: if any one is null, such as after clearFriends,
     * the whole result comes from the server.
     */
    override suspend fun getFriends(): Friends {
        val normalFriendsDataModels = cacheDataSource.getNormalFriendsDataModels()
        val bestFriendsDataModels = cacheDataSource.getBestFriendsDataModels()
        val reservedBestFriendsDataModels = cacheDataSource.getReservedBestFriendsDataModels()
        val favoriteStarsDataModels = cacheDataSource.getFavoriteStarsDataModels()
        // The cache is used only when every friend list is present
        if (normalFriendsDataModels != null
            && bestFriendsDataModels != null
            && reservedBestFriendsDataModels != null
            && favoriteStarsDataModels != null
        ) {
            // A cached answer carries no timestamp, so lastUpdatedAt is null on this path and set
            // only when the server answered.
            return Friends(
                normalFriends = normalFriendsDataModels.map { it.toNormalFriendItem() },
                bestFriends = bestFriendsDataModels.map { it.toBestFriendItem() },
                reservedBestFriends = reservedBestFriendsDataModels.map { it.toReservedBestFriendItem() },
                favoriteStars = favoriteStarsDataModels.toNotFriends(),
                lastUpdatedAt = null,
            )
        }

        //server db와 최신값인지 아닌지 여부
        val isFresh = false
        // The version is read before the request, so a favourite change that finishes while the
        // request is pending makes the later comparison fail.
        val favoritesVersion = cacheDataSource.favoritesVersion.get()
        // Every failure becomes a plain Exception carrying the error's text; no error variant is
        // mapped to a domain exception here.
        when (val res = frommApiService.getFriends().toResult(FriendsError::convert)) {
            is ApiResult.Failure -> throw Exception(res.error.toString())
            is ApiResult.Success -> res.data!!.let {
                // For example, if the version was 3 here and addFavoriteArti raised it to 4 before
                // the response arrived, takeIf yields null for favoriteStars, while the other
                // three lists are still written.
                cacheDataSource.setFriendsDataModels(
                    normalFriends = it.normalFriends,
                    bestFriends = it.bestFriends,
                    reservedBestFriends = it.reservedBestFriends,
                    // Favourites the fan changed while the answer was on its way stay as cached.
                    favoriteStars = it.favoriteStars.takeIf { favoritesVersion == cacheDataSource.favoritesVersion.get() }
                )

                // Since isFresh is false, this stores the server's timestamp whenever the response
                // includes one, as the value of its time property.
                if (isFresh.not() && it.lastUpdatedAt != null) {
                    preferenceDataSource.setLastUpdatedFriendsAt(it.lastUpdatedAt!!.time)
                }

                // The returned favourites are the server's list even when the cache kept its own,
                // so the caller may briefly see something different from the next cached read.
                return Friends(
                    bestFriends = it.bestFriends.map { item ->
                        item.toBestFriendItem()
                    },
                    normalFriends = it.normalFriends.map { item ->
                        item.toNormalFriendItem()
                    },
                    reservedBestFriends = it.reservedBestFriends.map { item ->
                        item.toReservedBestFriendItem()
                    },
                    favoriteStars = it.favoriteStars.toNotFriends(),
                    lastUpdatedAt = it.lastUpdatedAt
                )
            }
        }
    }

    /**
     * Returns the cached star list when present; otherwise fetches it, caches it and maps it to
     * Arti models.
     */
    override suspend fun getArtis(): List<Arti> {
        val starDataModels = cacheDataSource.getStarDataModels()
        if (starDataModels != null) {
            return starDataModels.toStarModels()
        }

        // Only an unexpected error is handled, and it becomes whatever AppExceptionFactory builds
        // from its message.
        when (val res = frommApiService.getStars().toResult(StarsError::convert)) {
            is ApiResult.Failure -> when (val error = res.error) {
                is StarsError.UnExpectedError -> throw AppExceptionFactory.fromMessage(error.message)
            }
            is ApiResult.Success -> res.data!!.let {
                cacheDataSource.setStarDataModels(it.stars)
                return it.stars.toStarModels()
            }
        }
    }

    /**
     * Looks the id up in cached best friends, then normal friends, then favourites, and returns
     * the first match; only if none matches does it ask the server. A null cached list is skipped
     * rather than treated as a miss of the whole cache.
     */
    override suspend fun getFriend(
        userId: String
    ): ArtiSummary {
        val bestFriendsDataModels = cacheDataSource.getBestFriendsDataModels()
        if (bestFriendsDataModels != null) {
            val bestFriend = bestFriendsDataModels.firstOrNull {
                it.star.id == userId
            }
            if (bestFriend != null) {
                // The chat room id shown to callers is the host chat room id from the cached chat
                // room detail; if that detail is not cached the id is null.
                val chatRoom = cacheDataSource.getChatRoomDetail(bestFriend.chatRoomId)
                return bestFriend.toBestFriendItem(
                    chatRoomId = chatRoom?.hostChatRoomId,
                )
            }
        }

        val normalFriendsDataModels = cacheDataSource.getNormalFriendsDataModels()
        if (normalFriendsDataModels != null) {
            val normalFriend = normalFriendsDataModels.firstOrNull {
                it.star.id == userId
            }
            if (normalFriend != null) {
                val chatRoom = cacheDataSource.getChatRoomDetail(normalFriend.chatRoomId)
                return normalFriend.toNormalFriendItem(
                    chatRoomId = chatRoom?.hostChatRoomId,
                )
            }
        }

        val favoriteStarsDataModels = cacheDataSource.getFavoriteStarsDataModels()
        if (favoriteStarsDataModels != null) {
            val favoriteStar = favoriteStarsDataModels.firstOrNull {
                it.star.id == userId
            }
            if (favoriteStar != null) {
                // A cached favourite is reported with isFavorite true, but its star model gets
                // showFavorite null, unlike the network path, which passes the flag.
                return NotFriend(
                    sharedUrl = favoriteStar.sharedUrl,
                    arti = favoriteStar.star.toStarModel(showFavorite = null),
                    isFavorite = true,
                    favoriteAddedAt = favoriteStar.favoriteAddedAt,
                )
            }
        }

        // Captured before the request, for the same race check as in getFriends.
        val favoritesVersion = cacheDataSource.favoritesVersion.get()
        when (val res = frommApiService.getStar(userId).toResult(StarError::convert)) {
            is ApiResult.Failure -> when (val error = res.error) {
                // A missing star maps to ArtiNotFound; other failures go through
                // AppExceptionFactory.
                StarError.StarNotFound -> throw ArtiException.ArtiNotFound
                is StarError.UnExceptedError -> throw AppExceptionFactory.fromMessage(error.message)
            }
            is ApiResult.Success -> res.data!!.let { body ->
                val bestFriendDataModel = body.bestFriend
                val normalFriendDataModel = body.normalFriend
                val star = body.star
                val sharedUrl = body.sharedUrl

                // The response is read in priority order: a best friend wins over a normal friend,
                // which wins over a bare star; the first non-null one decides the result.
                if (bestFriendDataModel != null) {
                    // The fresh entry replaces the cached one before the chat room lookup below,
                    // so later cache reads agree with this answer.
                    cacheDataSource.updateBestFriendDataModel(bestFriendDataModel)
                    val hostChatRoom = cacheDataSource.getChatRoomDetail(bestFriendDataModel.chatRoomId)
                    return bestFriendDataModel.toBestFriendDetail(
                        sharedUrl = sharedUrl,
                        chatRoomId = hostChatRoom?.hostChatRoomId,
                    )
                }

                // Same handling as the best-friend branch, against the normal-friend cache.
                if (normalFriendDataModel != null) {
                    cacheDataSource.updateNormalFriendDataModel(normalFriendDataModel)
                    val hostChatRoom = cacheDataSource.getChatRoomDetail(normalFriendDataModel.chatRoomId)
                    return normalFriendDataModel.toNormalFriendDetail(
                        sharedUrl = sharedUrl,
                        chatRoomId = hostChatRoom?.hostChatRoomId,
                    )
                }

                if (star != null) {
                    val favoriteAddedAt = body.favoriteAddedAt
                    // A missing isFavorite flag is treated as false, which also removes the star
                    // from cached favourites when no favourite change happened meanwhile.
                    val isFavorite = body.isFavorite ?: false
                    cacheDataSource.updateStarDataModel(star)
                    // Favourites the fan changed while the answer was on its way stay as cached.
                    if (favoritesVersion != cacheDataSource.favoritesVersion.get()) {
                    } else if (isFavorite) {
                        // The upsert does nothing when no favourite list is cached, so a later
                        // getFriends still fetches the full list.
                        upsertFavoriteArti(FavoriteStarDataModel(star, favoriteAddedAt, sharedUrl))
                    } else {
                        // Removes the star from the cached favourites, so the cache matches the
                        // server's answer that it is not a favourite.
                        cacheDataSource.removeFavoriteArti(star.id)
                    }

                    return NotFriend(
                        sharedUrl = sharedUrl,
                        isFavorite = isFavorite,
                        favoriteAddedAt = favoriteAddedAt,
                        arti = star.toStarModel(showFavorite = isFavorite)
                    )
                }

                // A response with no best friend, normal friend or star is reported the same way
                // as a server-side not-found.
                throw ArtiException.ArtiNotFound
            }
        }
    }

    /**
     * Asks the server to add a normal friend with the given nick. On success, and on
     * AlreadyFriend, the whole friend cache is cleared rather than patched, so the next getFriends
     * refetches.
     */
    override suspend fun addNormalFriend(
        userId: String,
        nick: String
    ): NormalFriend {
        when (val res = frommApiService.addNormalFriend(
            AddNormalFriendRequest(starId = userId, nick = nick)
        ).toResult(AddNormalFriendError::convert)) {
            is ApiResult.Failure -> when (val error = res.error) {
                AddNormalFriendError.UserNotFound -> throw Exception("UserNotFound")
                // The server says the star is already a friend, so the local lists are out of date
                // and are dropped before the error is raised.
                AddNormalFriendError.AlreadyFriend -> {
                    cacheDataSource.clearFriends()
                    throw ArtiException.AlreadyFriend
                }
                is AddNormalFriendError.ForbiddenContent -> throw CommonException.ForbiddenContent(
                    mapOf(ForbiddenTarget.CHAT_NICK.key to error.words)
                )
                AddNormalFriendError.NotAFriend -> throw ArtiException.NotFriend
                AddNormalFriendError.NotEnoughSlot -> throw ArtiException.NotEnoughSlot
                AddNormalFriendError.StarNotFound -> throw ArtiException.ArtiNotFound
                is AddNormalFriendError.UnExceptedError -> throw AppExceptionFactory.fromMessage(error.message)
            }
            is ApiResult.Success -> res.data!!.let {
                // The returned friend is built from the response alone; the cached lists are not
                // updated, only cleared.
                cacheDataSource.clearFriends()
                return it.friend.toNormalFriendItem(
                    sharedUrl = it.sharedUrl,
                )
            }
        }
    }

    /**
     * Adds a favourite on the server and updates the cache in place. On AlreadyFavorite the friend
     * cache is cleared, since it did not show the star as a favourite.
     */
    override suspend fun addFavoriteArti(id: String): NotFriend {
        when (val res = frommApiService.addFavoriteArti(
            AddFavoriteStarRequest(starId = id)
        ).toResult(AddFavoriteStarError::convert)) {
            is ApiResult.Failure -> when (val error = res.error) {
                AddFavoriteStarError.AlreadyFavorite -> {
                    cacheDataSource.clearFriends()
                    throw ArtiException.AlreadyFavorite
                }
                AddFavoriteStarError.StarNotFound -> throw ArtiException.ArtiNotFound
                is AddFavoriteStarError.UnExceptedError -> throw AppExceptionFactory.fromMessage(error.message)
            }
            is ApiResult.Success -> res.data!!.let {
                // The returned model has showFavorite true, so callers see the star as a favourite
                // without another fetch.
                val notFriend = NotFriend(
                    sharedUrl = it.favoriteStar.sharedUrl,
                    arti = it.favoriteStar.star.toStarModel(showFavorite = true),
                    isFavorite = true,
                    favoriteAddedAt = it.favoriteStar.favoriteAddedAt,
                )
                // Updates the cached star record, bumps the favourites version, then upserts the
                // favourite. The bump makes any getFriends or getFriend request started earlier
                // skip overwriting favourites with its older list.
                cacheDataSource.updateStarDataModel(it.favoriteStar.star)
                cacheDataSource.favoritesVersion.incrementAndGet()
                upsertFavoriteArti(it.favoriteStar)
                return notFriend
            }
        }
    }

    /** Puts [model] in the cached favourites in place of any entry for the same star; nothing is cached when no list is. */
    private fun upsertFavoriteArti(model: FavoriteStarDataModel) {
        val models = cacheDataSource.getFavoriteStarsDataModels() ?: return
        // For example, with cached favourites [A, B] and a new model for B, the result is [A, B'],
        // so a re-added star moves to the end.
        cacheDataSource.setFriendsDataModels(favoriteStars = models.filter { it.star.id != model.star.id } + model)
    }

    /**
     * Deletes a favourite on the server; NotAFavorite means the cache was out of date, so it is
     * cleared before the error is thrown.
     */
    override suspend fun removeFavoriteArti(id: String) {
        when (val res = frommApiService.delFavoriteArti(id).toResult(DelFavoriteStarError::convert)) {
            is ApiResult.Failure -> when (val error = res.error) {
                DelFavoriteStarError.StarNotFound -> throw ArtiException.ArtiNotFound
                DelFavoriteStarError.NotAFavorite -> {
                    cacheDataSource.clearFriends()
                    throw ArtiException.NotFavorite
                }
                is DelFavoriteStarError.UnExceptedError -> throw AppExceptionFactory.fromMessage(error.message)
            }
            is ApiResult.Success -> {
                // The version is bumped before the cache removal, for the same race check as in
                // addFavoriteArti.
                cacheDataSource.favoritesVersion.incrementAndGet()
                cacheDataSource.removeFavoriteArti(id)
            }
        }
    }

    /**
     * Sends the full list of favourite ids and replaces the cached favourite list with the one the
     * server returns. A failure becomes a plain Exception with the server's message.
     */
    override suspend fun updateFavoriteArtis(ids: List<String>) {
        when (val res = frommApiService.updateFavoriteArti(
            FavoriteStarsRequest(starIds = ids)
        ).toResult(FavoriteStarsError::convert)) {
            is ApiResult.Failure -> when (val error = res.error) {
                is FavoriteStarsError.UnExceptedError -> throw Exception(error.message)
            }
            is ApiResult.Success -> res.data!!.let {
                cacheDataSource.favoritesVersion.incrementAndGet()
                cacheDataSource.setFriendsDataModels(favoriteStars = it.favoriteStars)
            }
        }
    }

    /**
     * Ends a best-friend relationship. Success clears the friend cache instead of removing one
     * entry, so best and normal lists are both reloaded next time.
     */
    override suspend fun goodbyeBestFriend(userId: String) {
        when (val res = frommApiService
            .delBestFriend(userId)
            .toResult(DelBestFriendError::convert)
        ) {
            is ApiResult.Failure -> when (val error = res.error) {
                // The server does not see a best friend here, so the cached lists are dropped
                // before the error is raised.
                DelBestFriendError.NotABestFriend -> {
                    cacheDataSource.clearFriends()
                    throw ArtiException.NotBestFriend
                }
                DelBestFriendError.StarNotFound -> throw ArtiException.ArtiNotFound
                is DelBestFriendError.UnExceptedError -> throw AppExceptionFactory.fromMessage(error.message)
                // A missing user is reported as a plain Exception, not as an ArtiException.
                DelBestFriendError.UserNotFound -> throw Exception("UserNotFound")
            }
            is ApiResult.Success -> {
                cacheDataSource.clearFriends()
            }
        }
    }

    /**
     * Ends a normal friendship; cache handling matches goodbyeBestFriend, with NotAFriend clearing
     * the cache.
     */
    override suspend fun goodbyeNormalFriend(userId: String) {
        when (val res = frommApiService
            .delNormalFriend(userId)
            .toResult(DelNormalFriendError::convert)
        ) {
            is ApiResult.Failure -> when (val error = res.error) {
                DelNormalFriendError.NotAFriend -> {
                    cacheDataSource.clearFriends()
                    throw ArtiException.NotFriend
                }
                // NotEnoughSlot surfaces here as a plain Exception, while addNormalFriend maps the
                // same condition to ArtiException.NotEnoughSlot.
                DelNormalFriendError.NotEnoughSlot -> throw Exception("NotEnoughSlot")
                DelNormalFriendError.StarNotFound -> throw ArtiException.ArtiNotFound
                is DelNormalFriendError.UnExceptedError -> throw AppExceptionFactory.fromMessage(error.message)
                DelNormalFriendError.UserNotFound -> throw Exception("UserNotFound")
            }
            is ApiResult.Success -> {
                cacheDataSource.clearFriends()
            }
        }
    }

    /**
     * Asks the server whether auto renewal can be turned on for this best friend, and returns the
     * two availability flags from the response.
     */
    override suspend fun checkAutoRenewal(userId: String): AutoRenewalStatus {
        when (val res = frommApiService
            .checkAutoRenewal(CheckAutoRenewalRequest(userId))
            .toResult(CheckAutoRenewalError::convert)
        ) {
            is ApiResult.Failure -> when (val error = res.error) {
                // If the server says renewal is already on, the cached best friend is marked
                // renewed before the error is raised, so the cache matches the server even though
                // the caller gets an exception.
                CheckAutoRenewalError.AlreadyRenewed -> {
                    cacheDataSource.activateAutoRenewalBestFriendDataModel(userId)
                    throw ArtiException.AlreadyRenewed
                }
                // The star is not a best friend on the server, so the cached lists are cleared
                // before the error is raised.
                CheckAutoRenewalError.NotABestFriend -> {
                    cacheDataSource.clearFriends()
                    throw ArtiException.NotBestFriend
                }
                CheckAutoRenewalError.StarNotFound -> throw ArtiException.ArtiNotFound
                is CheckAutoRenewalError.UnExceptedError -> throw AppExceptionFactory.fromMessage(error.message)
                CheckAutoRenewalError.UserNotFound -> throw Exception("UserNotFound")
            }
            is ApiResult.Success -> res.data!!.let {
                val autoRenewalAvailable = it.autoRenewalAvailable
                val frommPayAvailable = it.frommPayAvailable

                // On success the cache is not touched; only activateAutoRenewal marks the cached
                // best friend as renewed.
                return AutoRenewalStatus(
                    autoRenewalAvailable = autoRenewalAvailable,
                    frommPayAvailable = frommPayAvailable
                )
            }
        }
    }

    /**
     * Turns on auto renewal and marks the cached best friend as renewed. Unlike checkAutoRenewal,
     * AlreadyRenewed returns normally here, so callers cannot tell it apart from a fresh
     * activation.
     */
    override suspend fun activateAutoRenewal(userId: String) {
        when (val res = frommApiService
            .activateAutoRenewal(ActivateAutoRenewalRequest(starId = userId))
            .toResult(ActivateAutoRenewalError::convert)
        ) {
            is ApiResult.Failure -> when (val error = res.error) {
                // Already renewed on the server: update the cache as on success
                ActivateAutoRenewalError.AlreadyRenewed -> {
                    cacheDataSource.activateAutoRenewalBestFriendDataModel(userId)
                }
                // The star is not a best friend on the server, so the cached lists are cleared
                // before the error is raised.
                ActivateAutoRenewalError.NotABestFriend -> {
                    cacheDataSource.clearFriends()
                    throw ArtiException.NotBestFriend
                }
                ActivateAutoRenewalError.StarNotFound -> throw ArtiException.ArtiNotFound
                is ActivateAutoRenewalError.UnExceptedError -> throw AppExceptionFactory.fromMessage(error.message)
                ActivateAutoRenewalError.UserNotFound -> throw Exception("UserNotFound")
            }
            is ApiResult.Success -> {
                cacheDataSource.activateAutoRenewalBestFriendDataModel(userId)
            }
        }
    }

    /**
     * Sends the ids of the friends to reserve a goodbye for. Success clears the friend cache, and
     * NotEnoughSlot becomes a plain Exception.
     */
    override suspend fun updateScheduledGoodbyeFriends(userIds: ArrayList<String>) {
        when (val res = frommApiService
            .reserveGoodbye(ReserveGoodbyeRequest(userIds))
            .toResult(ReserveGoodbyeError::convert)
        ) {
            is ApiResult.Failure -> when (val error = res.error) {
                ReserveGoodbyeError.NotEnoughSlot -> throw Exception("NotEnoughSlot")
                is ReserveGoodbyeError.UnExceptedError -> throw AppExceptionFactory.fromMessage(error.message)
            }
            is ApiResult.Success -> {
                cacheDataSource.clearFriends()
            }
        }
    }
}
