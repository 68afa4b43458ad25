/*
 * A playback action carrying the content string of a message to send.
 */
package com.mimeza.fromm.feature.live.screen.playback

data class OnClickSendMessage(val content: String) : PlaybackAction
