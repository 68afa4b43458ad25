/*
 * Polls the live state. A closed Sendbird connection becomes LiveRoomMissing and any thrown error
 * becomes ConnectionLost.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.data.repositories.live.LiveChatRepositoryImpl
import com.mimeza.fromm.domain.live.repositories.LiveChatRepository

class UpdateLiveStateUseCase(val liveChatRepository: LiveChatRepository) {

    suspend operator fun invoke(): LiveCallback {
        return try {
            // The closed check runs first, so getLiveState is skipped. A failed cast also ends in
            // ConnectionLost.
            if((liveChatRepository as LiveChatRepositoryImpl).sendbirdService.isConnectionClosed()) return LiveRoomMissing
            LiveStateSuccess(liveChatRepository.getLiveState())
        }catch (e: Throwable){
            e.printStackTrace()
            ConnectionLost
        }
    }
}
