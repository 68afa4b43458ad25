/*
 * Runs a local MQTT broker process on a free port and wires the China chat repository to it
 * through a Paho transport, behind a regional repository that switches on a region provider. A
 * coroutine collects the transformed message stream, hands each result to the chat handler and
 * forwards the Boolean result into a channel, so the test can await each result in order. The
 * first published event is a best-friend welcome from a friend known before collection starts. The
 * second comes from a friend added afterwards, and its result arriving shows that the handler
 * reconnected with the newer room list. The broker process and the fixture server are stopped in
 * finally, whatever the outcome.
 */
package chatflow

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.holder.SubscriptionInfo
import com.mimeza.fromm.data.datasource.firebase.FirestoreService
import com.mimeza.fromm.data.datasource.mqtt.service.ChatMqttServiceImpl
import com.mimeza.fromm.data.datasource.mqtt.transport.PahoMqttTransport
import com.mimeza.fromm.data.repositories.chat.ChatFlowTransformer
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChinaChatCoreRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.GlobalChatCoreRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.RegionalChatRepository
import com.mimeza.fromm.core.environment.RegionType
import region.RegionConfigProvider
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.ConnectAndFetchChatUseCase
import com.mimeza.fromm.domain.chat.usecases.ConnectChatUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomIdUseCase
import com.mimeza.fromm.domain.chat.usecases.GetFriendsAndChatRoomsUseCase
import com.mimeza.fromm.domain.fan.usecases.ChatRoomsFixture
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import java.net.ServerSocket
import java.net.Socket
import java.time.Instant
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app-wide chat stream as FanApplication collects it: a best-friend welcome from a star makes the
 * handler read the rooms again and reconnect, so a message in a room added since then comes through.
 * The collector starts while the region is still the provider's GLOBAL; the splash then sets CHINA.
 */
@RunWith(RobolectricTestRunner::class)
class ChatFlowTransformerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val fx = FanServerFixture()
    private val chat = ChatRoomsFixture(fx)
    private val fanDbSource = chat.fanDbSource
    private val artiDbSource = chat.artiDbSource
    private val rooms = chat.rooms
    private val errorLogger = chat.errorLogger

    @Test
    fun bestFriendWelcomeReconnectsOverTheRoomsReadAgain() = runBlocking {
        // Binding port 0 makes the OS pick a free port, which is read and then released by use so
        // the broker process can listen on it.
        val port = ServerSocket(0).use { it.localPort }
        // Merging stderr into stdout keeps the broker's output in one stream.
        val broker = ProcessBuilder("/usr/sbin/mosquitto", "-p", "$port").redirectErrorStream(true).start()
        try {
            fx.server.addStar("star1", "Star")
            fx.server.addNormalFriend(fx.user, "star1")
            // Fetches the fan's profile before any chat repository is built from the same session
            // and cache.
            FanRepositoryImpl(fx.session, fx.cache, fx.appApi).getFanProfile(true)
            val china = ChinaChatCoreRepositoryImpl(fx.appApi, fanDbSource, fx.cache, fx.session,
                CommonRepositoryImpl(fx.appApi, fx.session, fx.persistent, fx.cache, fx.tokenStorage, "fan-1.2.5"),
                ChatMqttServiceImpl(PahoMqttTransport(context, "tcp://127.0.0.1:$port", "CHAT")), errorLogger)
            val region = RegionConfigProvider()
            val firestore = FirestoreService(errorLogger)
            val regional = RegionalChatRepository(china, GlobalChatCoreRepositoryImpl(fanDbSource, artiDbSource, fx.appApi, fx.cache, firestore), region)
            val handler = ChatHandlerImpl(ConnectChatUseCase(rooms, regional), regional,
                ConnectAndFetchChatUseCase(regional, ChatMessageRepositoryImpl(fanDbSource, artiDbSource, fx.appApi, fx.cache, firestore), rooms),
                SubscriptionInfo().apply { chatCoreRepository = regional; chatRoomRepository = rooms },
                GetFriendsAndChatRoomsUseCase(rooms), GetChatRoomIdUseCase(rooms))
            // Each failed TCP connect sleeps 100 ms and a successful one does not, so this waits
            // at most about 5 seconds for the broker; if the broker never answers, the loop simply
            // ends and later connects fail.
            repeat(50) { if (runCatching { Socket("127.0.0.1", port).close() }.isFailure) Thread.sleep(100) }

            // Unlimited capacity means send never suspends the collector, even if the test is slow
            // to receive.
            val handled = Channel<Boolean>(Channel.UNLIMITED)
            // UNDISPATCHED runs the block on the calling thread up to its first suspension, so
            // chatService and observeMessages() are read before the region is changed below.
            val collecting = launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
                val chatService = handler.chatService
                ChatFlowTransformer(chatService.chatCoreRepository.observeMessages(), chatService, 2)
                    .collect { result -> handler.handleChatResult(result); handled.send(result) }
            }
            region.region = RegionType.CHINA
            handler.updateNotificationSetting(true)
            fx.server.addStar("star2", "Star Two")
            fx.server.addNormalFriend(fx.user, "star2")
            // The publisher uses its own client id and in-memory persistence, so it writes no
            // files between runs.
            val publisher = MqttClient("tcp://127.0.0.1:$port", "star", MemoryPersistence()).apply { connect() }
            fun publish(starId: String, userType: String, bestFriend: Boolean) {
                // The room id is built from the fan's user id and the star's id, and the same
                // string forms the topic, so each star's event goes to its own room's topic.
                val event = JSONObject().put("roomId", "room-${fx.user}-$starId").put("syncType", "AddArtiChat")
                    .put("messageId", "m-$starId").put("type", "text").put("content", "hi").put("userType", userType)
                    .put("isBestFriend", bestFriend).put("createdAt", Instant.now().toString())
                // QoS 1 asks for at-least-once delivery; retained is false, so a subscriber that
                // connects later does not get this message.
                publisher.publish("chat/room-${fx.user}-$starId", event.toString().toByteArray(), 1, false)
            }
            publish("star1", "star_welcome", true)
            // The 10-second timeout fails the test if no result for the welcome arrives; receive
            // yields results in the order the collector sent them.
            assertEquals(true, withTimeout(10_000) { handled.receive() })
            // star2 was added after the collector started, so a result for its room can arrive
            // only if the welcome made the handler read the rooms again and reconnect.
            publish("star2", "star", false)
            assertEquals(false, withTimeout(10_000) { handled.receive() })
            collecting.cancel()
            publisher.disconnect()
        } finally {
            broker.destroy(); fx.server.stop()
        }
    }
}
