package com.mimeza.fromm.data.repositories.chat

import com.mimeza.fromm.core.async.resumeIfActiveWithException
import kotlinx.coroutines.CancellableContinuation

internal class ContinuationResumer(
    private val continuation: CancellableContinuation<Unit>,
    private val mode: Int,
) : (Throwable?) -> Unit {
    /**
     * In mode 0 a null throwable throws NullPointerException at the !! rather than failing the
     * continuation.
     */
    override fun invoke(handler: Throwable?) {
        when (mode) {
            // Fails the continuation with the received error.
            0 -> continuation.resumeIfActiveWithException(handler!!)
            // Resumes the continuation normally; the throwable is ignored.
            else -> continuation.resumeWith(Result.success(Unit))
        }
    }
}
