/*
 * Stores the user's choice to hide expired chat rooms by writing it straight into the repository
 * implementation's persistent preferences.
 */
package com.mimeza.fromm.domain.fan.usecases.chatroom

import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import repositories.CommonRepository

class SetHideExpiredChatRoomsUseCase(private val commonRepository: CommonRepository) {

    suspend operator fun invoke(hideExpired: Boolean) =
        (commonRepository as CommonRepositoryImpl).persistentPreferences.setHideExpiredChatRoomsEnabled(hideExpired)
}
