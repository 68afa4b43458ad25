/*
 * Checks that JsonPushMessage and NotificationJsonPushMessage turn an action field into the
 * matching push message type, taking fields from the data and notification objects.
 */
package app.push.parse

import com.mimeza.fromm.fan.push.BffExpireMessage
import com.mimeza.fromm.fan.push.ChatPushMessage
import com.mimeza.fromm.fan.push.LogoutPushMessage
import com.mimeza.fromm.fan.push.PromotionPushMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushMessageParseTest {
    @Test
    fun notificationActionsBecomeTheirPushMessages() {
        val chat = JsonPushMessage(JSONObject("""{"data":{"action":"chat","hostChatRoomId":"room-7","starNick":"Nova",
            "messageAt":"2026-01-02T03:04:05.000Z","hasNick":"TRUE"}}""")).toPushMessage() as ChatPushMessage
        assertEquals("room-7", chat.hostChatRoomId)
        // The ISO UTC messageAt becomes epoch milliseconds, and "TRUE" parses to true whatever its
        // case.
        assertEquals(1767323045000L, chat.sentTime)
        assertEquals(true, chat.hasNick)

        val promotion = JsonPushMessage(JSONObject("""{"notification":{"title":"Sale","body":"Today"},
            "data":{"action":"promotion","url":"https://a.example/p"}}""")).toPushMessage() as PromotionPushMessage
        // Title and body come from the notification object, and url comes from data.
        assertEquals(listOf("Sale", "Today", "https://a.example/p"), listOf(promotion.title, promotion.body, promotion.url))

        // An action at the top level, with no data wrapper, is read too; logout yields a single
        // object that is compared by equality.
        assertEquals(LogoutPushMessage, JsonPushMessage(JSONObject("""{"action":"logout"}""")).toPushMessage())

        // Data and notification are passed separately here; title and body become the default
        // title and message.
        val expire = NotificationJsonPushMessage(JSONObject("""{"action":"bff_expire","starId":"s1"}"""),
            JSONObject("""{"title":"Ends","body":"Soon"}""")).toPushMessage() as BffExpireMessage
        assertEquals(listOf("s1", "Ends", "Soon"), listOf(expire.starId, expire.defaultTitle, expire.defaultMessage))
    }
}
