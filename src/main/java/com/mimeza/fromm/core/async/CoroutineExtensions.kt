/*
 * Helpers for starting background work on the IO dispatcher without waiting for it, and for
 * resuming a Unit continuation only while it is still active.
 */
package com.mimeza.fromm.core.async

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

fun fireAndForget(
    block: suspend () -> Unit
) {
    // Failures of the block are swallowed by the empty handler.
    val scope = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
    scope.launch {
        block()
    }
}

fun CancellableContinuation<Unit>.resumeIfActive() {
    // A cancelled or already resumed continuation is not active, so this check skips a late or
    // second resume instead of resuming it again.
    if (isActive) {
        resume(Unit)
    }
}

fun CancellableContinuation<Unit>.resumeIfActiveWithException(exception: Throwable) {
    if (isActive) {
        resumeWithException(exception)
    }
}
