/*
 * Turns a push payload held as JSON into one of the PushReceiver message types, chosen by its
 * action field. Fields are read from the nested data object when present, otherwise from the top
 * level, while titles and bodies prefer the nested notification object. Each conversion mints a
 * fresh random messageId, so converting the same payload twice gives two different ids.
 */
package app.push.parse

import android.net.Uri
import app.format.parseIsoTimestamp
import com.mimeza.fromm.fan.push.BffExpireMessage
import com.mimeza.fromm.fan.push.ChannelPushMessage
import com.mimeza.fromm.fan.push.ChatPushMessage
import com.mimeza.fromm.fan.push.DefaultPushMessage
import com.mimeza.fromm.fan.push.LogoutPushMessage
import com.mimeza.fromm.fan.push.PromotionPushMessage
import com.mimeza.fromm.fan.push.PushReceiver
import org.json.JSONObject
import java.util.UUID

internal class JsonPushMessage(
    val root: JSONObject
) : PushMessageConvertible {
    /**
     * Null when the payload has no data key or its value is not a JSON object.
     */
    val data: JSONObject? = root.optJSONObject("data")
    val notification: JSONObject? = root.optJSONObject("notification")

    override fun toPushMessage(): PushReceiver {
        // Shadows the property so flat payloads work: for {"action":"logout"} data is null, root
        // is read instead, and LogoutPushMessage results.
        val data = data ?: root

        // optString yields an empty string for a missing action, which matches no branch and so
        // reaches the default message.
        return when (data.optString("action")) {
            "logout" -> {
                LogoutPushMessage
            }

            "promotion" -> {
                // optString never returns null, so the data title and body are read only when no
                // notification object exists; a notification without a title gives an empty title.
                PromotionPushMessage(
                    messageId = UUID.randomUUID().toString(),
                    title = notification?.optString("title")
                        ?: data.optString("title"),
                    body = notification?.optString("body")
                        ?: data.optString("body"),
                    url = data.optString("url"),
                    imageUrl = Uri.parse(data.optString("imageUrl")),
                )
            }

            "chat" -> {
                // The flag fields default to "false" and toBoolean is true only for "true" in any
                // letter case, so "TRUE" gives true while "1" or "yes" give false.
                ChatPushMessage(
                    messageId = UUID.randomUUID().toString(),
                    profileUrl = data.optString("starProfileUrlThumbnail"),
                    starNick = data.optString("starNick"),
                    sentTime = parseIsoTimestamp(data.optString("messageAt")),
                    content = data.optString("content"),
                    contentType = data.optString("contentType"),
                    hasNick = data.optString("hasNick", "false").toBoolean(),
                    isBot = data.optString("isBot", "false").toBoolean(),
                    starNameOverseas = data.optString("starName"),
                    hostChatRoomId = data.optString("hostChatRoomId"),
                    mentionedFanId = data.optString("mentionedFanId"),
                    pushType = data.optString("pushType"),
                    hasEmoticon = data.optString("hasEmoticon", "false").toBoolean(),
                )
            }

            "channel" -> {
                ChannelPushMessage(
                    messageId = UUID.randomUUID().toString(),
                    channelName = data.optString("channelName"),
                    message = data.optString("message"),
                    defaultTitle = notification?.optString("title")
                        ?: data.optString("title"),
                    defaultMessage = notification?.optString("body")
                        ?: data.optString("body"),
                    url = data.optString("channelUrl"),
                    content = data.optString("content"),
                    imageUrl = Uri.parse(data.optString("imageUrl")),
                )
            }

            "bff_expire" -> {
                // Title and message come only from data; the notification defaults become empty
                // strings when there is no notification object.
                BffExpireMessage(
                    messageId = UUID.randomUUID().toString(),
                    starId = data.optString("starId"),
                    title = data.optString("title"),
                    message = data.optString("message"),
                    defaultMessage = notification?.optString("body").orEmpty(),
                    defaultTitle = notification?.optString("title").orEmpty(),
                )
            }

            else -> {
                DefaultPushMessage(
                    messageId = UUID.randomUUID().toString(),
                    title = notification?.optString("title")
                        ?: data.optString("title"),
                    body = notification?.optString("body")
                        ?: data.optString("body"),
                    imageUrl = Uri.parse(data.optString("imageUrl")),
                )
            }
        }
    }
}
