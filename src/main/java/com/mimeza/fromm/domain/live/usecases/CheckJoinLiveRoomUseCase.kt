package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.exceptions.LiveException
import com.mimeza.fromm.domain.live.repositories.LiveRepository
import live.room.model.BroadcastRoom
import live.room.model.PlaybackRoom

/**
 * Live Room 에 입장할 수 있는 상태인지 확인하는 로직입니다.
 * 성공적으로 가져와야 입장 가능합니다.
 * 방어적으로 차단 여부, 플레이 백 중 여부를 체크하게 됩니다.
 * */
class CheckJoinLiveRoomUseCase(
    private val liveRepository: LiveRepository,
) {
    /**
     * The second argument is always false here. Only a successful fetch lets the user join; a
     * failed fetch either maps to a result below or rethrows.
     */
    suspend operator fun invoke(param: ChannelLiveRoomParam): JoinRoomResult {
        try {
            val liveRoomState = liveRepository.getLiveRoom(
                param.channelAndLiveRoomId, false
            )
            return when (liveRoomState) {
                // The host's own room opens the broadcast; any other user watches as a guest.
                is BroadcastRoom -> {
                    JoinRoomAllowed(param.channelAndLiveRoomId)
                }
                is PlaybackRoom -> {
                    MatchedWithGuest(param.channelAndLiveRoomId)
                }
                else -> error("Unknown room: $liveRoomState")
            }
        } catch (e: Exception) {
            // NotTargets and BannedUser become results; any other exception reaches the caller
            // unchanged.
            when (e) {
                is LiveException.NotTargets -> return RestrictedTarget(e.targets)
                is LiveException.BannedUser -> return JoinRoomDenied
                else -> throw e
            }
        }
    }
}
