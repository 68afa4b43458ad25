package app.chat.message

import java.util.Date

/**
 * A chat message as it comes back from the server: an artist's message, a fan's message or a
 * divider the list draws between messages.
 */
sealed class ChatMessage3 {
    abstract val messageId: String?
    abstract val hostChatRoomId: String
    abstract val createdAt: Date?
}

/** A message the artist posted; a fan may reply to it (hasReply). */
sealed class ArtistMessage : ChatMessage3() {
    abstract override val messageId: String
    abstract override val createdAt: Date
    abstract val hasReply: Boolean?
}

/** A fan's message (or reply) in an artist's room. */
sealed class ChatMessage2 : ChatMessage3() {
    abstract override val messageId: String
    abstract override val createdAt: Date
    abstract val userId: String
    abstract val starChatId: String
    abstract val fanNick: String
}

/** A divider drawn between messages: a date marker or an info line. */
sealed class DividerMessageV2 : ChatMessage3()
