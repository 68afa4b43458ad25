package com.mimeza.fromm.data.datasource.sendbird

/**
 * Whether the current user is muted in the channel, and for how much longer.
 */
data class MuteInfoModel(
    val isMuted: Boolean,
    val remainingDuration: Long,
)
