package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository

/** The room's translation switch and target language code, as the translation screen picked them. */
data class UpdateChatRoomTranslationSettingsParam(
    val hostChatRoomId: String,
    val translationSettings: Pair<Boolean, String>,
)

class UpdateChatRoomTranslationSettingsUseCase(
    private val chatRoomRepository: ChatRoomRepository,
) {
    suspend operator fun invoke(param: UpdateChatRoomTranslationSettingsParam) {
        val (enabled, languageCode) = param.translationSettings
        chatRoomRepository.updateChatRoomTranslationSettings(param.hostChatRoomId, enabled, languageCode)
    }
}
