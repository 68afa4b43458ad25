/*
 * Chat message carrying an image: it reports type IMAGE and adds a thumbnail string to the shared
 * code, status and content.
 */
package app.chat.message

import com.mimeza.fromm.core.model.chat.ChatMessageType
import com.mimeza.fromm.core.model.chat.SendingChatMessage.Status

data class ImageMessage(
    override val code: String,
    override val status: Status,
    override val content: String,
    val thumbnail: String,
) : ChatMessage() {
    override val type: ChatMessageType
        get() = ChatMessageType.IMAGE
}
