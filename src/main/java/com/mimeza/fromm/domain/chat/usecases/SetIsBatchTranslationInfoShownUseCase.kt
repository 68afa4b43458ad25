package com.mimeza.fromm.domain.chat.usecases

import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import repository.ChatRoomRepository

class SetIsBatchTranslationInfoShownUseCase(
    val chatRoomRepository: ChatRoomRepository,
) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException for any repository other than ChatRoomRepositoryImpl.
        with(chatRoomRepository as ChatRoomRepositoryImpl) {
            fanPreferenceDataSource.setIsBatchTranslationInfoShown(false)
        }
    }
}
