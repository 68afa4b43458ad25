/*
 * Describes an ArtistMessage that carries audio: its URL, running time and an optional code.
 */
package app.chat.message

import java.util.Date

data class AudioMessage(
    override val messageId: String,
    override val hostChatRoomId: String,
    override val createdAt: Date,
    override val hasReply: Boolean?,
    val code: String?,
    val audioUrl: String,
    val runningTime: Long
) : ArtistMessage()
