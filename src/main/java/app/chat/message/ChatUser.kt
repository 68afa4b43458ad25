/*
 * Identifies a chat user by two string ids plus a ChatUserLevel.
 */
package app.chat.message

import com.mimeza.fromm.core.model.chat.ChatUserLevel

data class ChatUser(
    val id: String,
    val databaseId: String,
    val level: ChatUserLevel,
)
