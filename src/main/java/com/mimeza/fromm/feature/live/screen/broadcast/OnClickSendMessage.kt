/*
 * Holds the text a user submits, as a broadcast intent.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

data class OnClickSendMessage(
    val content: String,
) : BroadcastIntent
