/*
 * Clears the live repository's memory cache and then exits the Sendbird chat channel, both inside
 * one fireAndForget block. The steps run in that order, so if clearing the cache throws,
 * exitChannel is never called.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.core.async.fireAndForget
import com.mimeza.fromm.data.repositories.live.LiveChatRepositoryImpl
import com.mimeza.fromm.data.repositories.live.LiveRepositoryImpl
import com.mimeza.fromm.domain.live.repositories.LiveChatRepository
import com.mimeza.fromm.domain.live.repositories.LiveRepository

class ExitLiveRoomUseCase(
    private val liveRepository: LiveRepository,
    private val liveChatRepository: LiveChatRepository
) {
    fun exitLiveRoom() {
        fireAndForget {
            // These casts let the block reach memoryCache and sendbirdService; any other repository
            // implementation throws ClassCastException inside fireAndForget.
            liveRepository as LiveRepositoryImpl
            liveRepository.memoryCache.clear()
            liveChatRepository as LiveChatRepositoryImpl
            liveChatRepository.sendbirdService.exitChannel()
        }
    }
}
