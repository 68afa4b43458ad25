/*
 * Carries a chat room ID, a search query, recently shown messages and optional before/after dates;
 * toString prints each field under the label Param.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.ChatMessage3
import java.util.Date

data class SearchMessagesParam(
    val chatRoomId: String,
    val query: String,
    val recentMessages: List<ChatMessage3>,
    val before: Date?,
    val after: Date?
) {
    override fun toString(): String =
        "Param(chatRoomId=$chatRoomId, query=$query, recentMessages=$recentMessages, before=$before, after=$after)"
}
