/*
 * Plain chat text message typed TEXT, with a hasNick flag and an optional attached emoticon item.
 */
package app.chat.message

import com.mimeza.fromm.core.model.chat.ChatMessageType
import com.mimeza.fromm.core.model.chat.SendingChatMessage.Status

data class TextMessage(
    override val code: String,
    override val status: Status,
    override val content: String,
    val hasNick: Boolean,
    val emoticonItem: EmoticonItem?
) : ChatMessage() {
    override val type: ChatMessageType
        get() = ChatMessageType.TEXT
}
