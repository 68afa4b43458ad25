/*
 * Converts the chosen TIME into an absolute epoch-millisecond expiry and stores it for the artiId.
 */
package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository

class SetChatRoomNoticeExpiryTimeUseCase(private val chatRoomRepository: ChatRoomRepository) {
    suspend operator fun invoke(param: NoticeExpiryParam) {
        val time = System.currentTimeMillis()
        val duration = when (param.time) {
            // THIRTY gives 1,800,000 ms and DAY gives 86,400,000 ms; a new TIME value needs a
            // branch here.
            NoticeExpiryParam.TIME.THIRTY -> 1000L * 60 * 30
            NoticeExpiryParam.TIME.DAY -> 1000L * 60 * 60 * 24
        }
        chatRoomRepository.setChatRoomNoticeExpiryTime(
            param.artiId, time + duration,
        )
    }
}
