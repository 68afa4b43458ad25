/*
 * Before the class runs, the companion object starts the stub API server and a mosquitto broker on
 * a free local port, and the class setup points the app at both through system properties. The
 * test signs in, registers a star, forces the China region and runs the preload that saves the
 * push connection. It then opens home and takes the service intent home started. It runs that
 * service by hand and, as the push server, publishes a bff_expire message to the user's topic
 * until a matching notification is active.
 */
package webpush

import android.Manifest
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataWhenAuthorizedUseCase
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.fan.push.service.FrommMqttMessagingService
import com.mimeza.fromm.feature.fan.auth.AuthActivity
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.runBlocking
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import region.RegionConfigProvider
import com.mimeza.fromm.core.environment.RegionType
import stubs.server.ApiServer

/** In the China region home starts the MQTT push service, and a message on the fan's push topic becomes a notification. */
@RunWith(RobolectricTestRunner::class)
class MqttPushTest {
    companion object {
        private val server = ApiServer(0).start()
        /**
         * Binding port 0 gives a free port, and the socket is closed at once so the broker can
         * bind the same number.
         */
        private val port = ServerSocket(0).use { it.localPort }
        /**
         * This starts when the class loads, before the class setup.
         */
        private val broker = ProcessBuilder("/usr/sbin/mosquitto", "-p", "$port").redirectErrorStream(true).start()

        @JvmStatic @BeforeClass
        fun pointAtServers() {
            System.setProperty("api.baseUrl", server.baseUrl())
            System.setProperty("mqtt.serverUri", "tcp://127.0.0.1:$port")
            // Waits for the broker to accept connections, trying up to 50 times 100 ms apart
            // (about 5 s). Once it answers, the remaining tries only connect and close; if it
            // never answers, the loop simply ends.
            repeat(50) { if (runCatching { Socket("127.0.0.1", port).close() }.isFailure) Thread.sleep(100) }
        }

        @JvmStatic @AfterClass
        fun stopServers() {
            // Cleared so that later test classes in the same JVM don't read these addresses after
            // the servers are stopped.
            System.clearProperty("api.baseUrl")
            System.clearProperty("mqtt.serverUri")
            server.stop()
            broker.destroy()
        }
    }

    @Test
    fun messageOnThePushTopicBecomesANotification() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        // Posting a notification needs this runtime permission on newer Android versions.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The returned user keys the server's push connections, read below for the topic.
        val user = signIn(server)
        server.addStar("star1", "Star")
        // The splash resolves the China region (China optimisation on); signing in there saves the push connection.
        (graph().regionConfigProviderProvider.get() as RegionConfigProvider).region = RegionType.CHINA
        val auth = Robolectric.buildActivity(AuthActivity::class.java).create().get()
        // Called directly on the created activity; runBlocking lets the preload finish before home
        // starts.
        runBlocking { auth.preLoadDataWhenAuthorizedUseCase(PreLoadDataWhenAuthorizedUseCase.Param(PreLoadDataWhenAuthorizedUseCase.Param.AuthType.SIGN_UP)) }

        Robolectric.buildActivity(FanHomeActivity::class.java).setup()
        // Robolectric only records started services. This takes the first recorded intent, which
        // must name the MQTT service.
        val start = shadowOf(app).nextStartedService
        assertEquals(FrommMqttMessagingService::class.java.name, start.component?.className)
        // Builds the service from the captured intent and delivers one start, with flags 0 and
        // start id 1.
        Robolectric.buildService(FrommMqttMessagingService::class.java, start).create().startCommand(0, 1)

        val notifications = app.getSystemService(NotificationManager::class.java)!!
        // getValue throws if no connection was saved for the user or it has no topic, which fails
        // the test here.
        val topic = server.pushConnections.getValue(user).getValue("topic")
        MqttClient("tcp://127.0.0.1:$port", "push-server", MemoryPersistence()).apply {
            connect()
            // The service subscribes once connected: publish until the message is taken.
            idleUntil {
                // QoS 1 and not retained, so a message sent before the service subscribes is lost;
                // hence the repeats.
                publish(topic, """{"data":{"action":"bff_expire","starId":"star1","title":"Ends soon","message":"Say hi"}}""".toByteArray(), 1, false)
                Thread.sleep(200)
                // The block's last value decides when to stop: true once a notification tagged
                // with the payload's action is active.
                notifications.activeNotifications.any { it.tag == "bff_expire" }
            }
            disconnect()
        }
    }
}
