/*
 * Chooses which preference flow reports media proxy mode from the cached user level: fans read the
 * fan preference, stars and managers the arti preference.
 */
package com.mimeza.fromm.domain.chat.usecases

import com.mimeza.fromm.data.datasource.network.cache.UserLevel
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import repository.ChatRoomRepository

class MediaProxyModeUseCase @Inject constructor(
    val chatRoomRepository: ChatRoomRepository
) {
    fun getMediaProxyModeFlow(): Flow<Boolean> {
        val repositoryImpl = chatRoomRepository as ChatRoomRepositoryImpl
        // Without a cached user level the mode is a constant false flow.
        val userLevel = repositoryImpl.cacheDataSource.getUserLevel() ?: return flowOf(false)

        // Stars and managers share the arti preference.
        return when (userLevel) {
            UserLevel.FAN -> repositoryImpl.fanPreferenceDataSource.mediaProxyModeFlow
            UserLevel.STAR,
            UserLevel.MANAGER -> repositoryImpl.artiPreferenceDataSource.getMediaProxyModeFlow()
        }
    }
}
