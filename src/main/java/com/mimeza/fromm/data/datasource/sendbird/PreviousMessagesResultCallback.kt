package com.mimeza.fromm.data.datasource.sendbird

import com.sendbird.android.exception.SendbirdException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Callback for getPreviousMessages
internal class PreviousMessagesResultCallback(
    private val continuation: CancellableContinuation<List<UserMessageModel>>,
    private val service: SendbirdService
) {
    /**
     * Each element is cast to UserMessage, so any other message type throws inside the callback.
     */
    fun onResult(list: List<com.sendbird.android.message.BaseMessage>?, e: SendbirdException?) {
        if (continuation.isActive) {
            // A null list without an error still fails, with a generic exception, so the caller
            // never receives null.
            if (e != null || list == null) {
                continuation.resumeWithException(e ?: Exception("No previous messages"))
            } else
                continuation.resume(list.map { message -> service.mapToMessageModel(message as com.sendbird.android.message.UserMessage) })
        }
    }
}
