/*
 * Chat message for an audio clip, typed SOUND, with a thumbnail and a runningTime Long alongside
 * the shared code, status and content.
 */
package app.chat.message

import com.mimeza.fromm.core.model.chat.ChatMessageType
import com.mimeza.fromm.core.model.chat.SendingChatMessage.Status

data class SoundMessage(
    override val code: String,
    override val status: Status,
    override val content: String,
    val thumbnail: String,
    val runningTime: Long,
) : ChatMessage() {
    override val type: ChatMessageType
        get() = ChatMessageType.SOUND
}
