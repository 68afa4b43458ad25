/*
 * Connects the live-room endpoints of ChannelApiService to domain types. Each call turns the
 * response into an ApiResult through toResult and an error converter. Every failure variant is
 * rethrown as a LiveException or as an exception built by ExceptionMapper. On success the call
 * either returns nothing or passes the LiveRoomDataModel through toLiveRoom, which yields a
 * BroadcastRoom or a PlaybackRoom. A single-room memory cache, filled by getLiveRoom and
 * createLiveRoom, lets a repeated lookup of the same room id skip the network and backs the
 * synchronous getLiveRoom. Video quality settings come from preference storage and the cached
 * config.
 */
package com.mimeza.fromm.data.repositories.live

import com.mimeza.fromm.data.datasource.datastore.ArtiPreferenceDataSource
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.CheckCreateLiveRoomError
import com.mimeza.fromm.data.datasource.network.body.CreateLiveRoomBody
import com.mimeza.fromm.data.datasource.network.body.CreateLiveRoomError
import com.mimeza.fromm.data.datasource.network.body.CreateLiveRoomRequest
import com.mimeza.fromm.data.datasource.network.body.EndLiveRoomError
import com.mimeza.fromm.data.datasource.network.body.EndLiveRoomRequest
import com.mimeza.fromm.data.datasource.network.body.LiveRoomBody
import com.mimeza.fromm.data.datasource.network.body.LiveRoomError
import com.mimeza.fromm.data.datasource.network.body.StartLiveRoomBody
import com.mimeza.fromm.data.datasource.network.body.StartLiveRoomError
import com.mimeza.fromm.data.datasource.network.body.StartLiveRoomRequest
import com.mimeza.fromm.data.datasource.network.body.StreamingLiveError
import com.mimeza.fromm.data.datasource.network.body.StreamingLiveRequest
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.body.ConfigBody
import com.mimeza.fromm.data.datasource.network.model.LiveRoomDataModel
import com.mimeza.fromm.data.datasource.network.service.ChannelApiService
import com.mimeza.fromm.data.datasource.network.toResult
import com.mimeza.fromm.data.datasource.network.utils.MemoryCacheHelper
import com.mimeza.fromm.domain.live.exceptions.ExceptionMapper
import com.mimeza.fromm.domain.live.exceptions.LiveException
import com.mimeza.fromm.domain.live.models.PublishType
import com.mimeza.fromm.domain.live.models.VideoQualityOption
import com.mimeza.fromm.domain.live.repositories.LiveRepository
import com.mimeza.fromm.domain.live.models.Guest
import java.util.Date
import java.util.Locale
import live.room.model.BroadcastRoom
import live.room.model.ChatPolicy
import live.room.model.Host
import live.room.model.PlaybackRoom
import live.room.model.RoomInfo
import live.room.model.StateSource

/**
 * Every suspend method either returns or throws; no ApiResult.Failure reaches the caller, so
 * callers handle errors through LiveException and ExceptionMapper exceptions.
 */
class LiveRepositoryImpl(
    private val channelApiService: ChannelApiService,
    val artiPreferenceDataSource: ArtiPreferenceDataSource,
    private val apiCacheDataSource: ApiCacheDataSource,
) : LiveRepository {

    /**
     * Holds at most one room model. It is replaced by each successful getLiveRoom or
     * createLiveRoom and cleared only when getLiveRoom is called with useCache set to false.
     */
    val memoryCache = MemoryCacheHelper<LiveRoomDataModel>()

    override suspend fun checkCreate(channelId: String) {
        // The channel id fills both leading arguments of checkCreateRoom. A success body is typed
        // Any and ignored, so this call only passes or throws.
        val result = channelApiService.checkCreateRoom(channelId, channelId)
            .toResult<Any, CheckCreateLiveRoomError> { type, data -> CheckCreateLiveRoomError.convert(type, data) }
        when (result) {
            is ApiResult.Failure -> when (val error = result.error) {
                // Each converted error maps to one exception, and an existing room in this channel
                // carries its id so the caller can rejoin it.
                CheckCreateLiveRoomError.AlreadyHasLiveRoomInOtherChannel -> throw LiveException.AlreadyOtherChannel
                is CheckCreateLiveRoomError.AlreadyHasLiveRoomInThisChannel -> throw LiveException.AlreadyThisChannel(
                    error.liveRoomId,
                )

                is CheckCreateLiveRoomError.UnExceptedError -> throw ExceptionMapper.fromMessage(error.message)
            }

            is ApiResult.Success -> Unit
        }
    }

    override suspend fun getLiveRoom(
        target: Pair<String, String>,
        useCache: Boolean,
    ): StateSource {
        // 캐시 조건 조회
        if (!useCache) {
            // Clearing before the lookup below forces a fetch, and the fresh result then refills
            // the cache.
            memoryCache.clear()
        }
        val cached = memoryCache.get()
        // A hit needs the cached id to match the pair's second element, the room id. For example,
        // cached id r1 with target (t, r1) returns without a request, while (t, r2) fetches and
        // replaces the cache.
        if (cached != null && cached.id == target.second) {
            return toLiveRoom(cached)
        }

        val (targetId, roomId) = target
        // The room id is the first argument and the target id fills the next two.
        val result = channelApiService.getLiveRoom(roomId, targetId, targetId)
            .toResult<LiveRoomBody, LiveRoomError> { type, data -> LiveRoomError.convert(type, data) }
        return when (result) {
            is ApiResult.Failure -> when (val error = result.error) {
                is LiveRoomError.NotTargets -> throw LiveException.NotTargets(
                    error.targets.mapNotNull(::parseRoomTarget),
                )

                LiveRoomError.BannedUser -> throw LiveException.BannedUser
                is LiveRoomError.UnExceptedError -> throw ExceptionMapper.fromMessage(error.message)
                // This error has no payload, so a fixed message name is handed to ExceptionMapper.
                LiveRoomError.NotFoundLiveRoom -> throw ExceptionMapper.fromMessage("NotFoundLiveRoom")
            }

            is ApiResult.Success -> {
                val liveRoom = result.data!!.liveRoom
                // The model is cached before conversion, so if toLiveRoom throws, a later cached
                // lookup of the same id reaches toLiveRoom again with the same data.
                memoryCache.save(liveRoom)
                toLiveRoom(liveRoom)
            }
        }
    }

    override suspend fun createLiveRoom(
        channelId: String,
        title: String,
        targets: List<String>,
        groupProfileArtiId: String?,
    ): BroadcastRoom {
        val result = channelApiService.createLiveRoom(
            channelId,
            CreateLiveRoomRequest(
                channelId = channelId,
                title = title,
                targets = targets,
                groupProfileArtiId = groupProfileArtiId,
            ),
        ).toResult<CreateLiveRoomBody, CreateLiveRoomError> { type, data -> CreateLiveRoomError.convert(type, data) }
        return when (result) {
            is ApiResult.Failure -> when (val error = result.error) {
                is CreateLiveRoomError.UnExceptedError -> throw ExceptionMapper.fromMessage(error.message)
                CreateLiveRoomError.AlreadyHasLiveRoomInOtherChannel -> throw LiveException.AlreadyOtherChannel
                is CreateLiveRoomError.AlreadyHasLiveRoomInThisChannel -> throw LiveException.AlreadyThisChannel(
                    error.liveRoomId,
                )

                is CreateLiveRoomError.AccessDeniedByLiveAccessible -> throw LiveException.AccessDeniedByLiveAccessible(
                    error.liveAccessible.mapNotNull(::parseRoomTarget),
                )

                is CreateLiveRoomError.AccessDeniedByUnusedTarget -> throw LiveException.AccessDeniedByUnusedTarget(
                    error.targets.mapNotNull(::parseRoomTarget),
                )
            }

            is ApiResult.Success -> {
                val liveRoom = result.data!!.liveRoom
                memoryCache.save(liveRoom)
                // The cast holds only when the response includes a broadcast stream URL; otherwise
                // toLiveRoom returns a PlaybackRoom and the cast throws ClassCastException.
                toLiveRoom(liveRoom) as BroadcastRoom
            }
        }
    }

    override suspend fun createLiveEvent(
        roomId: Pair<String, String>,
        size: Pair<Int, Int>,
    ): BroadcastRoom {
        // The first element of the room pair doubles as the channel id in the body, and the size
        // pair is read as width then height, for example (1280, 720).
        val request = StartLiveRoomRequest(
            channelId = roomId.first,
            width = size.first,
            height = size.second,
        )
        // Unlike createLiveRoom, this result is not saved to memoryCache, so the cached model
        // keeps the state from before the start.
        val result = channelApiService.startLiveRoom(roomId.first, roomId.second, request)
            .toResult<StartLiveRoomBody, StartLiveRoomError> { type, data -> StartLiveRoomError.convert(type, data) }
        return when (result) {
            is ApiResult.Failure -> when (val error = result.error) {
                is StartLiveRoomError.UnExceptedError -> throw ExceptionMapper.fromMessage(error.message)
            }

            is ApiResult.Success -> toLiveRoom(result.data!!.liveRoom) as BroadcastRoom
        }
    }

    override suspend fun notifyBroadcasting(
        roomId: String,
        targetId: String,
        publishType: PublishType,
    ) {
        // The roomId argument is also sent as channelId in the body, together with the publish
        // type's type value.
        val result = channelApiService.streamingLiveRoom(
            roomId,
            targetId,
            StreamingLiveRequest(
                channelId = roomId,
                type = publishType.type,
            ),
        ).toResult<Any, StreamingLiveError> { type, data -> StreamingLiveError.convert(type, data) }
        when (result) {
            is ApiResult.Failure -> when (val error = result.error) {
                is StreamingLiveError.UnExceptedError -> throw ExceptionMapper.fromMessage(error.message)
            }

            is ApiResult.Success -> Unit
        }
    }

    override suspend fun closeLiveRoom(roomId: Pair<String, String>) {
        val (channelId, targetId) = roomId
        val result = channelApiService.endLiveRoom(
            channelId,
            targetId,
            EndLiveRoomRequest(channelId),
        ).toResult<Any, EndLiveRoomError> { type, data -> EndLiveRoomError.convert(type, data) }
        when (result) {
            is ApiResult.Failure -> when (val error = result.error) {
                is EndLiveRoomError.UnExceptedError -> throw ExceptionMapper.fromMessage(error.message)
                // A room already ended is still raised as an exception, so a second close throws
                // instead of returning quietly.
                EndLiveRoomError.AlreadyEnded -> throw ExceptionMapper.fromMessage("AlreadyEnded")
            }

            is ApiResult.Success -> Unit
        }
    }

    override suspend fun getVideoQualityOnboardingShown(): Boolean {
        // 온보딩 사용 여부(캐시)
        val useShowOnboarding = apiCacheDataSource.getConfig()?.showLiveQualityOnboarding
        // When the config is absent or the flag is false or null, the method reports the
        // onboarding as already shown, so it is never displayed.
        if (useShowOnboarding != true) return true

        // 화질 온보딩 표시 여부
        val onboardingName = "LIVE_VIDEO_QUALITY"
        // The per-name flag wins when present. If it is null, the older dedicated flag is read and
        // copied under the name, so later calls hit the first branch.
        return artiPreferenceDataSource.getIsOnboardingShown(onboardingName)
            ?: artiPreferenceDataSource.getVideoQualityOnboardingShown().let {
                artiPreferenceDataSource.setIsOnboardingShown(onboardingName, it)
                it
            }
    }

    override suspend fun getVideoQualityOption(): VideoQualityOption {
        // valueOf throws IllegalArgumentException for any stored name that matches no entry;
        // runCatching turns that into DEFAULT.
        return runCatching {
            VideoQualityOption.valueOf(
                artiPreferenceDataSource.getVideoQualityOption()
            )
        }.getOrDefault(VideoQualityOption.DEFAULT)
    }

    /**
     * A synchronous read of whatever getLiveRoom or createLiveRoom cached last, with no network
     * call; null when nothing is cached.
     */
    override fun getLiveRoom(): LiveRoomDataModel? = memoryCache.get()

    /**
     * Returns the config held by the API cache without fetching, so it may be null.
     */
    override fun getConfig(): ConfigBody? = apiCacheDataSource.getConfig()

}

/** A target as the server names it (membership, message, channel, in any case); null for any other name. */
private fun parseRoomTarget(name: String): RoomInfo.Target? =
    RoomInfo.Target.entries.find { it.name.equals(name, ignoreCase = true) }

/**
 * The server sends a stream URL only to the room's host, who gets a BroadcastRoom; everyone else
 * gets a PlaybackRoom with their own playback URL and chat policy.
 */
private fun toLiveRoom(room: LiveRoomDataModel): StateSource {
    // The nickname is picked by the device language and falls back to the first entry, then to an
    // empty string. For example, language ko with {en: Sam} gives Sam.
    val host = Host(
        room.host.userId,
        room.host.profileUrl,
        room.host.nickname[Locale.getDefault().language] ?: room.host.nickname.values.firstOrNull().orEmpty(),
    )
    // startedAt is used once the room has started; before that the creation time stands in as the
    // date.
    val roomInfo = RoomInfo(room.id, room.title, Date(room.startedAt ?: room.createdAt), room.targets, room.user.chatToken)
    val streamUrl = room.broadcast?.streamUrl
    // Only the stream URL decides the room type; a BroadcastRoom carries no guest, playback URL or
    // chat policy.
    if (streamUrl != null) return BroadcastRoom(host, roomInfo, streamUrl)
    val user = room.user
    val policy = user.chatPolicy
    // The guest level is upper-cased before valueOf, so level names match in any case, but an
    // unknown level throws IllegalArgumentException. Without a chat policy, the limits default to
    // Int.MAX_VALUE sends, duration 0 and no forbidden words.
    return PlaybackRoom(
        host,
        roomInfo,
        Guest(Guest.Level.valueOf(user.level.uppercase()), user.userId, user.nickname.orEmpty()),
        user.playbackUrl.orEmpty(),
        ChatPolicy(policy?.maxSendCount ?: Int.MAX_VALUE, policy?.duration ?: 0, policy?.forbiddenWords.orEmpty()),
    )
}
