package app.chat.message

import java.util.Date

/**
 * A fan's own picture or video (its [url] and [thumbnail]); a video has its [runningTime] in
 * seconds, a picture none. A fan's kind like the fan's text, TextMessage3: the first commit's types
 * hold none for a fan's media.
 */
data class FanMediaMessage(
    override val messageId: String,
    override val hostChatRoomId: String,
    override val userId: String,
    override val createdAt: Date,
    override val starChatId: String,
    override val fanNick: String,
    val url: String,
    val thumbnail: String,
    val runningTime: Long?,
) : ChatMessage2()

/** The picture or video kind that the media box and its slider draw, for a fan's media among the room's. */
fun ChatMessage3.asMedia(): ChatMessage3 = when {
    this !is FanMediaMessage -> this
    runningTime == null -> ImageMessage2(messageId, hostChatRoomId, createdAt, false, null, url, thumbnail)
    else -> VideoMessage2(messageId, hostChatRoomId, createdAt, false, null, url, thumbnail, runningTime)
}
