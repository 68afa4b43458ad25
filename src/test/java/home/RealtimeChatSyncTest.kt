package home

import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.core.environment.RegionType
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.runBlocking
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import region.RegionConfigProvider
import repositories.FanRepository
import stubs.server.ApiServer

/**
 * Job 16: in the China region the chat connection (ConnectChatUseCase -> RegionalChatRepository ->
 * ChinaChatCoreRepositoryImpl) runs over MQTT; a message a star publishes on the broker shows in
 * home's room list as unread.
 */
@RunWith(RobolectricTestRunner::class)
class RealtimeChatSyncTest {
    companion object {
        private val server = ApiServer(0).start()
        private val port = ServerSocket(0).use { it.localPort }
        private val broker = ProcessBuilder("/usr/sbin/mosquitto", "-p", "$port").redirectErrorStream(true).start()

        @JvmStatic
        @BeforeClass
        fun pointAtServers() {
            System.setProperty("api.baseUrl", server.baseUrl())
            System.setProperty("mqtt.serverUri", "tcp://127.0.0.1:$port")
            repeat(50) { if (runCatching { Socket("127.0.0.1", port).close() }.isFailure) Thread.sleep(100) }
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            broker.destroy()
            server.stop()
            System.clearProperty("api.baseUrl")
            System.clearProperty("mqtt.serverUri")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun brokerMessageReachesHomeList() {
        val fx = FanServerFixture(server = server).apply { server.addStar("star1", "Star"); server.addNormalFriend(user, "star1") }
        val component = ApplicationProvider.getApplicationContext<FanApplication>().generatedComponent() as AppComponent
        (component.tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        (component.regionConfigProviderProvider.get() as RegionConfigProvider).region = RegionType.CHINA
        // As the post-login preload does: the profile, then the chat connection over the user's rooms.
        runBlocking {
            (component.fanRepositoryProvider.get() as FanRepository).getFanProfile(true)
            (component.chatHandlerProvider.get() as ChatHandlerImpl).updateNotificationSetting(true)
        }
        ActivityScenario.launch(FanHomeActivity::class.java).use {
            waitForText("Star")
            compose.onAllNodes(hasText("1")).assertCountEquals(0)
            val room = "room-${fx.user}-star1"
            val event = JSONObject().put("roomId", room).put("syncType", "AddArtiChat").put("messageId", "m1").put("userId", "star1")
                .put("content", "hello from the broker").put("type", "text").put("createdAt", java.time.Instant.now().toString())
            MqttClient("tcp://127.0.0.1:$port", "star1", MemoryPersistence()).apply {
                connect()
                publish("chat/$room", event.toString().toByteArray(), 1, false)
                disconnect()
            }
            // The room now shows one unread message.
            waitForText("1")
        }
    }
}
