/*
 * A playback action carrying the input text with two integer positions.
 */
package com.mimeza.fromm.feature.live.screen.playback

data class OnInputMessageChanged(val inputTextAndCursor: Triple<String, Int, Int>): PlaybackAction
