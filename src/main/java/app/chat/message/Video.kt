/*
 * A ChatMessage for video, adding a thumbnail and running time.
 */
package app.chat.message

import com.mimeza.fromm.core.model.chat.ChatMessageType
import com.mimeza.fromm.core.model.chat.SendingChatMessage

data class Video(
    override val code: String,
    override val status: SendingChatMessage.Status,
    override val content: String,
    val thumbnail: String,
    val runningTime: Long
) : ChatMessage() {
    /**
     * Body property, so always VIDEO and outside equals and copy.
     */
    override val type: ChatMessageType = ChatMessageType.VIDEO
}
