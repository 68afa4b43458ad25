/*
 * Chat message that quotes an earlier message by id and content, with an optional translation and
 * optional emoticons.
 */
package app.chat.message

import com.mimeza.fromm.core.model.chat.ChatMessageType
import com.mimeza.fromm.core.model.chat.SendingChatMessage.Status

data class MentionMessage(
    override val code: String,
    override val status: Status,
    override val content: String,
    val mentionedMessageId: String,
    val mentionedMessageContent: String,
    val translatedMentionedMessageContent: String?,
    val hasNick: Boolean,
    val emoticonItem: EmoticonItem?,
    val mentionedEmoticonItem: EmoticonItem?,
) : ChatMessage() {
    /**
     * Reports TEXT like TextMessage, so type alone doesn't tell them apart.
     */
    override val type: ChatMessageType
        get() = ChatMessageType.TEXT
}
