/*
 * Asks the live repository whether a room can be created for a channel and turns the outcome into
 * an entry result instead of an exception.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.data.repositories.live.LiveRepositoryImpl
import com.mimeza.fromm.domain.live.exceptions.LiveException
import com.mimeza.fromm.domain.live.repositories.LiveRepository

class CheckCreateLiveRoomUseCase(
    private val liveRepository: LiveRepository
) {
    suspend operator fun invoke(param: ChannelIdParam) = with(param){
        // Success yields EnterRoomGranted, and an AlreadyThisChannel failure returns that
        // exception's existing live-room id.
        runCatching {
            liveRepository as LiveRepositoryImpl
            liveRepository.checkCreate(channelId)
        }.fold(
            onSuccess = {
                EnterRoomGranted
            },
            onFailure = { exception ->
                when (exception) {
                    is LiveException.AlreadyThisChannel -> AlreadyThisChannel(liveRoomId = exception.liveRoomId)
                    // Matched by equality rather than an is-check, and any other exception is
                    // rethrown to the caller.
                    LiveException.AlreadyOtherChannel -> EnterRoomDenied
                    else -> throw exception
                }
            }
        )
    }
}
