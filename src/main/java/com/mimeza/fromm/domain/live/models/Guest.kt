package com.mimeza.fromm.domain.live.models

/**
 * A participant of a live room and the level that decides what they may do there.
 */
data class Guest(
    val level: Level,
    val userId: String,
    val nickname: String,
) {
    enum class Level {
        FAN,
        ARTI,
        MANAGER,
        SUPER_MANAGER,
    }
}
