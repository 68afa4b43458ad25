/*
 * Intent carrying the chat input as one string and two integers.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

data class OnInputMessageChanged(
    val inputTextAndCursor : Triple<String, Int, Int>
) : BroadcastIntent
