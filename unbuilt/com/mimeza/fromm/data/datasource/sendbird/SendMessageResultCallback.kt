package com.mimeza.fromm.data.datasource.sendbird

import com.sendbird.android.exception.SendbirdException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

// Callback for sendMessage
internal class SendMessageResultCallback(
    private val continuation: CancellableContinuation<UserMessageModel>,
    private val service: SendbirdService
) {
    fun onResult(message: n9.i_2?, e: SendbirdException?) {
        if (continuation.isActive) {
            // Every active call ends in failure: with e when present, otherwise with a generic
            // exception.
            continuation.resumeWithException(e ?: Exception("message is null"))
        }
    }
}
