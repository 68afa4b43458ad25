package com.mimeza.fromm.domain.live.models

/**
 * The broadcaster's video quality; stored by name in the arti preferences.
 */
enum class VideoQualityOption {
    HIGH, DEFAULT, LOW
}
