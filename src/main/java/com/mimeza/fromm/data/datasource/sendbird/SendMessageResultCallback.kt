package com.mimeza.fromm.data.datasource.sendbird

import com.sendbird.android.exception.SendbirdException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Callback for sendMessage
internal class SendMessageResultCallback(
    private val continuation: CancellableContinuation<UserMessageModel>,
    private val service: SendbirdService
) {
    fun onResult(message: com.sendbird.android.message.UserMessage?, e: SendbirdException?) {
        if (continuation.isActive) {
            // A sent message resumes with its model; otherwise the call fails with e, or a generic
            // exception when there is none.
            if (e == null && message != null) continuation.resume(service.mapToMessageModel(message))
            else continuation.resumeWithException(e ?: Exception("message is null"))
        }
    }
}
