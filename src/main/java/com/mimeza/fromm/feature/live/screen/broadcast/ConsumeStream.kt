/*
 * A broadcast action that carries a single LiveEvent named liveStream.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import com.mimeza.fromm.feature.live.utils.LiveEvent

data class ConsumeStream(val liveStream: LiveEvent) : BroadcastAction
