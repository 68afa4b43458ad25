/*
 * Serves emoticon packs and items by combining API calls, an in-memory response cache and two
 * local databases. Any step that touches local state first reads the cached user level: FAN uses
 * the fan database and STAR uses the artist database. MANAGER or a missing level throws, except in
 * two places: the downloaded branch of getEmoticonItems and the recent-items flow, which return
 * nothing. Pack lists and recommendations return cached raw models on a first load; otherwise they
 * call the API, store the response models and map them, turning failures into empty lists while
 * still passing cancellation through. Detail and non-downloaded item lookups throw on API errors
 * instead, and download status is never cached but checked per pack.
 */
package com.mimeza.fromm.data.repositories.chat

import app.chat.EmoticonRepository
import app.chat.message.Emoticon
import app.chat.message.EmoticonItem
import app.chat.message.EmoticonPack
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.core.model.exceptions.AppExceptionFactory
import com.mimeza.fromm.core.model.exceptions.ChatException
import com.mimeza.fromm.data.datasource.db.entity.common.DownloadedEmoticonPackEntity
import com.mimeza.fromm.data.datasource.db.entity.common.EmoticonItemEntity
import com.mimeza.fromm.data.datasource.db.source.ArtiDbDataSource
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.EmoticonDetailError
import com.mimeza.fromm.data.datasource.network.body.EmoticonItemsError
import com.mimeza.fromm.data.datasource.network.body.EmoticonPacksError
import com.mimeza.fromm.data.datasource.network.body.RecommendEmoticonPacksError
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.cache.UserLevel
import com.mimeza.fromm.data.datasource.network.model.EmoticonPackDataModel
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.toResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.cancellation.CancellationException

/**
 * The API service, cache and both databases are injected here and hold no state of their own in
 * this class.
 */
class EmoticonRepositoryImpl(
    private val cacheDataSource: ApiCacheDataSource,
    private val fanDbDataSource: FanDbDataSource,
    private val artiDbDataSource: ArtiDbDataSource,
    private val appApiService: AppApiService
) : EmoticonRepository {

    /**
     * A null nextCursor becomes the empty string for both the cache key and the API call. loadMore
     * true only skips the cache read; a successful response is still written to the cache under
     * the same key.
     */
    override suspend fun getAvailableEmoticonPacks(
        nextCursor: String?,
        loadMore: Boolean
    ): List<EmoticonPack> {
        // 캐시된 데이터가 있고 loadMore가 false면 캐시에서 먼저 반환
        if (!loadMore) {
            // The cache is consulted only when loadMore is false, and it holds raw models keyed by
            // cursor. Download status is recomputed on every read. This lookup sits outside the
            // try below, so a MANAGER or null user level throws here instead of yielding an empty
            // list.
            cacheDataSource.getAvailableEmoticonPackDataModels(nextCursor.orEmpty())?.let { cachedPacks ->
                return cachedPacks.mapNotNull { packModel ->
                    mapEmoticonPackWithDownloadStatus(packModel)
                }
            }
        }

        // Everything inside this try, including the per-pack download check, ends in an empty list
        // when it fails. A MANAGER level therefore yields an empty list on this path but throws on
        // the cache path above.
        return try {
            // API 호출
            appApiService.getEmoticonPacks(nextCursor.orEmpty()).toResult(EmoticonPacksError.Companion::convert)
                .let { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // This assumes a Success always carries data. If data were null, the
                            // resulting NullPointerException would be caught below and the method
                            // would return an empty list.
                            val responseData = result.data!!

                            // 캐시에 응답 데이터만 저장
                            cacheDataSource.setAvailableEmoticonPackDataModels(
                                hostChatRoomId = nextCursor.orEmpty(),
                                models = responseData.emoticonPacks
                            )

                            // 다운로드 상태를 확인하고 Entity로 변환
                            coroutineScope {
                                // coroutineScope launches nothing here, so packs are mapped one
                                // after another, with one database lookup per pack. mapNotNull
                                // drops any pack whose conversion returns null.
                                responseData.emoticonPacks.mapNotNull { packModel ->
                                    mapEmoticonPackWithDownloadStatus(packModel)
                                }
                            }
                        }

                        is ApiResult.Failure -> {
                            // The error type has a single case, so this when is exhaustive and
                            // every API failure becomes an empty list.
                            when (result.error) {
                                is EmoticonPacksError.UnExceptedError -> {
                                    emptyList()
                                }
                            }
                        }
                    }
                }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general Exception catch, so a cancelled caller
            // is not handed an empty list as if the call had succeeded.
            throw e
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Nothing here is cached or caught, so API errors, user-level errors and a pack that fails to
     * convert all reach the caller. The service takes accountId first, which is the reverse of
     * this method's parameter order.
     */
    override suspend fun getEmoticonDetail(
        packId: String,
        accountId: String
    ): Emoticon {
        return appApiService.getEmoticonDetail(accountId, packId).toResult(
            EmoticonDetailError.Companion::convert
        ).let { result ->
            when (result) {
                is ApiResult.Success -> {
                    result.data!!.run {
                        // The pack is checked against the local database for download status,
                        // while its items are converted as returned without any lookup.
                        Emoticon(
                            mapEmoticonPackWithDownloadStatus(emoticonPack)
                                ?: throw AppException.UnexpectedError,
                            emoticonItems.map { it.toEmoticonItem() }
                        )
                    }
                }

                is ApiResult.Failure -> {
                    when (val error = result.error) {
                        is EmoticonDetailError.UnExceptedDetailError -> {
                            // The error is rebuilt into an AppException from its message alone.
                            throw AppExceptionFactory.fromMessage(error.message)
                        }
                    }
                }
            }
        }
    }

    override suspend fun getEmoticonItems(
        packId: String
    ): List<EmoticonItem> {
        // Downloaded packs are read from the local database for the current user level. Other
        // packs come from the API. isEmoticonPackDownloaded throws for MANAGER or a null level, so
        // the branch below returns empty only if a second getUserLevel read disagrees with the
        // first.
        return if (isEmoticonPackDownloaded(packId)) {
            when (cacheDataSource.getUserLevel()) {
                UserLevel.FAN -> {
                    // The sort is stable, so items with equal lastUsedAt keep the order the
                    // database returned them in.
                    fanDbDataSource.getEmoticonItems(packId)
                        .sortedByDescending { it.lastUsedAt }
                        .map { it.toEmoticonItem() }
                }

                UserLevel.STAR -> {
                    artiDbDataSource.getEmoticonItems(packId)
                        .sortedByDescending { it.lastUsedAt }
                        .map { it.toEmoticonItem() }
                }

                UserLevel.MANAGER, null -> {
                    emptyList()
                }
            }
        } else {
            // A pack that is not downloaded is fetched fresh on every call. Nothing is cached
            // here, and API errors throw rather than returning empty.
            appApiService.getEmoticonItems(packId).toResult(EmoticonItemsError.Companion::convert)
                .let { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            val responseData = result.data!!
                            responseData.emoticonItems.map { itemModel ->
                                itemModel.toEmoticonItem()
                            }
                        }

                        is ApiResult.Failure -> {
                            when (val error = result.error) {
                                is EmoticonItemsError.UnExceptedError -> {
                                    throw AppExceptionFactory.fromMessage(error.message)
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Recommendations are cached per accountId. Every pack is built as not downloaded, so no
     * user-level check runs on this path and a MANAGER account still gets results.
     */
    override suspend fun getRecommendEmoticons(
        accountId: String,
        loadMore: Boolean
    ): List<Emoticon> {
        if (!loadMore) {
            // This cache read sits outside the try, so an exception thrown here reaches the
            // caller.
            cacheDataSource.getRecommendEmoticonPackDataModels(accountId)?.let { cachedPacks ->
                return cachedPacks.mapNotNull { packModel ->
                    packModel.emoticonPack.toEmoticonPack(false)?.let { pack ->
                        Emoticon(
                            pack = pack,
                            items = packModel.representativeEmoticonItems.map { it.toEmoticonItem() }
                        )
                    }
                }
            }
        }

        return try {
            appApiService.getRecommendEmoticonPacks(accountId)
                .toResult(RecommendEmoticonPacksError.Companion::convert)
                .let { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            val responseData = result.data!!
                            // The cache is written before the models are mapped, so a response
                            // stays cached even if mapping it then fails and an empty list is
                            // returned.
                            cacheDataSource.setRecommendEmoticonPackDataModels(
                                accountId,
                                responseData.recommendEmoticonPacks
                            )
                            // This mapping repeats the cache path above; keep the two in step so
                            // cached and fresh results look the same.
                            responseData.recommendEmoticonPacks.mapNotNull { packModel ->
                                packModel.emoticonPack.toEmoticonPack(false)?.let { pack ->
                                    Emoticon(
                                        pack = pack,
                                        items = packModel.representativeEmoticonItems.map { it.toEmoticonItem() }
                                    )
                                }
                            }
                        }

                        is ApiResult.Failure -> {
                            when (result.error) {
                                is RecommendEmoticonPacksError.UnExceptedError -> {
                                    emptyList()
                                }
                            }
                        }
                    }
                }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Throws for MANAGER and for a missing user level. Any caller that maps packs inherits these
     * exceptions.
     */
    override suspend fun isEmoticonPackDownloaded(packId: String) =
        when (cacheDataSource.getUserLevel()) {
            // Each level queries only its own database, so a pack downloaded as FAN reads as not
            // downloaded once the level is STAR.
            UserLevel.FAN -> {
                fanDbDataSource.isEmoticonPackDownloaded(packId)
            }

            UserLevel.STAR -> {
                artiDbDataSource.isEmoticonPackDownloaded(packId)
            }

            UserLevel.MANAGER -> {
                throw ChatException.UserLevelNotMatched
            }

            null -> {
                throw ChatException.UserLevelIsNull
            }
        }

    // Entity를 다운로드 상태와 함께 EmoticonPack으로 변환하는 헬퍼 메서드
    private suspend fun mapEmoticonPackWithDownloadStatus(
        packModel: EmoticonPackDataModel
    ): EmoticonPack? {
        // Each call costs one database lookup; toEmoticonPack may still return null, and callers
        // drop or reject the pack in that case.
        val isDownloaded = isEmoticonPackDownloaded(packModel.id)
        return packModel.toEmoticonPack(isDownloaded)
    }

    /**
     * The level is read once at the start and decides which database receives the pack and all of
     * its items.
     */
    override suspend fun saveDownloadedEmoticonPack(packId: String, items: List<EmoticonItem>) {
        val userLevel = cacheDataSource.getUserLevel()

        // The pack row stores only its id; all other pack details live only in the API responses.
        val downloadedEmoticonPackEntity = DownloadedEmoticonPackEntity(
            id = packId
        )

        // Entities are built before the level check, so a MANAGER or null level still throws after
        // this mapping. lastUsedAt starts null, which keeps newly saved items after used ones in
        // getEmoticonItems.
        val emoticonItemEntities = items.map { emoticonItem ->
            EmoticonItemEntity(
                id = emoticonItem.id,
                packId = packId,
                isAnimated = emoticonItem.isAnimated,
                displayOrder = emoticonItem.displayOrder,
                imageFileName = emoticonItem.image,
                thumbnailFileName = emoticonItem.thumbnail,
                lastUsedAt = null
            )
        }

        // FAN and STAR write through the same call shape, so keep the two branches identical apart
        // from their data source.
        return when (userLevel) {
            UserLevel.FAN -> {
                fanDbDataSource.saveDownloadedEmoticon(
                    emoticonPackEntity = downloadedEmoticonPackEntity,
                    emoticonItems = emoticonItemEntities
                )
            }

            UserLevel.STAR -> {
                artiDbDataSource.saveDownloadedEmoticon(
                    emoticonPackEntity = downloadedEmoticonPackEntity,
                    emoticonItems = emoticonItemEntities
                )
            }

            UserLevel.MANAGER -> {
                throw ChatException.UserLevelNotMatched
            }

            null -> {
                throw ChatException.UserLevelIsNull
            }
        }
    }

    /**
     * The update is keyed by packId and a caller-supplied timestamp; which rows change is up to
     * the data source. getEmoticonItems later sorts by this value.
     */
    override suspend fun updateEmoticonItemLastUsedAt(packId: String, currentTime: Long) {
        val userLevel = cacheDataSource.getUserLevel()

        return when (userLevel) {
            UserLevel.FAN -> {
                fanDbDataSource.updateEmoticonItemLastUsedAt(packId, currentTime)
            }

            UserLevel.STAR -> {
                artiDbDataSource.updateEmoticonItemLastUsedAt(packId, currentTime)
            }

            UserLevel.MANAGER -> {
                throw ChatException.UserLevelNotMatched
            }

            null -> {
                throw ChatException.UserLevelIsNull
            }
        }
    }

    /** The most recently used items among the given packs, newest first, as the local database changes. */
    override suspend fun getRecentEmoticonItemsFlow(packIds: List<String>, limit: Int): Flow<List<EmoticonItem>> =
        when (cacheDataSource.getUserLevel()) {
            // Each database emission is converted to domain items by the map applied below, so the
            // result updates whenever the underlying table changes.
            UserLevel.FAN -> fanDbDataSource.getRecentUsedEmoticonItems(packIds, limit)
            UserLevel.STAR -> artiDbDataSource.getRecentUsedEmoticonItems(packIds, limit)
            // emptyFlow completes without emitting anything, so a collector for MANAGER or a
            // missing level never receives even an empty list.
            UserLevel.MANAGER, null -> emptyFlow()
        }.map { items -> items.map { it.toEmoticonItem() } }
}
