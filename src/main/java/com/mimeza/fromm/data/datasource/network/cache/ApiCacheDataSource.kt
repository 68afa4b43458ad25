/*
 * Holds in-memory copies of server responses for the app: profiles, friend lists, stars, chat
 * rooms, emoticon packs, tickets, themes, countries and config, each in its own MemoryCacheHelper.
 * Every helper is added to allCaches as its property is created, so clear() empties them all at
 * once, while clearFriends() empties only the friend, favourite and chat-room caches. Readers
 * return whatever the helper gives back, and null means nothing is cached. Most writers replace a
 * whole value. The update and upsert methods copy the cached list or map, change one entry and
 * save the copy back. The user level is kept apart from the helpers, so clear() never touches it.
 */
package com.mimeza.fromm.data.datasource.network.cache

import com.mimeza.fromm.data.datasource.network.body.ConfigBody
import com.mimeza.fromm.data.datasource.network.body.FanProfileDataModelNew
import com.mimeza.fromm.data.datasource.network.body.MarketingAgreeRequest
import com.mimeza.fromm.data.datasource.network.body.RecommendEmoticonPackModel
import com.mimeza.fromm.data.datasource.network.model.AgencyStarDataModel
import com.mimeza.fromm.data.datasource.network.model.AppConfigDataModel
import com.mimeza.fromm.data.datasource.network.model.BestFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.ChatRoomDataModel
import com.mimeza.fromm.data.datasource.network.model.ChatRoomDetailDataModel
import com.mimeza.fromm.data.datasource.network.model.CountryDataModel
import com.mimeza.fromm.data.datasource.network.model.EmoticonPackDataModel
import com.mimeza.fromm.data.datasource.network.model.FanProfileDataModel
import com.mimeza.fromm.data.datasource.network.model.FavoriteStarDataModel
import com.mimeza.fromm.data.datasource.network.model.FrommChannelDataModel
import com.mimeza.fromm.data.datasource.network.model.ManagerProfileDataModel
import com.mimeza.fromm.data.datasource.network.model.NormalFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.PurchaseTicketDataModel
import com.mimeza.fromm.data.datasource.network.model.ReservedBestFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.StarDataModel
import com.mimeza.fromm.data.datasource.network.model.StarProfileDataModel
import com.mimeza.fromm.data.datasource.network.model.ThemeDataModel
import com.mimeza.fromm.data.datasource.network.model.TicketDataModel
import com.mimeza.fromm.data.datasource.network.utils.MemoryCacheHelper
import java.util.Date

class ApiCacheDataSource {

    /**
     * This must stay declared above every cache property, because property initializers run in
     * source order and storeIn adds to this list while each cache is being created.
     */
    private val allCaches = mutableListOf<MemoryCacheHelper<*>>()

    /**
     * Adds the helper to the given list and returns that same helper, so each cache can be created
     * and registered in one expression.
     */
    private fun <T> MemoryCacheHelper<T>.storeIn(
        list: MutableList<MemoryCacheHelper<*>>
    ): MemoryCacheHelper<T> {
        list.add(this)
        return this
    }

    private val starProfileCache =
        MemoryCacheHelper<StarProfileDataModel>().storeIn(allCaches)

    private val managerProfileCache =
        MemoryCacheHelper<ManagerProfileDataModel>().storeIn(allCaches)

    private val agencyStarsCache =
        MemoryCacheHelper<List<AgencyStarDataModel>>().storeIn(allCaches)

    private val channelsCache =
        MemoryCacheHelper<List<FrommChannelDataModel>>().storeIn(allCaches)

    private val chatRoomsCache =
        MemoryCacheHelper<List<ChatRoomDataModel>>().storeIn(allCaches)

    /**
     * Keyed by chat room id; setChatRoomDetail merges one room at a time into a copy of this map.
     */
    private val chatRoomDetails =
        MemoryCacheHelper<Map<String, ChatRoomDetailDataModel>>().storeIn(allCaches)

    private val fanProfileCache =
        MemoryCacheHelper<FanProfileDataModel>().storeIn(allCaches)

    private val fanProfileNewCache =
        MemoryCacheHelper<FanProfileDataModelNew>().storeIn(allCaches)

    private val starsCache =
        MemoryCacheHelper<List<StarDataModel>>().storeIn(allCaches)

    /**
     * Stores the ticket id together with the ticket. A cached pair whose second value is null
     * means the fan has no ticket, which is different from get() returning null because nothing is
     * cached.
     */
    private val usingTicket =
        MemoryCacheHelper<Pair<String, PurchaseTicketDataModel?>>().storeIn(allCaches)

    private val themesCache =
        MemoryCacheHelper<List<ThemeDataModel>>().storeIn(allCaches)

    private val ticketDataModelsCache =
        MemoryCacheHelper<List<TicketDataModel>>().storeIn(allCaches)

    private val normalFriendsCache =
        MemoryCacheHelper<List<NormalFriendDataModel>>().storeIn(allCaches)

    private val bestFriendsCache =
        MemoryCacheHelper<List<BestFriendDataModel>>().storeIn(allCaches)

    private val reservedBestFriendsCache =
        MemoryCacheHelper<List<ReservedBestFriendDataModel>>().storeIn(allCaches)

    private val favoriteStarsCache =
        MemoryCacheHelper<List<FavoriteStarDataModel>>().storeIn(allCaches)

    /**
     * Counts the fan's own favourite changes. A server answer asked for before one of them is older
     * than the cached favourites, so it leaves them as they are.
     */
    val favoritesVersion = java.util.concurrent.atomic.AtomicInteger()

    private val countryDataModelsCache =
        MemoryCacheHelper<List<CountryDataModel>>().storeIn(allCaches)

    /**
     * Keyed by host chat room id, so packs for several rooms live in one cached map; the
     * recommended packs below use the same layout.
     */
    private val availableEmoticonPacksCache =
        MemoryCacheHelper<Map<String, List<EmoticonPackDataModel>>>().storeIn(allCaches)

    private val recommendEmoticonPacksCache =
        MemoryCacheHelper<Map<String, List<RecommendEmoticonPackModel>>>().storeIn(allCaches)

    /**
     * Both config caches pass Long.MAX_VALUE to the helper, while every other cache uses the
     * helper's default.
     */
    private val configCache =
        MemoryCacheHelper<ConfigBody>(Long.MAX_VALUE).storeIn(allCaches)

    //NOTE: 동일한 cache 시간을 사용하고자 아래처럼 설정
    private val appConfigCache =
        MemoryCacheHelper<AppConfigDataModel>(Long.MAX_VALUE).storeIn(allCaches)

    /**
     * Starts as FAN, so getUserLevel only derives a level from the profile caches after
     * setUserLevel receives a string it does not know.
     */
    private var currentUserLevel: UserLevel? = UserLevel.FAN

    /**
     * Turns on auto renewal for the first best friend whose star id matches, by copying the cached
     * list, changing it and saving it back. If nothing is cached or no entry matches, nothing is
     * saved.
     */
    fun activateAutoRenewalBestFriendDataModel(id: String) {
        bestFriendsCache.get()?.toMutableList()
            ?.let { models ->
                models.find { it.star.id == id }?.let { target ->
                    models[models.indexOf(target)] = target.copy(isAutoRenewal = true)
                    bestFriendsCache.save(models)
                }
            }

        return
    }

    /**
     * Empties every registered cache but leaves currentUserLevel as it is.
     */
    fun clear() {
        allCaches.forEach { it.clear() }
    }

    /**
     * Profiles, stars, tickets, themes, emoticon packs and config stay cached.
     */
    fun clearFriends() {
        normalFriendsCache.clear()
        bestFriendsCache.clear()
        reservedBestFriendsCache.clear()
        favoriteStarsCache.clear()
        chatRoomsCache.clear()
        chatRoomDetails.clear()
    }

    fun getAgencyStarsDataModels(): List<AgencyStarDataModel>? = agencyStarsCache.get()
    fun getAppConfig(): AppConfigDataModel? = appConfigCache.get()
    /**
     * Returns null both when no packs are cached at all and when none were stored for this room.
     */
    fun getAvailableEmoticonPackDataModels(hostChatRoomId: String): List<EmoticonPackDataModel>? {
        val data = availableEmoticonPacksCache.get()

        return data?.get(hostChatRoomId)
    }
    fun getBestFriendsDataModels(): List<BestFriendDataModel>? = bestFriendsCache.get()
    fun getChannels(): List<FrommChannelDataModel>? = channelsCache.get()
    /**
     * Returns null both when no details are cached and when this room has no entry.
     */
    fun getChatRoomDetail(chatRoomId: String): ChatRoomDetailDataModel? {
        val allData = chatRoomDetails.get()
        val data = allData?.get(chatRoomId)

        return data
    }
    fun getChatRooms(): List<ChatRoomDataModel>? = chatRoomsCache.get()
    fun getConfig(): ConfigBody? = configCache.get()
    fun getCountryDataModels(): List<CountryDataModel>? = countryDataModelsCache.get()
    fun getFanProfileDataModel(): FanProfileDataModel? = fanProfileCache.get()
    fun getFanProfileDataModelNew(): FanProfileDataModelNew? = fanProfileNewCache.get()
    fun getFavoriteStarsDataModels(): List<FavoriteStarDataModel>? = favoriteStarsCache.get()
    fun getManagerProfileDataModel(): ManagerProfileDataModel? = managerProfileCache.get()
    fun getNormalFriendsDataModels(): List<NormalFriendDataModel>? = normalFriendsCache.get()
    fun getPurchaseTicketDataModel(): Pair<String, PurchaseTicketDataModel?>? = usingTicket.get()
    fun getRecommendEmoticonPackDataModels(hostChatRoomId: String): List<RecommendEmoticonPackModel>? {
        val data = recommendEmoticonPacksCache.get()

        return data?.get(hostChatRoomId)
    }
    fun getReservedBestFriendsDataModels(): List<ReservedBestFriendDataModel>? {
        return reservedBestFriendsCache.get()
    }
    fun getStarDataModels(): List<StarDataModel>? = starsCache.get()
    fun getStarProfileDataModel(): StarProfileDataModel? = starProfileCache.get()
    fun getThemeDataModels(): List<ThemeDataModel>? = themesCache.get()
    fun getTicketDataModels(): List<TicketDataModel>? = ticketDataModelsCache.get()
    /**
     * When the level is null, picks it from whichever profile is cached, checking fan, then star,
     * then manager, and keeps the result. For example, after setUserLevel("admin") with only a
     * star profile cached, this returns STAR and stays STAR until setUserLevel runs again. With no
     * profile cached it falls back to FAN.
     */
    fun getUserLevel(): UserLevel {
        if (currentUserLevel == null) {
            currentUserLevel = when {
                fanProfileCache.get() != null -> UserLevel.FAN
                starProfileCache.get() != null -> UserLevel.STAR
                managerProfileCache.get() != null -> UserLevel.MANAGER
                else -> UserLevel.FAN
            }
        }

        return currentUserLevel!!
    }

    /**
     * Drops every favourite with this star id and saves the rest. With nothing cached it does
     * nothing, so it never creates an empty list.
     */
    fun removeFavoriteArti(artiId: String) {
        // 모든 데이터 가져오기
        val dataModels = favoriteStarsCache.get()

        if (dataModels != null) {
            // 해당 아티를 제외하고 저장
            favoriteStarsCache.save(dataModels.filter { it.star.id != artiId })
        }
    }

    //베프 자동연장 해제
    fun revokeAutoRenewalBestFriendDataModel(id: String) {
        // Works like activateAutoRenewalBestFriendDataModel, but sets isAutoRenewal to false; an
        // unknown id or an empty cache saves nothing.
        bestFriendsCache.get()?.toMutableList()
            ?.let { models ->
                models.find { it.star.id == id }?.let { target ->
                    models[models.indexOf(target)] = target.copy(isAutoRenewal = false)
                    bestFriendsCache.save(models)
                }
            }

        return
    }

    /**
     * Only replaces an agency star already cached under the same id. An unknown id or an empty
     * cache saves nothing, so this never inserts.
     */
    fun setAgencyStarDataModel(model: AgencyStarDataModel) {
        var models = agencyStarsCache.get()?.toMutableList() ?: mutableListOf()
        val targetIndex = models.indexOfFirst { it.id == model.id }

        if (targetIndex >= 0) {
            models[targetIndex] = model
            agencyStarsCache.save(models)
        }
    }

    fun setAgencyStarsDataModels(models: List<AgencyStarDataModel>) {
        agencyStarsCache.save(models)
    }

    fun setAppConfig(config: AppConfigDataModel) {
        appConfigCache.save(config)
    }

    fun setAvailableEmoticonPackDataModels(
        hostChatRoomId: String,
        models: List<EmoticonPackDataModel>
    ) {
        // Copies the map so that entries for other rooms stay, and a new room is added beside
        // them.
        val allData = availableEmoticonPacksCache.get()?.toMutableMap() ?: mutableMapOf()
        allData[hostChatRoomId] = models

        availableEmoticonPacksCache.save(allData)
    }


    fun setChannels(models: List<FrommChannelDataModel>) {
        channelsCache.save(models)
    }

    fun setChatRoomDetail(chatRoomId: String, model: ChatRoomDetailDataModel) {
        // Copies the existing map so details for other rooms survive the save.
        val allData = chatRoomDetails.get()?.toMutableMap() ?: mutableMapOf()

        allData[chatRoomId] = model

        chatRoomDetails.save(allData)
    }

    fun setChatRooms(models: List<ChatRoomDataModel>) {
        chatRoomsCache.save(models)
    }

    fun setConfig(config: ConfigBody) {
        configCache.save(config)
    }

    fun setCountryDataModels(models: List<CountryDataModel>) {
        countryDataModelsCache.save(models)
    }

    fun setFanProfileDataModel(model: FanProfileDataModel) {
        fanProfileCache.save(model)
    }

    fun setFanProfileDataModelNew(model: FanProfileDataModelNew) {
        fanProfileNewCache.save(model)
    }

    /**
     * A null argument leaves that cache as it is, while an empty list replaces it. For example,
     * passing only bestFriends = emptyList() empties the cached best friends and keeps the other
     * three lists.
     */
    fun setFriendsDataModels(
        normalFriends: List<NormalFriendDataModel>? = null,
        bestFriends: List<BestFriendDataModel>? = null,
        reservedBestFriends: List<ReservedBestFriendDataModel>? = null,
        favoriteStars: List<FavoriteStarDataModel>? = null
    ) {
        normalFriends?.let { normalFriendsCache.save(it) }
        bestFriends?.let { bestFriendsCache.save(it) }
        reservedBestFriends?.let { reservedBestFriendsCache.save(it) }
        favoriteStars?.let { favoriteStarsCache.save(it) }
    }

    fun setManagerProfileDataModel(model: ManagerProfileDataModel) {
        managerProfileCache.save(model)
    }

    fun setPurchaseTicketDataModel(model: PurchaseTicketDataModel?) {
        // 이용권 id 와 함께 저장, 이용권이 없으면 "no_ticket"
        val id = model?.id ?: "no_ticket"
        // With a null model this saves Pair("no_ticket", null), so a later read sees a cached
        // no-ticket state instead of a null pair.
        usingTicket.save(Pair(id, model))
    }

    fun setRecommendEmoticonPackDataModels(
        hostChatRoomId: String,
        models: List<RecommendEmoticonPackModel>
    ) {
        // Copies the map so recommendations for other rooms are kept.
        val allData = recommendEmoticonPacksCache.get()?.toMutableMap() ?: mutableMapOf()
        allData[hostChatRoomId] = models

        recommendEmoticonPacksCache.save(allData)
    }

    fun setStarDataModels(models: List<StarDataModel>) {
        starsCache.save(models)
    }

    fun setStarProfileDataModel(model: StarProfileDataModel) {
        starProfileCache.save(model)
    }

    fun setThemeDataModels(models: List<ThemeDataModel>) {
        themesCache.save(models)
    }

    fun setTicketDataModels(models: List<TicketDataModel>) {
        ticketDataModelsCache.save(models)
    }

    /**
     * Matching is exact and case-sensitive: "fan", "star" and "manager" map to their levels.
     * Anything else, such as "Fan", sets null, so the next getUserLevel derives the level from the
     * cached profiles.
     */
    fun setUserLevel(level: String) {
        currentUserLevel = when (level) {
            "fan" -> UserLevel.FAN
            "star" -> UserLevel.STAR
            "manager" -> UserLevel.MANAGER
            else -> null
        }
    }

    /**
     * Matches on the nested star id and only replaces an existing entry; a friend not already in
     * the list is not added.
     */
    fun updateBestFriendDataModel(model: BestFriendDataModel) {
        // 가져온 arti 가 null 이 아닐때
        bestFriendsCache.get()?.toMutableList()?.apply {
            // 그 데이터가 그 데이터인지 찾고
            val index = indexOfFirst { it.star.id == model.star.id }
            // 찾았을때
            if (index >= 0) {
                this[index] = model
                bestFriendsCache.save(this)
            }
        }
    }

    fun updateFanProfileDataModel(marketingAgreeRequest: MarketingAgreeRequest) {
        // Without a cached fan profile the request is dropped.
        val fanProfileDataModel = fanProfileCache.get() ?: return

        // isMarketingAgree always comes from the request, while each phone field keeps its cached
        // value when the request's field is null.
        val updatedProfileDataModel =
            fanProfileDataModel.copy(
                isMarketingAgree = marketingAgreeRequest.isMarketingAgree,
                phoneCountryCode = marketingAgreeRequest.phoneCountryCode
                    ?: fanProfileDataModel.phoneCountryCode,
                phoneCountryCodeNumber = marketingAgreeRequest.phoneCountryCodeNumber
                    ?: fanProfileDataModel.phoneCountryCodeNumber,
                phoneNumber = marketingAgreeRequest.phoneNumber
                    ?: fanProfileDataModel.phoneNumber,
            )

        fanProfileCache.save(updatedProfileDataModel)
    }

    /**
     * Matches on the nested star id and never adds a friend who is missing from the cached list.
     */
    fun updateNormalFriendDataModel(model: NormalFriendDataModel) {
        // 가져온 arti 가 null 이 아닐때
        normalFriendsCache.get()?.toMutableList()?.apply {
            // 그 데이터가 그 데잍터인지 찾고
            val index = indexOfFirst { it.star.id == model.star.id }
            // 찾았을때
            if (index >= 0) {
                this[index] = model
                normalFriendsCache.save(this)
            }
        }
    }

    /**
     * Unlike the friend updates, this matches on the star model's own id; a star that is not
     * cached is not added.
     */
    fun updateStarDataModel(model: StarDataModel) {
        // 가져온 arti 가 null 이 아닐때
        starsCache.get()?.toMutableList()?.apply {
            // 그 데이터가 그 데잍터인지 찾고
            val index = indexOfFirst { it.id == model.id }
            // 찾았을때
            if (index >= 0) {
                this[index] = model
                starsCache.save(this)
            }
        }
    }

    /**
     * Inserts or replaces the favourite for this star, keyed by star id.
     */
    fun upsertFavoriteArti(
        star: StarDataModel,
        favoriteAddedAt: Date?,
        sharedUrl: String?
    ) {
        // A null date is stamped with the current time.
        val favoriteStarDataModel = FavoriteStarDataModel(
            star = star,
            favoriteAddedAt = favoriteAddedAt ?: Date(),
            sharedUrl = sharedUrl
        )

        // 모든 데이터 가져오기
        val dataModels = favoriteStarsCache.get() ?: emptyList()
        //가져오기

        val models = dataModels.toMutableList()
        // 가져온 것 filter
        val targetIndex: Int? = models.indexOfFirst {
            it.star.id == star.id
        }.takeIf { it >= 0 }
        // 있는건지 , 없는것인지 확인
        //있으면 update
        //없으면 insert
        if (targetIndex != null) {
            // Replacing keeps the entry at its position, while a new favourite is appended at the
            // end.
            models[targetIndex] = favoriteStarDataModel
        } else {
            models.add(favoriteStarDataModel)
        }

        favoriteStarsCache.save(models)
    }

    /**
     * Replaces the whole cached fan profile, unlike the overload that merges marketing fields into
     * the cached one.
     */
    fun updateFanProfileDataModel(profileModel: FanProfileDataModel) {
        fanProfileCache.save(profileModel)
    }
}
