/*
 * Reports a fan's just-sent message from the fan chat room state: the host, the newest visible
 * artist message, a friend status, the remaining sendable message count and the emoticon flag. The
 * result reflects whatever messages the state holds when toJson runs.
 */
package app.analytics.event

import app.analytics.AnalyticsEvent
import app.chat.message.TextMessage2.UserType
import app.chat.message.Host.Relationship
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomState

import app.chat.message.ArtistMessage
import app.chat.message.HiddenMessage
import app.chat.message.DeletedMessage
import app.chat.message.TextMessage2
import app.chat.message.ImageMessage2
import app.chat.message.VideoMessage2
import app.chat.message.AudioMessage
import app.chat.message.MentionMessage2
import app.chat.message.UndefinedMessage
import app.chat.message.OutdatedMessage

import org.json.JSONObject

data class CompleteSendMessageFan(
    val state: FanChatRoomState,
    val hasEmoticon: Boolean
) : AnalyticsEvent {
    override fun getName(): String = "complete_send_message_fan"

    override fun toJson(): JSONObject {
        val chatRoomDetail = state.chatRoomDetail
        // The recent messages, else the pool when none came in; both are newest first, so the
        // first artist message that is neither hidden nor deleted is the newest.
        val messages =
            if (state.recentMessages.isNotEmpty()) state.recentMessages else state.poolMessages
        // artist lastMessage
        val artistLastMessage =
            (messages.firstOrNull { it is ArtistMessage && it !is HiddenMessage && it !is DeletedMessage } as? ArtistMessage)
        // A text message from the ARTIST user type gives an empty label, so the key is skipped;
        // other text user types give their lowercased name; any other kind gives star; no message
        // gives empty.
        val artistLastMessageType = when (artistLastMessage) {
            is TextMessage2 -> if (artistLastMessage.userType == UserType.ARTIST) "" else artistLastMessage.userType.name.lowercase()
            is ImageMessage2, is VideoMessage2, is AudioMessage, is MentionMessage2, is UndefinedMessage, is OutdatedMessage -> "star"
            is HiddenMessage, is DeletedMessage, null -> ""
        }
        // Three-way mapping, unlike the two-way one in ClickSubscriptionStatus: NOT_FRIEND reports
        // farewell here.
        val friendStatus = when (chatRoomDetail.host.relationship) {
            Relationship.NORMAL_FRIEND -> "general"
            Relationship.BEST_FRIEND -> "best"
            Relationship.NOT_FRIEND -> "farewell"
        }
        val jo = JSONObject()
        jo.put("star_id", chatRoomDetail.host.userId)
        jo.put("artist_name", chatRoomDetail.host.nameAdmin)
        // With no visible artist message both values are null, and org.json's put with a null
        // value leaves those keys out of the payload.
        jo.put("artist_last_message_id", artistLastMessage?.messageId)
        jo.put("artist_last_sent_message_at", artistLastMessage?.createdAt)
        if (artistLastMessageType.isNotEmpty()) jo.put("artist_last_message_type", artistLastMessageType)
        jo.put("friend_status", friendStatus)
        jo.put("sendable_message_count", state.remainMessageCount)
        jo.put("has_emoticon", hasEmoticon)
        return jo
    }
}
