package com.mimeza.fromm.domain.live.models

/**
 * State of a live room, read from the chat channel's "live_state" metadata.
 */
enum class LiveState {
    CREATED,
    STANDBY,
    ONGOING,
    DISCONNECTED,
    ENDED,
}
