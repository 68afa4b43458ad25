/*
 * A broadcast action that carries message text, held as content, for copying.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

data class CopyMessage(val content: String): BroadcastAction
