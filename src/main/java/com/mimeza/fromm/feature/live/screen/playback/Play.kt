/*
 * A dialog event carrying the playback URL string as its only value.
 */
package com.mimeza.fromm.feature.live.screen.playback

data class Play(val playbackUrl: String) : DialogEvent
