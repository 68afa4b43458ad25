/*
 * Describes a message the artist has just sent: the host, the screen, the message id and a type
 * label, plus reply details when the message is a mention.
 */
package app.analytics.event

import app.analytics.AnalyticsEvent
import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import app.chat.message.TextMessage2
import app.chat.message.MentionMessage2
import app.chat.message.ImageMessage2
import app.chat.message.VideoMessage2
import app.chat.message.AudioMessage

import org.json.JSONObject

data class CompleteSendMessageArti(
    val message: ChatMessage3,
    val chatRoomDetail: ChatRoomDetail,
    val screenName: String,
    val mentionType: String?,
    val hasEmoticon: Boolean
) : AnalyticsEvent {
    override fun getName(): String = "complete_send_message_arti"

    override fun toJson(): JSONObject {
        // Only text and mention messages carry a nick flag; every other kind reports has_nick as
        // false.
        val hasNick = when(message) {
            is TextMessage2 -> message.hasNick
            is MentionMessage2 -> message.hasNick
            else -> false
        }
        // Mentions count as TEXT, and a message of any kind not listed gets an empty type.
        val messageType = when(message) {
            is TextMessage2 -> "TEXT"
            is ImageMessage2 -> "IMAGE"
            is VideoMessage2 -> "VIDEO"
            is AudioMessage -> "SOUND"
            is MentionMessage2 -> "TEXT"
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
        // Reply fields are added only for mentions: a mention with a null mentionType gets
        // is_reply_used and the original fan message and fan ids, but no reply_type key.
        if(message is MentionMessage2) {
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
