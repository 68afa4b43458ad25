package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.repositories.LiveRepository

class PublishBroadcastUseCase(private val liveRepository: LiveRepository) {

    /**
     * Closes the room named by the param's combined channel and room id.
     */
    private suspend fun closeLiveRoom(
        args: StartPublishParam
    ) {
        liveRepository.closeLiveRoom(args.channelAndLiveRoomId)
    }
}
