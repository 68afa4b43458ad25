package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatMessageRepository
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import repository.ChatRoomRepository

/** Deletes the messages a fan's room keeps on the device; the room's own settings stay. */
class ClearChatRoomMessagesUseCase(
    private val chatMessageRepository: ChatMessageRepository,
    private val chatRoomRepository: ChatRoomRepository,
) {
    suspend operator fun invoke(param: HostChatRoomIdParam) {
        val db = (chatMessageRepository as ChatMessageRepositoryImpl).fanDbDataSource
        val room = db.getChatRoomEntity(param.hostChatRoomId)
        db.deleteChatRoomAndMessages(param.hostChatRoomId)
        // The room row goes with its messages, so it is written back with the settings it held.
        if (room != null) {
            db.updateLastJoinedAt(room.hostChatRoomId, room.lastJoinedAt)
            db.updateLastDeletedCheckedAt(room.hostChatRoomId, room.lastDeletedCheckedAt)
            db.updateChatRoomTranslationSettings(room.hostChatRoomId, room.translationLanguageCode, room.isTranslationEnabled)
            db.updateChatRoomShowOnlyMyMention(room.hostChatRoomId, room.showOnlyMyMention)
            db.updateChatRoomBackgroundImage(room.hostChatRoomId, room.backgroundImagePath)
        }
        chatRoomRepository.setIsAllMessagesSaved(param.hostChatRoomId, false)
    }
}
