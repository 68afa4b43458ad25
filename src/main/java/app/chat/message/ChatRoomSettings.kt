/*
 * Immutable chat room settings; EMPTY uses an empty name, null nick and date, and push off.
 */
package app.chat.message

import java.util.Date

data class ChatRoomSettings(
    val chatRoomName: String?,
    val nick: String?,
    val pushEnabled: Boolean,
    val currentStartAt: Date?
) {
    companion object {
        val EMPTY = ChatRoomSettings("", null, false, null)
    }
}
