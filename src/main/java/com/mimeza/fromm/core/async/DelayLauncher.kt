package com.mimeza.fromm.core.async

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object DelayLauncher {
    val launchedKeys = mutableSetOf<String>()

    suspend fun launchWithDelay(key: String, delay: Long, block: suspend () -> Unit) {
        // The key stays registered through the delay, so repeat calls with the same key return at
        // once.
        if (launchedKeys.contains(key)) return
        launchedKeys.add(key)
        withContext(Dispatchers.IO + AsyncExceptionHandler(key)) {
            delay(delay)
        }
        // The key is freed before the block runs, so the block can be scheduled again.
        launchedKeys.remove(key)
        block()
    }
}
