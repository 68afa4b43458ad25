/*
 * Ends a live session in a fixed order: the broadcast handler is stopped first, then the
 * repository close for the param's channel and room pair is passed to fireAndForget.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.core.async.fireAndForget
import com.mimeza.fromm.domain.live.repositories.LiveRepository
import com.mimeza.fromm.feature.live.utils.BroadcastHandler

class CloseLiveUseCase(
    private val liveRepository: LiveRepository,
    private val broadcastHandler: BroadcastHandler,
) {
    suspend operator fun invoke(param: CloseLiveParam) {
        broadcastHandler.stop()

        fireAndForget(block = { liveRepository.closeLiveRoom(param.channelAndLiveRoomId) })
    }
}
