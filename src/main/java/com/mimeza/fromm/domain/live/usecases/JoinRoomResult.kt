package com.mimeza.fromm.domain.live.usecases

import live.room.model.RoomInfo

/**
 * What CheckJoinLiveRoomUseCase found for a room: a guest's seat (MatchedWithGuest), the host's own
 * room (JoinRoomAllowed), targets the user is not in (RestrictedTarget), or a ban.
 */
sealed class JoinRoomResult

data class JoinRoomAllowed(val channelAndLiveRoomId: Pair<String, String>) : JoinRoomResult()

data object JoinRoomDenied : JoinRoomResult()
