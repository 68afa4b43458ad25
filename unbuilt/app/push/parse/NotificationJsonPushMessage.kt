package app.push.parse

import android.net.Uri
import app.format.parseIsoTimestamp
import app.util.ToStringHelper
import com.mimeza.fromm.fan.push.BffExpireMessage
import com.mimeza.fromm.fan.push.ChannelPushMessage
import com.mimeza.fromm.fan.push.ChatPushMessage
import com.mimeza.fromm.fan.push.DefaultPushMessage
import com.mimeza.fromm.fan.push.PromotionPushMessage
import com.mimeza.fromm.fan.push.PushReceiver
import org.json.JSONObject

/**
 * All fields are read straight from root. notification is consulted only for bff_expire defaults.
 */
internal class NotificationJsonPushMessage(
    val root: JSONObject,
    val notification: JSONObject?,
) : PushMessageConvertible {
    override fun toPushMessage(): PushReceiver {
        // A missing "action" reads as "" and falls through to DefaultPushMessage.
        return when (root.optString("action")) {
            "promotion" -> {
                // The payload is ignored here: every text field is blank and the image is an empty
                // Uri.
                PromotionPushMessage(
                    id = ToStringHelper.generateMessageId("toString(...)"),
                    title = "",
                    message = "",
                    url = "",
                    image = Uri.parse(""),
                )
            }

            "chat" -> {
                // Absent keys become "". A flag is true only for the text "true" in any case,
                // otherwise false.
                ChatPushMessage(
                    id = ToStringHelper.generateMessageId("toString(...)"),
                    starProfileUrlThumbnail = root.optString("starProfileUrlThumbnail"),
                    starNick = root.optString("starNick"),
                    messageAt = root.optString("messageAt").parseIsoTimestamp(),
                    content = root.optString("content"),
                    contentType = root.optString("contentType"),
                    hasNick = root.optString("hasNick", "false").toBoolean(),
                    isBot = root.optString("isBot", "false").toBoolean(),
                    starName = root.optString("starName"),
                    hostChatRoomId = root.optString("hostChatRoomId"),
                    mentionedFanId = root.optString("mentionedFanId"),
                    pushType = root.optString("pushType"),
                    hasEmoticon = root.optString("hasEmoticon", "false").toBoolean(),
                )
            }

            "channel" -> {
                // Title and body come only from root, never from notification.
                ChannelPushMessage(
                    id = ToStringHelper.generateMessageId("toString(...)"),
                    channelName = root.optString("channelName"),
                    message = root.optString("message"),
                    title = root.optString("title"),
                    body = root.optString("body"),
                    channelUrl = root.optString("channelUrl"),
                    content = root.optString("content"),
                    thumbnailUri = Uri.parse(root.optString("imageUrl")),
                )
            }

            "bff_expire" -> {
                // defaultMessage and defaultTitle fall back to "" when notification is null or
                // lacks the key.
                BffExpireMessage(
                    id = ToStringHelper.generateMessageId("toString(...)"),
                    starId = root.optString("starId"),
                    title = root.optString("title"),
                    message = root.optString("message"),
                    defaultMessage = notification?.optString("body").orEmpty(),
                    defaultTitle = notification?.optString("title").orEmpty(),
                )
            }

            else -> {
                // The message text is taken from the "body" key. A missing imageUrl gives an empty
                // Uri.
                DefaultPushMessage(
                    id = ToStringHelper.generateMessageId("toString(...)"),
                    title = root.optString("title"),
                    message = root.optString("body"),
                    image = Uri.parse(root.optString("imageUrl")),
                )
            }
        }
    }
}
