/*
 * Mutes the param's user in its channel/room pair through LiveChatRepository.muteUser, always
 * passing 180 as the duration.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.repositories.LiveChatRepository

class MuteUserUseCase(private val liveChatRepository: LiveChatRepository) {

    suspend operator fun invoke(param: MuteUserParam) {
        liveChatRepository.muteUser(param.channelAndLiveRoomId, param.userId, 180)
    }

}
