package com.mimeza.fromm.feature.live.screen.broadcast

import livemodel.LiveStream

/**
 * The stream is wrapped as an action, and data class equality compares that stream.
 */
data class ConsumeStream(val liveStream: LiveStream) : BroadcastAction
