package com.mimeza.fromm.domain.chat.usecases

import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import repository.ChatRoomRepository

/** "Don't show again" on the batch translation info: stores that the info is not to be shown again. */
class SetIsBatchTranslationInfoShownUseCase(
    val chatRoomRepository: ChatRoomRepository,
) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException for any repository other than ChatRoomRepositoryImpl.
        with(chatRoomRepository as ChatRoomRepositoryImpl) {
            fanPreferenceDataSource.setShouldShowBatchTranslationInfo(false)
        }
    }
}
