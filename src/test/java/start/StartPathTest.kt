/*
 * Builds the start path's chat, push and preload classes by hand from the fixtures' server,
 * session, cache and database sources, and checks what each leaves behind. One test runs a
 * mosquitto broker process on a free port and publishes a room message to it as another client.
 * Another fetches a room's messages over the API into the fan database, and one reads the region
 * from the app's own graph. The last runs the authorised preload use case and checks the stored
 * push connection and the alias written to shared preferences.
 */
package start

import analytics.AnalyticsTracker
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatService
import app.chat.message.ChatMessage4
import app.chat.message.ChatUser
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import app.holder.SubscriptionInfo
import com.mimeza.fromm.core.environment.RegionType
import com.mimeza.fromm.data.datasource.firebase.FirestoreService
import com.mimeza.fromm.data.datasource.mqtt.service.ChatMqttServiceImpl
import com.mimeza.fromm.data.datasource.mqtt.service.PushMqttServiceImpl
import com.mimeza.fromm.data.datasource.mqtt.transport.PahoMqttTransport
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChinaChatCoreRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.GlobalChatCoreRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.ArtiRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.ChatRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.MqttPushRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.SubscriptionRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.ConnectAndFetchChatUseCase
import com.mimeza.fromm.domain.chat.usecases.ConnectChatUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomIdUseCase
import com.mimeza.fromm.domain.chat.usecases.GetFriendsAndChatRoomsUseCase
import com.mimeza.fromm.domain.fan.usecases.ChatRoomsFixture
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.auth.AuthSuccess
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataParam
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataWhenAuthorizedUseCase
import com.mimeza.fromm.fan.handler.AppContextHandler
import com.mimeza.fromm.fan.handler.ContextHolder
import com.mimeza.fromm.fan.handler.HandlerFactory
import com.mimeza.fromm.fan.handler.JPushHandler
import com.mimeza.fromm.fan.handler.MqttServiceController
import com.mimeza.fromm.fan.handler.NotificationHandler
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import push.FlarelaneService
import region.RegionConfigProvider

/** The start path's chat and preload jobs through the app's own classes, as the graph joins them. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit creates a new instance for each test, so each test gets its own fixture. Server state
     * added in one test therefore never reaches another.
     */
    private val fx = FanServerFixture()
    private val chat = ChatRoomsFixture(fx)
    private val fanDbSource = chat.fanDbSource
    private val artiDbSource = chat.artiDbSource
    private val rooms = chat.rooms
    private val common = CommonRepositoryImpl(fx.appApi, fx.session, fx.persistent, fx.cache, fx.tokenStorage, "fan-1.2.5")
    private val errorLogger = chat.errorLogger
    private val firestore = FirestoreService(errorLogger)

    /**
     * Wraps a given chat core repository in ChatHandlerImpl. That same repository feeds the
     * connect use cases and SubscriptionInfo, and every room lookup goes through the fixture's
     * rooms.
     */
    private fun chatHandler(chat: ChatService) = ChatHandlerImpl(ConnectChatUseCase(rooms, chat), chat,
        ConnectAndFetchChatUseCase(chat, ChatMessageRepositoryImpl(fanDbSource, artiDbSource, fx.appApi, fx.cache, firestore), rooms),
        SubscriptionInfo().apply { chatCoreRepository = chat; chatRoomRepository = rooms },
        GetFriendsAndChatRoomsUseCase(rooms), GetChatRoomIdUseCase(rooms))

    @Test
    fun chinaChatDeliversARoomMessagePublishedOnTheBrokerAndRecordsTheDisconnect() = runBlocking {
        // Port 0 asks the system for a free port. The socket is closed at once so the broker can
        // bind that port.
        val port = ServerSocket(0).use { it.localPort }
        // Runs the broker binary at this fixed path; the test needs it installed there.
        val broker = ProcessBuilder("/usr/sbin/mosquitto", "-p", "$port").redirectErrorStream(true).start()
        try {
            fx.server.addStar("star1", "Star")
            fx.server.addNormalFriend(fx.user, "star1")
            FanRepositoryImpl(fx.session, fx.cache, fx.appApi).getFanProfile(true)
            val china = ChinaChatCoreRepositoryImpl(fx.appApi, fanDbSource, fx.cache, fx.session, common,
                ChatMqttServiceImpl(PahoMqttTransport(context, "tcp://127.0.0.1:$port", "CHAT")), errorLogger)
            // Polls up to 50 times, 100 ms apart (about 5 s), for a TCP connection to the broker.
            // Once a connection succeeds, the remaining rounds only reconnect and do not sleep.
            repeat(50) { if (runCatching { Socket("127.0.0.1", port).close() }.isFailure) Thread.sleep(100) }
            // Goes through the handler rather than calling the repository directly.
            chatHandler(china).updateNotificationSetting(true)

            // UNDISPATCHED runs the coroutine on this thread until it suspends in first(), so the
            // collector is waiting before the message is published. The rest runs on IO with a 10
            // s limit.
            val arrived = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { china.observeMessages().first() } }
            // The roomId follows room-<user>-<star> and matches the topic published to below.
            // createdAt is the current instant in ISO-8601.
            val event = JSONObject().put("roomId", "room-${fx.user}-star1").put("syncType", "AddArtiChat").put("messageId", "m1").put("content", "hi")
                .put("type", "text").put("createdAt", java.time.Instant.now().toString())
            // A separate Paho client with the id star1 and in-memory persistence publishes at QoS
            // 1, not retained, and then disconnects.
            MqttClient("tcp://127.0.0.1:$port", "star1", MemoryPersistence()).apply {
                connect()
                publish("chat/room-${fx.user}-star1", event.toString().toByteArray(), 1, false)
                disconnect()
            }
            // The first emission must be a ChatMessage4 holding exactly one message for this room,
            // with the id m1. single() fails on zero messages or on several.
            assertEquals("m1", (arrived.await() as ChatMessage4).byId.getValue("room-${fx.user}-star1").single().messageId)
            // The broker goes away: the repository records when the chat was first disconnected.
            broker.destroy()
            // Polls every 50 ms, for up to 30 s, until the session holds a disconnect time.
            withTimeout(30_000) { while (fx.session.getChatDisconnectedTime() == null) kotlinx.coroutines.delay(50) }
        } finally {
            // Destroying an already-ended process has no effect. This call makes sure the broker
            // is killed when any step above throws.
            broker.destroy()
        }
    }

    /** In China: a room never joined asks for its messages with no startAt and stores them all. */
    @Test
    fun chinaFetchOfANeverJoinedRoomStoresItsMessages() = runBlocking {
        val room = "room-${fx.user}-star1"
        // The fixture's server holds this one message for the room, and the fan database holds
        // nothing for it beforehand.
        fx.server.roomMessages[room] = mutableListOf(mapOf("messageId" to "m0", "roomId" to room, "userId" to "star1", "userType" to "star",
            "content" to "hi", "type" to "text", "createdAt" to "2026-01-01T00:00:00.000Z"))
        // The MQTT address on port 1 is only there to build the service; this test calls
        // fetchMessages alone.
        val china = ChinaChatCoreRepositoryImpl(fx.appApi, fanDbSource, fx.cache, fx.session, common,
            ChatMqttServiceImpl(PahoMqttTransport(context, "tcp://127.0.0.1:1", "CHAT")), errorLogger)
        china.fetchMessages(room, ChatUser(fx.user, "1", ChatUserLevel.FAN), null, null)
        // Reads back up to 10 of the room's messages from the fan database. Exactly the one served
        // message must be there.
        assertEquals(listOf("m0"), fanDbSource.getMessagesByLimit(room, true, 10).map { it.id })
    }

    /** In the China build: before the splash resolves it, the region is the stored China setting (on by default). */
    @Test
    fun regionStartsFromTheStoredChinaSetting() {
        // The provider comes from the app's own graph, so the region read is the one the graph
        // starts with.
        val component = ApplicationProvider.getApplicationContext<com.mimeza.fromm.fan.FanApplication>().generatedComponent() as com.mimeza.fromm.fan.AppComponent
        assertEquals(RegionType.CHINA, (component.regionConfigProviderProvider.get() as RegionConfigProvider).region)
    }

    @Test
    fun chinaLoginSavesThePushConnectionAndSetsTheAlias() = runBlocking {
        // A new provider, outside the graph, with its region set to CHINA.
        val region = RegionConfigProvider().apply { this.region = RegionType.CHINA }
        val chat = GlobalChatCoreRepositoryImpl(fanDbSource, artiDbSource, fx.appApi, fx.cache, firestore)
        // Every collaborator is built directly from fixture sources or the context. The push MQTT
        // transport points at port 1.
        val useCase = PreLoadDataWhenAuthorizedUseCase(
            fx.auth, FanRepositoryImpl(fx.session, fx.cache, fx.appApi), ArtiRepositoryImpl(fx.session, fx.cache, fx.appApi),
            SubscriptionRepositoryImpl(fx.session, fx.cache, fx.appApi),
            MqttPushRepositoryImpl(PushMqttServiceImpl(PahoMqttTransport(context, "tcp://127.0.0.1:1", "PUSH")), fx.appApi, fx.session),
            ChatRepositoryImpl(fx.appApi), chatHandler(chat), AnalyticsTracker(null), FlarelaneService(context, region),
            NotificationHandler(), HandlerFactory(), ContextHolder(context), AppContextHandler(context), MqttServiceController(context),
            region, common, JPushHandler(context),
        )

        // The LOGIN auth type selects the login path of the preload.
        val result = useCase(PreLoadDataParam(PreLoadDataWhenAuthorizedUseCase.Param.AuthType.LOGIN))

        // On success the result must carry the fixture's user id and the access token that token
        // storage holds after the call.
        assertEquals(AuthSuccess(fx.user, fx.tokenStorage.getAccessToken()!!), result)
        // getValue fails the test if the server recorded no push connection for this user.
        val served = fx.server.pushConnections.getValue(fx.user)
        assertEquals(served["token"], fx.session.getPushMqttToken())
        assertEquals(served["topic"], fx.session.getPushMqttTopic())
        // The alias is read from the same shared preferences file that ConsentTest reads the
        // registration id from.
        assertEquals(fx.user, context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null))
    }
}
