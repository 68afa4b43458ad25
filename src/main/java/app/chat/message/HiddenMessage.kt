/*
 * An ArtistMessage with only the shared fields and no content of its own.
 */
package app.chat.message

import java.util.Date

data class HiddenMessage(
    override val messageId: String,
    override val hostChatRoomId: String,
    override val createdAt: Date,
    override val hasReply: Boolean?
) : ArtistMessage()
