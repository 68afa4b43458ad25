package com.mimeza.fromm.domain.live.usecases

/**
 * What CreateLiveRoomUseCase got: the new room (CreateLiveRoomSuccess), a room already open in this
 * channel (AlreadyThisChannel2) or in another (CreateLiveRoomCancelled), or targets the host may
 * not open a room to (CreateLiveRoomFailed).
 */
sealed class CreateLiveRoomResult

data object CreateLiveRoomCancelled : CreateLiveRoomResult()

data object CreateLiveRoomFailed : CreateLiveRoomResult()
