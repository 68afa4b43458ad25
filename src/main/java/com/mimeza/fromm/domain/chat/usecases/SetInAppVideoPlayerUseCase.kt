/*
 * Saves the in-app video player setting to the preference store that matches the cached user
 * level. The repository is downcast to ChatRoomRepositoryImpl to reach its data sources, and the
 * cast throws for any other ChatRoomRepository implementation.
 */
package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository
import com.mimeza.fromm.data.datasource.network.cache.UserLevel
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl

/**
 * 멤버 레벨에 따라 적절한 DataSource에 저장
 */
class SetInAppVideoPlayerUseCase(
    private val chatRoomRepository: ChatRoomRepository,
) {
    suspend operator fun invoke(value: Boolean) {
        val repository = chatRoomRepository as ChatRoomRepositoryImpl
        // With no cached level, the value is stored nowhere and the call returns silently.
        val userLevel = repository.cacheDataSource.getUserLevel()
            ?: return

        when (userLevel) {
            UserLevel.FAN -> {
                repository.fanPreferenceDataSource.setInAppVideoPlayerEnabled(value)
            }
            // Managers share the artist preference store.
            UserLevel.STAR,
            UserLevel.MANAGER -> {
                repository.artiPreferenceDataSource.setInAppVideoPlayerEnabled(value)
            }
        }
    }
}
