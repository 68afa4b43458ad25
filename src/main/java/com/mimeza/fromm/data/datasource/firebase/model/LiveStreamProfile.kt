/*
 * Value-based holder pairing a resolution string with three integer stream settings.
 */
package com.mimeza.fromm.data.datasource.firebase.model

data class LiveStreamProfile(
    val resolution: String,
    val fps: Int,
    val keyframeInterval: Int,
    val bitrate: Int
)
