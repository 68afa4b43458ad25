/*
 * Builds a chat room's full detail from several repository reads that run one after another. The
 * current user's level is read first because it decides whether the fan-only mention setting is
 * fetched, and it is returned with the merged detail.
 */
package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository
import com.mimeza.fromm.core.model.chat.ChatUserLevel

/**
 * 채팅방 상세 정보 조회 UseCase
 *
 * Repository의 여러 호출 결과를 하나로 묶는다.
 */
class GetChatRoomDetailUseCase(
    private val chatRoomRepository: ChatRoomRepository,
) {
    suspend operator fun invoke(param: ChatRoomIdsParam): RoomDetailResult {
        val repository = chatRoomRepository
        val chatUser = repository.getChatUser()
        val level = chatUser.level

        // The settings, mention filter and saved-messages flag are keyed by the host room id,
        // while the detail itself is fetched with param.chatRoomId.
        val (translationEnabled, targetLang) = repository.getChatRoomTranslationSettings(
            param.hostChatRoomId
        )

        // 팬일 때만 나만의 멘션 보기 설정을 조회
        val showOnlyMyMention = if (level == ChatUserLevel.FAN) {
            repository.getChatRoomShowOnlyMyMention(param.hostChatRoomId)
        } else {
            false
        }

        val result = repository.getChatRoomDetail(param.chatRoomId, true)
        val savedMessages = repository.getIsAllMessagesSaved(param.hostChatRoomId)

        // A null translation flag becomes false, and a null target language is passed through
        // unchanged.
        val detail = result.copy(
            isSavedAllMessages = savedMessages,
            isTranslationEnabled = translationEnabled ?: false,
            translationLanguage = targetLang,
            fanShowOnlyMyMention = showOnlyMyMention
        )

        return RoomDetailResult(detail, level)
    }
}
