/*
 * An ArtistMessage carrying an image as two strings, the original and a thumbnail, plus an
 * optional code.
 */
package app.chat.message

import java.util.Date

data class ImageMessage2(
    override val messageId: String,
    override val hostChatRoomId: String,
    override val createdAt: Date,
    override val hasReply: Boolean?,
    val code: String?,
    val originalImage: String,
    val thumbnailImage: String
) : ArtistMessage()
