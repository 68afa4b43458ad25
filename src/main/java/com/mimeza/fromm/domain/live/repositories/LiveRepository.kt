/*
 * Declares the live room calls the live use cases make. These cover checking and creating rooms,
 * registering a live event, announcing a broadcast, closing rooms, and reading video-quality
 * preferences and the cached room and config.
 */
package com.mimeza.fromm.domain.live.repositories

import com.mimeza.fromm.domain.live.models.PublishType
import com.mimeza.fromm.domain.live.models.VideoQualityOption
import live.room.model.BroadcastRoom
import com.mimeza.fromm.data.datasource.network.body.ConfigBody
import com.mimeza.fromm.data.datasource.network.model.LiveRoomDataModel
import live.room.model.StateSource

interface LiveRepository {
    suspend fun checkCreate(channelId: String)

    /**
     * Overloaded with the no-argument getLiveRoom below. This one suspends and returns a
     * StateSource; the other returns the cached LiveRoomDataModel or null.
     */
    suspend fun getLiveRoom(
        target: Pair<String, String>,
        useCache: Boolean,
    ): StateSource

    suspend fun createLiveRoom(
        channelId: String,
        title: String,
        targets: List<String>,
        groupProfileArtiId: String?,
    ): BroadcastRoom

    suspend fun createLiveEvent(
        roomId: Pair<String, String>,
        size: Pair<Int, Int>,
    ): BroadcastRoom

    /**
     * publishType separates START from RESUME, and PublishType exposes its name as the value sent.
     */
    suspend fun notifyBroadcasting(
        roomId: String,
        targetId: String,
        publishType: PublishType,
    )

    suspend fun closeLiveRoom(roomId: Pair<String, String>)

    suspend fun getVideoQualityOnboardingShown(): Boolean

    suspend fun getVideoQualityOption(): VideoQualityOption

    /** The last room fetched or created, as the API gave it (GetVideoSettingUseCase reads its user). */
    fun getLiveRoom(): LiveRoomDataModel?

    /** The app config last read (GetVideoSettingUseCase reads its live settings). */
    fun getConfig(): ConfigBody?
}

