/*
 * Describes a video message by its URL, thumbnail image string and running time, alongside the
 * shared ArtistMessage fields and an optional code.
 */
package app.chat.message

import java.util.Date

/** 비디오 메시지 (Video) */
data class VideoMessage2(
    override val messageId: String,
    override val hostChatRoomId: String,
    override val createdAt: Date,
    override val hasReply: Boolean?,
    val code: String?,
    val videoUrl: String,
    val thumbnailImage: String,
    val runningTime: Long,
) : ArtistMessage() {
    /**
     * Lists every field, URL included, under the Video prefix.
     */
    override fun toString(): String =
        "Video(messageId=$messageId, hostChatRoomId=$hostChatRoomId, createdAt=$createdAt, " +
            "hasReply=$hasReply, code=$code, videoUrl=$videoUrl, thumbnailImage=$thumbnailImage, " +
            "runningTime=$runningTime)"
}
