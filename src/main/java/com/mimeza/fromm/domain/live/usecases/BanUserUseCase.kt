/*
 * Forwards a BanUserParam's channel/room pair, user id and content unchanged to
 * LiveChatRepository.banUser, returning nothing and catching no errors.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.repositories.LiveChatRepository

class BanUserUseCase(private val liveChatRepository: LiveChatRepository) {

    suspend operator fun invoke(param: BanUserParam) {
        liveChatRepository.banUser(param.channelAndLiveRoomId, param.userId, param.content)
    }

}
