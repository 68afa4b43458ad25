package app.analytics.event

import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import app.chat.message.TextMessage
import app.chat.message.MentionMessage
import app.chat.message.ImageMessage
import app.chat.message.VideoMessage
import app.chat.message.AudioMessage

import org.json.JSONObject

data class CompleteSendMessageArti(
    val message: ChatMessage3,
    val chatRoomDetail: ChatRoomDetail,
    val screenName: String,
    val mentionType: String?,
    val hasEmoticon: Boolean
) : AnalyticsEvent() {
    override fun toJson(): JSONObject {
        // Only text and mention messages carry hasNick; every other type reports false.
        val hasNick = when(message) {
            is TextMessage -> message.hasNick
            is MentionMessage -> message.hasNick
            else -> false
        }
        // Mentions count as TEXT. Unlisted types send an empty string rather than leaving the key
        // out.
        val messageType = when(message) {
            is TextMessage -> "TEXT"
            is ImageMessage -> "IMAGE"
            is VideoMessage -> "VIDEO"
            is AudioMessage -> "SOUND"
            is MentionMessage -> "TEXT"
            else -> ""
        }
        val jo = JSONObject()
        jo.put("star_id", chatRoomDetail.host.userId)
        jo.put("artist_name", chatRoomDetail.host.nameAdmin)
        jo.put("screen_name", screenName)
        jo.put("artist_message_id", message.messageId)
        jo.put("artist_message_type", messageType)
        jo.put("has_nick", hasNick)
        jo.put("has_emoticon", hasEmoticon)
        // Reply fields are written only for mentions. reply_type is skipped when mentionType is
        // null.
        if(message is MentionMessage) {
            jo.put("is_reply_used", true)
            jo.put("original_fan_message_id", message.mentionedMessage.messageId)
            jo.put("original_fan_id", message.mentionedMessage.userId)
            mentionType?.let {
                jo.put("reply_type", it)
            }
        }
        return jo
    }
}
