/*
 * Checks how the notification trampoline, SchemeProcessActivity, routes a chat notification under
 * Robolectric. Both tests seed a chat room on a shared stub server and write the fixture's token
 * into the app's TokenStorage. They then start the trampoline with a notification Bundle that
 * carries action and hostChatRoomId. The first builds home first and polls the trampoline's
 * started intents for a FanChatActivity launch. The second clears the activity tracker, opens the
 * chat itself, and checks that the trampoline leaves it running.
 */
package home

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.fan.ui.scheme.SchemeProcessActivity
import com.mimeza.fromm.feature.chat.FanChatActivity
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import tracking.ActivityTracker

/** A chat notification opened while home is showing goes through the trampoline into that chat room. */
@RunWith(RobolectricTestRunner::class)
class ChatNotificationTrampolineTest {
    /**
     * The companion holds the single server both tests share.
     */
    companion object {
        // Started before the app, whose graph takes the server's address as it starts.
        private val server = ApiServer(0).start()

        @JvmStatic
        @BeforeClass
        fun pointAtServer() {
            // Runs once, before either test builds an activity.
            System.setProperty("api.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Clearing the property after stopping keeps the address of a stopped server from
            // carrying into later classes.
            System.clearProperty("api.baseUrl")
        }
    }

    @Test
    fun chatNotificationOpensTheRoom() {
        // The room is added through the fixture's apply, so it exists before any screen loads.
        val fx = FanServerFixture(server = server).apply { server.addFanChatRoom("room1", "Arti") }
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        // Home is built first so that it is alive when the notification arrives.
        Robolectric.buildActivity(FanHomeActivity::class.java).setup()
        // The notification carries the action chat and the room id under hostChatRoomId.
        val notification = Bundle().apply { putString("action", "chat"); putString("hostChatRoomId", "room1") }
        val trampoline = Robolectric.buildActivity(SchemeProcessActivity::class.java,
            Intent(app, SchemeProcessActivity::class.java).putExtra("notification", notification)).setup().get()
        // With no compose rule here, a hand-made loop polls for up to 30 s, sleeping 50 ms between
        // polls so real time passes.
        val deadline = System.currentTimeMillis() + 30_000
        var opened: Intent? = null
        while (opened == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // generateSequence drains the queue, since nextStartedActivity returns null when it is
            // empty; intents for other activities are dropped.
            opened = generateSequence { shadowOf(trampoline).nextStartedActivity }.firstOrNull { it.component?.className == FanChatActivity::class.java.name }
            Thread.sleep(50)
        }
        // The room id arrives as the extra host_chat_room_id; if nothing opened, opened is null,
        // the value is null, and the assertion fails.
        assertEquals("room1", opened?.getStringExtra("host_chat_room_id"))
    }

    /** A chat notification for the room already on screen, with no home alive, leaves that chat open. */
    @Test
    fun chatNotificationForTheRoomOnScreenKeepsItOpen() {
        // A user of its own keeps this test apart from the first on the shared server.
        val fx = FanServerFixture(user = "room2@example.com", server = server).apply { server.addFanChatRoom("room2", "Arti") }
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        // Activities an earlier test left in this sandbox are forgotten, so no home is alive.
        ActivityTracker.activities.clear()
        // The chat is opened on room2 under both room extras, the same room the notification
        // names.
        val chat = Robolectric.buildActivity(FanChatActivity::class.java,
            Intent(app, FanChatActivity::class.java).putExtra("host_chat_room_id", "room2").putExtra("chat_room_id", "room2")).setup().get()
        val notification = Bundle().apply { putString("action", "chat"); putString("hostChatRoomId", "room2") }
        Robolectric.buildActivity(SchemeProcessActivity::class.java,
            Intent(app, SchemeProcessActivity::class.java).putExtra("notification", notification)).setup()
        // A single idle runs the work the trampoline posted before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(chat.isFinishing)
    }
}
