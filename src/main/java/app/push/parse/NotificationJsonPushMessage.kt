/*
 * Converts a payload whose data fields sit at the top level, with an optional notification object
 * passed in beside them, into a PushReceiver message chosen by the action field. Unlike the
 * nested-data parser, titles and bodies come from the top-level fields, and only the bff_expire
 * branch reads the notification object. Each call mints a new random messageId.
 */
package app.push.parse

import android.net.Uri
import app.format.parseIsoTimestamp
import com.mimeza.fromm.fan.push.BffExpireMessage
import com.mimeza.fromm.fan.push.ChannelPushMessage
import com.mimeza.fromm.fan.push.ChatPushMessage
import com.mimeza.fromm.fan.push.DefaultPushMessage
import com.mimeza.fromm.fan.push.PromotionPushMessage
import com.mimeza.fromm.fan.push.PushReceiver
import org.json.JSONObject
import java.util.UUID

internal class NotificationJsonPushMessage(
    val root: JSONObject,
    val notification: JSONObject?,
) : PushMessageConvertible {
    override fun toPushMessage(): PushReceiver {
        // There is no logout branch here, so an action of logout, like a missing or unknown
        // action, falls through to DefaultPushMessage.
        return when (root.optString("action")) {
            "promotion" -> {
                PromotionPushMessage(
                    messageId = UUID.randomUUID().toString(),
                    title = "",
                    body = "",
                    url = "",
                    imageUrl = Uri.parse(""),
                )
            }

            "chat" -> {
                // Same field mapping as the chat case of the nested-data parser, including flags
                // that are true only when the value reads "true" ignoring case.
                ChatPushMessage(
                    messageId = UUID.randomUUID().toString(),
                    profileUrl = root.optString("starProfileUrlThumbnail"),
                    starNick = root.optString("starNick"),
                    sentTime = parseIsoTimestamp(root.optString("messageAt")),
                    content = root.optString("content"),
                    contentType = root.optString("contentType"),
                    hasNick = root.optString("hasNick", "false").toBoolean(),
                    isBot = root.optString("isBot", "false").toBoolean(),
                    starNameOverseas = root.optString("starName"),
                    hostChatRoomId = root.optString("hostChatRoomId"),
                    mentionedFanId = root.optString("mentionedFanId"),
                    pushType = root.optString("pushType"),
                    hasEmoticon = root.optString("hasEmoticon", "false").toBoolean(),
                )
            }

            "channel" -> {
                // Default title and body are taken from the top-level fields even when a
                // notification object is supplied.
                ChannelPushMessage(
                    messageId = UUID.randomUUID().toString(),
                    channelName = root.optString("channelName"),
                    message = root.optString("message"),
                    defaultTitle = root.optString("title"),
                    defaultMessage = root.optString("body"),
                    url = root.optString("channelUrl"),
                    content = root.optString("content"),
                    imageUrl = Uri.parse(root.optString("imageUrl")),
                )
            }

            "bff_expire" -> {
                // orEmpty gives empty defaults when notification is null; with a notification
                // present, missing keys also read as empty through optString.
                BffExpireMessage(
                    messageId = UUID.randomUUID().toString(),
                    starId = root.optString("starId"),
                    title = root.optString("title"),
                    message = root.optString("message"),
                    defaultMessage = notification?.optString("body").orEmpty(),
                    defaultTitle = notification?.optString("title").orEmpty(),
                )
            }

            else -> {
                // The notification object is ignored here; missing keys read as empty strings.
                DefaultPushMessage(
                    messageId = UUID.randomUUID().toString(),
                    title = root.optString("title"),
                    body = root.optString("body"),
                    imageUrl = Uri.parse(root.optString("imageUrl")),
                )
            }
        }
    }
}
