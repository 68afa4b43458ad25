/*
 * Writes the media proxy mode flag to the preference store chosen by the cached user level,
 * reaching the stores through the concrete repository. With no cached level, nothing is written.
 */
package com.mimeza.fromm.domain.chat.usecases

import com.mimeza.fromm.data.datasource.network.cache.UserLevel
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import repository.ChatRoomRepository

class SetMediaProxyModeUseCase(
    private val chatRoomRepository: ChatRoomRepository,
) {
    suspend operator fun invoke(value: Boolean) {
        // The repository passed in must be ChatRoomRepositoryImpl, else the cast throws
        // ClassCastException.
        with(chatRoomRepository as ChatRoomRepositoryImpl) {
            cacheDataSource.getUserLevel()?.also {
                when (it) {
                    UserLevel.FAN -> fanPreferenceDataSource.setMediaProxyMode(value)
                    // STAR and MANAGER share the arti preference store; only FAN uses the fan store.
                    UserLevel.STAR, UserLevel.MANAGER -> artiPreferenceDataSource.setMediaProxyMode(
                        value
                    )
                }
            }
        }
    }
}
