/*
 * Rewrites one message list from a given message, with kind choosing both the target list and the
 * placeholder type. Kind 0 maps the arti room's liveMessages to ReportedMessage, kind 1 maps the
 * reply thread's replies to DeletedMessage2, and any other kind maps those replies to
 * ReportedMessage. Entries are matched by messageId alone, so every entry carrying that id is
 * replaced and the rest keep their order. If nothing matches, the copy holds the same entries.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.ChatMessage2
import app.chat.message.DeletedMessage2
import app.chat.message.ReportedMessage
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyState

// Replaces the message matching userInfo with a reported or deleted placeholder
class UserInfoUpdater(
    private val userInfo: ChatMessage2,
    private val kind: Int
) : MviTransform {

    /**
     * The cast follows kind, so kind 0 needs an ArtiChatRoomState and every other kind a
     * ReplyState.
     */
    override fun transform(state: MviIntent): MviIntent = when (kind) {
        0 -> with(state as ArtiChatRoomState) {
            copy(liveMessages = liveMessages.map {
                if (it.messageId == userInfo.messageId)
                    // The six fields come from userInfo rather than from the matched entry, so
                    // where the two differ, userInfo's values end up in the list.
                    ReportedMessage(
                        messageId = userInfo.messageId, hostChatRoomId = userInfo.hostChatRoomId,
                        userId = userInfo.userId, starChatId = userInfo.starChatId,
                        fanNick = userInfo.fanNick, createdAt = userInfo.createdAt
                    )
                else
                    it
            })
        }
        1 -> with(state as ReplyState) {
            copy(currentReply = currentReply.copy(replies = currentReply.replies.map {
                if (it.messageId == userInfo.messageId)
                    DeletedMessage2(
                        messageId = userInfo.messageId, hostChatRoomId = userInfo.hostChatRoomId,
                        userId = userInfo.userId, starChatId = userInfo.starChatId,
                        fanNick = userInfo.fanNick, createdAt = userInfo.createdAt
                    )
                else
                    it
            }))
        }
        else -> with(state as ReplyState) {
            copy(currentReply = currentReply.copy(replies = currentReply.replies.map {
                if (it.messageId == userInfo.messageId)
                    ReportedMessage(
                        messageId = userInfo.messageId, hostChatRoomId = userInfo.hostChatRoomId,
                        userId = userInfo.userId, starChatId = userInfo.starChatId,
                        fanNick = userInfo.fanNick, createdAt = userInfo.createdAt
                    )
                else
                    it
            }))
        }
    }
}
