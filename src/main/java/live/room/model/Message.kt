/*
 * Holds one chat message's id, content, sender nickname and user id, and creation time.
 */
package live.room.model

data class Message(
    val messageId: Long,
    val content: String,
    val nickname: String,
    val userId: String,
    val createdAt: Long,
)
