package com.mimeza.fromm.domain.live.usecases

/**
 * What CheckCreateLiveRoomUseCase found before a host opens a room: free to create
 * (EnterRoomGranted, the permission check comes next), a room already open in another channel
 * (EnterRoomDenied) or in this one (AlreadyThisChannel).
 */
sealed class EnterRoomResult

data object EnterRoomGranted : EnterRoomResult()

data object EnterRoomDenied : EnterRoomResult()
