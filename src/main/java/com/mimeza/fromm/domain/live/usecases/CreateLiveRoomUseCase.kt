/*
 * Creates a live room through the repository and turns the outcome into a CreateLiveRoomResult.
 * Known LiveException cases map to result types, and any other exception is rethrown.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.exceptions.LiveException
import com.mimeza.fromm.domain.live.repositories.LiveRepository

class CreateLiveRoomUseCase(
    private val liveRepository: LiveRepository,
) {
    suspend operator fun invoke(param: CreateLiveRoomParam): CreateLiveRoomResult {
        try {
            // Targets go to the repository as lowercase names, so a target named ABC is sent as
            // abc.
            val liveRoom =
                liveRepository.createLiveRoom(
                    param.channelId,
                    param.title,
                    param.targets.map { it.name.lowercase() },
                    param.groupProfileArtiId,
                )

            // The success result keeps only the room id read from the created room's state.
            return CreateLiveRoomSuccess(liveRoom.state.roomId)
        } catch (e: Exception) {
            return when (e) {
                // Handle different possible exceptions here -
                is LiveException.AlreadyThisChannel -> {
                    AlreadyThisChannel2(e.liveRoomId)
                }

                LiveException.AlreadyOtherChannel -> CreateLiveRoomCancelled

                is LiveException.AccessDeniedByLiveAccessible,
                is LiveException.AccessDeniedByUnusedTarget,
                -> CreateLiveRoomFailed

                else -> throw e
            }
        }
    }
}
