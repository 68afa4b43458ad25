/*
 * Models chat messages as a sealed hierarchy sharing a code, a sending status, optional content
 * and a type; withStatus swaps the status by copying, never mutating.
 */
package app.chat.message

import com.mimeza.fromm.core.model.chat.ChatMessageType
import com.mimeza.fromm.core.model.chat.SendingChatMessage
import java.util.UUID

sealed class ChatMessage {

    abstract val code: String
    abstract val status: SendingChatMessage.Status
    abstract val content: String?
    abstract val type: ChatMessageType

    /**
     * The when must stay exhaustive over the sealed subclasses, so adding a subclass needs a
     * matching copy branch here.
     */
    fun withStatus(status: SendingChatMessage.Status): ChatMessage = when (this) {
        is TextMessage -> copy(status = status)

        is ImageMessage -> copy(status = status)
        is Video -> copy(status = status)
        is SoundMessage -> copy(status = status)

        is MentionMessage -> copy(status = status)
    }

    companion object {
        // Sample list holding a single failed text message
        private val sampleMessages = listOf(
            TextMessage(UUID.randomUUID().toString(), SendingChatMessage.Status.FAILED, "", false, null)
        )
    }
}
