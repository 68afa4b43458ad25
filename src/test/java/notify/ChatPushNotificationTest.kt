/*
 * Parses a chat push JSON into a ChatPushMessage and builds a NotificationHelper. The helper gets
 * a theme handler backed by a proxy ChatService and a common repository over the fixture's stub
 * server and session. The same chat is posted twice, and the result is read from Robolectric's
 * shadow NotificationManager. The nickname saved for the room before posting is what the text's
 * placeholder turns into.
 */
package notify

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatService
import app.notification.NotificationHelper
import app.push.parse.JsonPushMessage
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.chatroom.CommonRepositoryHolder
import com.mimeza.fromm.fan.handler.AppThemeHandlerImpl
import com.mimeza.fromm.fan.push.ChatPushMessage
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A chat push is posted as the room's notification, the fan's room nickname filled in and the unread count raised. */
@RunWith(RobolectricTestRunner::class)
class ChatPushNotificationTest {
    /**
     * A new fixture is made for each test instance; its server is stopped after each test.
     */
    private val fixture = FanServerFixture()

    @After
    fun stop() = fixture.server.stop()

    @Test
    fun chatPushBecomesRoomNotification() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // On newer SDK levels the app must hold POST_NOTIFICATIONS to post, so the shadow grants
        // it first.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        fixture.session.saveChatRoomNick("room-7", "Mina")
        // The action "chat" in data makes the parser return a ChatPushMessage; if it picks another
        // type, the cast throws and the test fails.
        val chat = JsonPushMessage(JSONObject("""{"data":{"action":"chat","hostChatRoomId":"room-7","starNick":"Nova",
            "content":"Hi @@@","contentType":"text"}}""")).toPushMessage() as ChatPushMessage
        // A dynamic proxy whose every method call returns null.
        val chatService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatService::class.java)) { _, _, _ -> null } as ChatService
        val helper = NotificationHelper(context, AppThemeHandlerImpl(context, chatService))
        // The holder is set as a property after construction, and it must be set before
        // showChatNotification runs.
        helper.commonRepositoryHolder = CommonRepositoryHolder(
            CommonRepositoryImpl(fixture.appApi, fixture.session, fixture.persistent, fixture.cache, fixture.tokenStorage, "fan-1.2.5"),
        )
        // Posting the same room's chat twice must update one notification, not add a second; the
        // count then reads 2.
        repeat(2) {
            helper.showChatNotification(chat.messageId, null, chat.starNick, chat.sentTime, chat.content, chat.contentType,
                chat.isBot, chat.hasEmoticon, chat.hasNick, chat.starNameOverseas, chat.hostChatRoomId, chat.mentionedFanId)
        }

        // single() fails on zero notifications as well as on more than one.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Nova", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Hi Mina", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(2, posted.number)
    }
}
