/*
 * Prepares a broadcast session. It stops any earlier stream, loads the room as a BroadcastRoom and
 * connects chat with the host's nickname, user id, room id and chat token. It then reads live
 * state, participant count, likes and the frozen flag from the chat repository, and bundles them
 * into LiveRoomSuccess. An ended live, a missing room or a missing chat room yields
 * JoinLiveFailure instead. All chat queries run only after connect.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.repositories.LiveChatRepository
import com.mimeza.fromm.domain.live.repositories.LiveRepository
import com.mimeza.fromm.domain.live.exceptions.LiveException
import com.mimeza.fromm.domain.live.models.LiveState
import com.mimeza.fromm.feature.live.utils.BroadcastHandler
import live.room.model.BroadcastRoom
import live.room.model.LiveMeta

class InitializeBroadcastUseCase(
    private val liveRepository: LiveRepository,
    private val liveChatRepository: LiveChatRepository,
    private val broadcastHandler: BroadcastHandler
) {


    suspend operator fun invoke(param: LiveChatParam): LiveEventBase {
        return try {

            // Runs before any room lookup: a stream left from an earlier broadcast is stopped.
            broadcastHandler.stopStreaming()

            // The cast assumes the repository returns a BroadcastRoom; any other room type throws
            // ClassCastException, which the catch rethrows.
            val broadcastRoom = liveRepository.getLiveRoom(param.channelId to param.liveRoomId, param.usingCache) as BroadcastRoom


            liveChatRepository.connect(broadcastRoom.host.nickname, broadcastRoom.host.userId, broadcastRoom.roomInfo.roomId, broadcastRoom.roomInfo.chatToken)

            val liveState = liveChatRepository.getLiveState()
            if (liveState == LiveState.ENDED) return JoinLiveFailure

            val participantsCount = liveChatRepository.getParticipantCount()
            val like = liveChatRepository.getLiked()

            val isFrozen = liveChatRepository.isCurrChannelFrozen()

            // Onboarding shows only when the repository reports it has not been shown yet.
            val showOnboarding = !liveRepository.getVideoQualityOnboardingShown()

            val meta = LiveMeta(
                liveRoomId = broadcastRoom.roomInfo.roomId,
                participants = participantsCount,
                liked = like
            )

            LiveRoomSuccess(broadcastRoom, meta, liveState, isFrozen, showOnboarding)
        } catch (e: Exception) {
            // The equality checks match only these two exception instances; any other exception
            // propagates to the caller.
            if (e == LiveException.NotFoundLiveRoom || e == LiveException.NotFoundLiveChatRoom) {
                JoinLiveFailure
            } else throw e
        }
    }
}
