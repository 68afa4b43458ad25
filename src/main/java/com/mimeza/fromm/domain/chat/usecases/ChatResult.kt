/*
 * Bundles what a chat screen result carries: the user, the room detail, a stream, a loaded message
 * list, and an optional count, font size, theme and friend-added flow. Equality, hashing and text
 * output all walk the same eight properties in the same order, so two results match only when
 * every property matches.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.ChatRoomDetail
import app.chat.message.ChatUser
import app.chat.message.ChatMessage3
import com.mimeza.fromm.core.model.apptheme.FontSize
import theme.ArtiThemeColors
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

class ChatResult(
    val chatUser: ChatUser,
    val chatRoomDetail: ChatRoomDetail,
    val chatStream: Flow<*>,
    val chatMessages: ArrayList<ChatMessage3>,
    val remainMessageCount: Int?,
    val fontSize: FontSize?,
    val chatTheme: ArtiThemeColors?,
    val normalFriendAddedFlow: Flow<*>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatResult) return false

        if (chatUser != other.chatUser) return false
        if (chatRoomDetail != other.chatRoomDetail) return false
        if (chatStream != other.chatStream) return false
        // ArrayList equality is by content, so changing the list after this result goes into a
        // hash set or map also changes this result's equality and hash.
        if (chatMessages != other.chatMessages) return false
        if (remainMessageCount != other.remainMessageCount) return false
        if (fontSize != other.fontSize) return false
        if (chatTheme != other.chatTheme) return false
        if (normalFriendAddedFlow != other.normalFriendAddedFlow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chatUser.hashCode()
        result = 31 * result + chatRoomDetail.hashCode()
        result = 31 * result + chatStream.hashCode()
        result = 31 * result + chatMessages.hashCode()
        // Each null field adds 0, so with all four nullable fields null the last four steps only
        // multiply by 31.
        result = 31 * result + (remainMessageCount?.hashCode() ?: 0)
        result = 31 * result + (fontSize?.hashCode() ?: 0)
        result = 31 * result + (chatTheme?.hashCode() ?: 0)
        result = 31 * result + (normalFriendAddedFlow?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints with the prefix "Result", not the class name.
        return "Result(chatUser=$chatUser, chatRoomDetail=$chatRoomDetail, chatStream=$chatStream, chatMessages=$chatMessages, remainMessageCount=$remainMessageCount, fontSize=$fontSize, chatTheme=$chatTheme, normalFriendAddedFlow=$normalFriendAddedFlow)"
    }
}
