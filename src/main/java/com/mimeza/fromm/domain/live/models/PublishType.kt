package com.mimeza.fromm.domain.live.models

/**
 * How a broadcast goes on air: a new stream, or one picked up again after a break. The server
 * reads [type] as the name.
 */
enum class PublishType {
    START, RESUME;

    val type: String get() = name
}
