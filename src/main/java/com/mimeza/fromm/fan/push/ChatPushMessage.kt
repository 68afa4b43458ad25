/*
 * Immutable PushReceiver value for a chat push, carrying sender details, message content and flags
 * for bot, nickname and emoticon as plain fields.
 */
package com.mimeza.fromm.fan.push

/**
 * sentTime is a Long, and every other value apart from the three Boolean flags is kept as a
 * String.
 */
data class ChatPushMessage(
    val messageId: String,
    val profileUrl: String,
    val starNick: String,
    val sentTime: Long,
    val content: String,
    val contentType: String,
    val hasNick: Boolean,
    val isBot: Boolean,
    val starNameOverseas: String,
    val hostChatRoomId: String,
    val mentionedFanId: String,
    val pushType: String,
    val hasEmoticon: Boolean,
) : PushReceiver {
    /**
     * Prints all thirteen fields in declaration order under the short Chat label.
     */
    override fun toString(): String =
        "Chat(messageId=$messageId, profileUrl=$profileUrl, starNick=$starNick, sentTime=$sentTime, " +
            "content=$content, contentType=$contentType, hasNick=$hasNick, isBot=$isBot, " +
            "starNameOverseas=$starNameOverseas, hostChatRoomId=$hostChatRoomId, " +
            "mentionedFanId=$mentionedFanId, pushType=$pushType, hasEmoticon=$hasEmoticon)"
}
