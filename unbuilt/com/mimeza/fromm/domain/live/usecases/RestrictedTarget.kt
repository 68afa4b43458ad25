package com.mimeza.fromm.domain.live.usecases

data class RestrictedTarget(
    val targets: List<String>
) : JoinRoomResult()
