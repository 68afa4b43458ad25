/*
 * Adds incoming byte counts to a running window; once at least one second has passed, it reports
 * the window's rate in bits per second to the listener and starts a new window.
 */
package com.pedro.common

import com.mimeza.fromm.feature.live.utils.rootencoder.ConnectionListenerNotifier

class BitrateManager(
    private val listener: ConnectionListenerNotifier
) {

    private var windowStart = System.currentTimeMillis()
    private var accumulatedBytes = 0L

    suspend fun calculateBitrate(newBytes: Long) {
        accumulatedBytes += newBytes

        val delta = System.currentTimeMillis() - windowStart
        if (delta >= 1000L) {
            // Report through the package's suspending dispatch helper, then start a new window
            val bitrate = accumulatedBytes * 8L * 1000L / delta
            dispatchCallback {
                listener.reportBitrate(bitrate)
            }

            windowStart = System.currentTimeMillis()
            accumulatedBytes = 0L
        }
    }
}
