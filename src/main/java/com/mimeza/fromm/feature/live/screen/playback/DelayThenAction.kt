/*
 * Waits ten seconds, then sends TimeoutAction; cancellation during the wait skips it.
 */
package com.mimeza.fromm.feature.live.screen.playback

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal suspend fun delayThenAction(action: (PlaybackAction) -> Unit) {
    delay(10.seconds)
    action(TimeoutAction)
}
