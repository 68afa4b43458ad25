/*
 * A dialog event carrying a single content string, compared by value.
 */
package com.mimeza.fromm.feature.live.screen.playback

data class CopyMessage(val content: String) : DialogEvent
