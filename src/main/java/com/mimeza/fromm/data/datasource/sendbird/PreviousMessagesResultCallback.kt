/*
 * Turns the SDK's previous-messages callback into a coroutine result: mapped user messages from
 * the service, or an exception.
 */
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
     * Only UserMessage elements are mapped; other message types are skipped.
     */
    fun onResult(list: List<com.sendbird.android.message.BaseMessage>?, e: SendbirdException?) {
        // A continuation that was already cancelled is left untouched.
        if (continuation.isActive) {
            // A null list with no error still fails, with a generic exception, rather than
            // resuming with an empty list.
            if (e != null || list == null) {
                continuation.resumeWithException(e ?: Exception("No previous messages"))
            } else
                continuation.resume(list.filterIsInstance<com.sendbird.android.message.UserMessage>().map { message -> service.mapToMessageModel(message) })
        }
    }
}
