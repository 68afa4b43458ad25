/*
 * Runs the fan app under Robolectric against a stub API server and a real MQTT broker process,
 * both started once for the class. Their addresses are handed over through system properties
 * before any test. The tests restart through the splash, publish chat events on the broker as a
 * star, and watch home's unread count and the fan message database. The last two tests drive
 * ProcessLifecycleOwner by hand to trigger a reload the app asked for. Every wait idles the main
 * looper itself.
 */
package home

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.mimeza.fromm.fan.ui.splash.SplashActivity
import com.mimeza.fromm.fan.R
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.LoginType
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.data.datasource.datastore.FanPersistentPreferenceDataSource
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import com.mimeza.fromm.feature.chat.FanChatActivity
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
import repository.AppThemeRepository
import stubs.server.ApiServer

/**
 * In the China region a restart through the splash's auto-login connects the chat
 * (ConnectChatUseCase -> RegionalChatRepository -> ChinaChatCoreRepositoryImpl) over MQTT; a message a
 * star publishes on the broker shows in home's room list as unread and is stored.
 */
@RunWith(RobolectricTestRunner::class)
class RealtimeChatSyncTest {
    companion object {
        private val server = ApiServer(0).start()
        /**
         * Binding a ServerSocket to port 0 picks a free port; closing it right away leaves the
         * port for the broker.
         */
        private val port = ServerSocket(0).use { it.localPort }
        /**
         * Starts the broker on that port as soon as the companion is initialised;
         * redirectErrorStream merges its error output into standard output.
         */
        private val broker = ProcessBuilder("/usr/sbin/mosquitto", "-p", "$port").redirectErrorStream(true).start()

        @JvmStatic
        @BeforeClass
        fun pointAtServers() {
            System.setProperty("api.baseUrl", server.baseUrl())
            System.setProperty("mqtt.serverUri", "tcp://127.0.0.1:$port")
            // Each failed connection attempt sleeps 100 ms, so the wait for the broker to accept
            // connections lasts at most about five seconds.
            repeat(50) { if (runCatching { Socket("127.0.0.1", port).close() }.isFailure) Thread.sleep(100) }
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            // The broker is destroyed before the server stops, and both properties are cleared so
            // they do not outlive the class.
            broker.destroy()
            server.stop()
            System.clearProperty("api.baseUrl")
            System.clearProperty("mqtt.serverUri")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Polls for up to 30 seconds, idling the main looper on each try so composition and Main
     * coroutines can run.
     */
    private fun waitForText(text: String) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private val app = ApplicationProvider.getApplicationContext<FanApplication>()

    /** A fan who signed in before, with China optimisation on: the restart goes through the splash's auto-login, which opens home. */
    private fun restartThroughTheSplash(fx: FanServerFixture): AppComponent {
        val component = app.generatedComponent() as AppComponent
        // Signs in through the auth repository and turns on China optimisation before the splash
        // starts, so the splash takes the auto-login path.
        runBlocking {
            (component.authRepositoryProvider.get() as AuthRepository).login(LoginType.PASSWORD, fx.user, "secret1", "")
            (component.persistentPreferenceDataSourceProvider.get() as FanPersistentPreferenceDataSource).setChinaOptimizationEnabled(true)
        }
        ActivityScenario.launch(SplashActivity::class.java).use {
            // The agree button is pressed before the wait, and the splash is then expected to
            // start another activity.
            compose.onNodeWithText(app.getString(R.string.agree)).performClick()
            // peekNextStartedActivity leaves the intent in place, so the next line can take it and
            // check that home was started.
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(app).peekNextStartedActivity() != null }
        }
        assertEquals(FanHomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        return component
    }

    @Test
    fun restartThroughAutoLoginConnectsAndStoresBrokerMessages() {
        // One star who is a normal friend of the user gives home a single room to show.
        val fx = FanServerFixture(server = server).apply { server.addStar("star1", "Star"); server.addNormalFriend(user, "star1") }
        val component = restartThroughTheSplash(fx)
        val room = "room-${fx.user}-star1"
        ActivityScenario.launch(FanHomeActivity::class.java).use {
            waitForText("Star")
            // No node reads 1 before the publish, so the 1 that appears later comes from the
            // broker message.
            compose.onAllNodes(hasText("1")).assertCountEquals(0)
            // The event names the room, a new message id and the star as sender, with the current
            // time as createdAt.
            val event = JSONObject().put("roomId", room).put("syncType", "AddArtiChat").put("messageId", "m1").put("userId", "star1")
                .put("content", "hello from the broker").put("type", "text").put("createdAt", java.time.Instant.now().toString())
            MqttClient("tcp://127.0.0.1:$port", "star1", MemoryPersistence()).apply {
                connect()
                // QoS 1 with retain off means the broker does not keep the message for later
                // subscribers, so the app must already be subscribed when it is sent.
                publish("chat/$room", event.toString().toByteArray(), 1, false)
                disconnect()
            }
            // The room now shows one unread message.
            waitForText("1")
        }
        // The message is stored as well, so the room shows it when opened.
        val stored = runBlocking { component.createFanDbDataSource().getMessagesByLimit(room, true, 10) }
        assertEquals(listOf("m1"), stored.map { it.id })
    }

    /** A room read from home is told to the server (PUT lastJoined), so home's unread count drops on the way back. */
    @Test
    fun aRoomReadFromHomeLosesItsUnreadCount() {
        val fx = FanServerFixture(user = "read@example.com", server = server).apply { server.addStar("star3", "Theo"); server.addNormalFriend(user, "star3") }
        // The room is also registered on the server under the star's name, which home shows and
        // the test taps.
        val room = "room-${fx.user}-star3".also { server.addFanChatRoom(it, "Theo") }
        // One seeded message from the star gives the room an unread count of 1 before it is
        // opened.
        server.roomMessages[room] = mutableListOf(mapOf("messageId" to "m3", "roomId" to room, "userId" to "star3", "userType" to "star",
            "content" to "read me", "type" to "text", "createdAt" to "2026-01-01T00:00:00.000Z"))
        restartThroughTheSplash(fx)
        ActivityScenario.launch(FanHomeActivity::class.java).use { home ->
            waitForText("1")
            compose.onNodeWithText("Theo").performClick()
            var chat: Intent? = null
            compose.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idle()
                // Drains started intents until the one for FanChatActivity, keeping it so the chat
                // can be launched with the same extras.
                chat = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == FanChatActivity::class.java.name }
                chat != null
            }
            // The chat is open once its message is shown; closing the scenario ends it.
            ActivityScenario.launch<FanChatActivity>(chat!!).use { waitForText("read me") }
            // Moving home through STARTED back to RESUMED stands for returning to it, which must
            // bring the lower unread count.
            home.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("1")).fetchSemanticsNodes().isEmpty() }
        }
    }

    /**
     * A reload the app asks for is done on the next return to the foreground (the splash starts)
     * and only then, and the app-wide chat collector runs again in the new scope: a message a star
     * publishes afterwards is still stored.
     */
    @Test
    fun reloadOnReturnToTheForegroundRunsOnceAndKeepsStoringBrokerMessages() {
        val fx = FanServerFixture(user = "reload@example.com", server = server).apply { server.addStar("star2", "Star Two"); server.addNormalFriend(user, "star2") }
        val component = restartThroughTheSplash(fx)
        (component.sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource).saveShouldReloadApp(true)
        // The cast lets the test set the process state itself instead of waiting for real activity
        // transitions.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // STARTED, then CREATED, then STARTED is one trip to the background and back to the
        // foreground.
        fun returnToForeground() = listOf(Lifecycle.State.STARTED, Lifecycle.State.CREATED, Lifecycle.State.STARTED).forEach { process.currentState = it }

        // The launcher (the splash under the theme's icon alias) starts once.
        returnToForeground()
        // The first return starts an intent with the launcher category; nextStartedActivity also
        // removes it from the queue.
        assertEquals(true, shadowOf(app).nextStartedActivity?.hasCategory(Intent.CATEGORY_LAUNCHER))
        returnToForeground()
        // A second return starts nothing, which shows the reload flag is spent after one use.
        assertNull(shadowOf(app).nextStartedActivity)
        // The collector restarts on the main thread; home is not open, so it is the only one listening.
        shadowOf(Looper.getMainLooper()).idle()

        val room = "room-${fx.user}-star2"
        val event = JSONObject().put("roomId", room).put("syncType", "AddArtiChat").put("messageId", "m2").put("userId", "star2")
            .put("content", "after the reload").put("type", "text").put("createdAt", java.time.Instant.now().toString())
        // Published after the reload, so storing it needs the collector that runs in the new
        // scope.
        MqttClient("tcp://127.0.0.1:$port", "star2", MemoryPersistence()).apply {
            connect()
            publish("chat/$room", event.toString().toByteArray(), 1, false)
            disconnect()
        }
        // The message is only checked in the database, since the test opens no activity that would
        // show it.
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { component.createFanDbDataSource().getMessagesByLimit(room, true, 10) }.isNotEmpty()
        }
    }

    /** A reload whose launcher entry can't be started clears the applied theme, once the new scope runs it. */
    @Test
    fun aReloadThatCannotStartTheLauncherClearsTheAppliedTheme() {
        // Sets an applied theme id before the reload, so the wait below can tell whether it was
        // cleared.
        val component = app.generatedComponent() as AppComponent
        val themes = component.appThemeRepositoryProvider.get() as AppThemeRepository
        runBlocking { themes.setAppliedArtiThemeId("t1") }
        // Disabling the splash component means the launcher entry cannot be started when the
        // reload runs.
        app.packageManager.setComponentEnabledSetting(ComponentName(app, SplashActivity::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        (component.sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource).saveShouldReloadApp(true)
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // One background and foreground cycle, which runs the reload the flag asked for.
        listOf(Lifecycle.State.STARTED, Lifecycle.State.CREATED, Lifecycle.State.STARTED).forEach { process.currentState = it }
        // Waits up to 10 seconds for the stored theme id to read as cleared, idling the main
        // looper on each check.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { themes.getAppliedArtiThemeId() } == "" }
    }
}
