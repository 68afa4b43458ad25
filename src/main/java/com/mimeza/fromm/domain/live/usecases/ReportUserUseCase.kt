/*
 * Passes each field of a ReportUserParam to the chat repository's reportUser and returns that
 * call's result unchanged.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.repositories.LiveChatRepository

class ReportUserUseCase(
    private val liveChatRepository: LiveChatRepository
) {
    suspend operator fun invoke(param: ReportUserParam) = with(param){
        liveChatRepository.reportUser(channelAndLiveRoomId, userId, content, sendAt)
    }
}
