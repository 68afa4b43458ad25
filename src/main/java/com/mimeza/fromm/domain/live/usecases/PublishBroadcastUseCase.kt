/*
 * Starts or resumes a broadcast in two stages. The first gets a BroadcastRoom from the repository.
 * The second streams to the room's URL, reports broadcasting and, on START, saves the quality
 * option. A throw in either stage stops streaming, closes the room in the background and returns
 * PublishFailure.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.core.async.fireAndForget
import com.mimeza.fromm.data.repositories.live.LiveRepositoryImpl
import com.mimeza.fromm.domain.live.models.PublishType
import com.mimeza.fromm.domain.live.repositories.LiveRepository
import com.mimeza.fromm.feature.live.utils.BroadcastHandler
import crypto.AesCipher
import live.room.model.BroadcastRoom

class PublishBroadcastUseCase(
    private val liveRepository: LiveRepository,
    private val broadcastHandler: BroadcastHandler,
    private val keyGenerator: AesCipher,
) {
    suspend operator fun invoke(param: StartPublishParam) =
        with(param) {
            val channelId = channelAndLiveRoomId.first
            runCatching {
                // This bare cast smart-casts the property for the block, so implementation-only
                // calls compile. Any other repository throws and takes the failure path.
                liveRepository as LiveRepositoryImpl
                when (type) {
                    PublishType.START -> liveRepository.createLiveEvent(
                        channelAndLiveRoomId,
                        streamProfile.width to streamProfile.height
                    )

                    // If the result is not a BroadcastRoom, the cast throws and the call takes the
                    // failure path.
                    PublishType.RESUME -> liveRepository.getLiveRoom(
                        channelAndLiveRoomId,
                        false
                    ) as BroadcastRoom
                }
            }.mapCatching { broadcastRoom ->
                liveRepository as LiveRepositoryImpl
                with(broadcastRoom) {
                    val mockId = host.userId
                    // The token passed with the host id is keyGenerator.toHex of the id's UTF-8
                    // bytes.
                    val mockEncryptedToken = keyGenerator.toHex(mockId.toByteArray())
                    broadcastHandler.startStreaming(
                        streamUrl,
                        mockId,
                        mockEncryptedToken
                    )
                }
                liveRepository.notifyBroadcasting(
                    channelId,
                    broadcastRoom.roomInfo.roomId,
                    type
                )

                // Only START stores the chosen quality, so a RESUME leaves the saved option as it
                // was.
                if (type == PublishType.START) {
                    liveRepository.artiPreferenceDataSource.setVideoQualityOption(videoQualityOption.name)
                }
                JoinLiveSuccess(broadcastRoom)
            }.getOrElse {
                it.printStackTrace()
                broadcastHandler.stopStreaming()
                // fireAndForget lets PublishFailure return without waiting for the room to close.
                fireAndForget { closeLiveRoom(param) }
                PublishFailure
            }
        }

    private suspend fun closeLiveRoom(
        args: StartPublishParam
    ) {
        liveRepository.closeLiveRoom(args.channelAndLiveRoomId)
    }
}
