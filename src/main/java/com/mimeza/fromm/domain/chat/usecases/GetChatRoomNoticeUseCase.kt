package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.ChatRoomDetail
import repository.ChatRoomRepository

/** The notice banner the room shows now: its detail's notice, unless it was put off for this arti. */
class GetChatRoomNoticeUseCase(private val chatRoomRepository: ChatRoomRepository) {
    suspend operator fun invoke(param: ChatRoomIdsParam): ChatRoomDetail.Notice? {
        val detail = chatRoomRepository.getChatRoomDetail(param.chatRoomId, true)
        val notice = detail.notice ?: return null
        return notice.takeIf { CheckChatRoomNoticeVisibleUseCase(chatRoomRepository)(ArtiIdParam(detail.host.userId)) }
    }
}
