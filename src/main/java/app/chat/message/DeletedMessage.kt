/*
 * An ArtistMessage for a deleted message, adding only a Long deletedAt to the shared fields.
 */
package app.chat.message

import java.util.Date

data class DeletedMessage(
    override val messageId: String,
    override val hostChatRoomId: String,
    override val createdAt: Date,
    override val hasReply: Boolean?,
    val deletedAt: Long
) : ArtistMessage()
