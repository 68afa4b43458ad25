/*
 * Opens ArtiProfileActivity through Robolectric for stars added to a shared test server and drives
 * its Compose screen. The tests cover following, the report link, adding a friend then opening the
 * chat, and that the profile is read only once. Each test signs in its own user with a different
 * email, so the server's per-user maps do not overlap between tests. Each wait idles the paused
 * main looper on every poll, so posted work and recompositions run, and gives up after 30 seconds.
 */
package friends

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.hasContentDescription
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.chat.FanChatActivity
import com.mimeza.fromm.feature.fan.profile.ArtiProfileActivity
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileClick
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel

/** An artist's profile (the first commit's ProfileScreen) shows its name; Add makes her a friend and Start chat opens her room; following it (the favourite toggle) is stored on the server; its option sheet reports the artist in the in-app browser. */
@RunWith(RobolectricTestRunner::class)
class ArtiProfileActivityTest {
    /**
     * The server, broker and system properties are set up once for the class and torn down after
     * all tests.
     */
    companion object {
        // Started before the app, whose graph takes the server's address as it starts.
        private val server = ApiServer(0).start()
        // Adding a friend connects the chat (MQTT in the China region): a broker on this machine.
        private val port = java.net.ServerSocket(0).use { it.localPort }
        /**
         * Merges the broker's error stream into its output; the process is destroyed in
         * stopServer.
         */
        private val broker = ProcessBuilder("/usr/sbin/mosquitto", "-p", "$port").redirectErrorStream(true).start()
        @JvmStatic @BeforeClass fun pointAtServer() {
            System.setProperty("api.baseUrl", server.baseUrl())
            System.setProperty("mqtt.serverUri", "tcp://127.0.0.1:$port")
            // Polls the broker's port up to 50 times, 100 ms apart, which allows about 5 seconds.
            // A failed connect sleeps before the next try; once it connects, the remaining tries
            // return at once.
            repeat(50) { if (runCatching { java.net.Socket("127.0.0.1", port).close() }.isFailure) Thread.sleep(100) }
        }
        /**
         * Stops the broker and server, then clears both properties so later classes do not pick
         * them up.
         */
        @JvmStatic @AfterClass fun stopServer() { broker.destroy(); server.stop(); System.clearProperty("api.baseUrl"); System.clearProperty("mqtt.serverUri") }
    }

    /**
     * An empty rule is used because the activities are built by Robolectric, not launched by the
     * rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Checks every node, merged or not, for the text without failing when none is found.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun profileIsShownAndFollowingIsStored() {
        // The value returned for the signed-in user is kept only where its user id is needed.
        val fx = FriendsGraph.signIn(server, "arti@example.com")
        server.addStar("p1", "Pola")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ArtiProfileActivity::class.java).putExtra("artiId", "p1")
        val activity = Robolectric.buildActivity(ArtiProfileActivity::class.java, intent).setup().get()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Pola") }
        // The profile screen's view model, as the activity holds it.
        ViewModelProvider(activity)[ArtiProfileViewModel::class.java].action(ArtiProfileClick.Favorite)
        // Success is read from the server's favourites for this user, not from the screen.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.favorites[fx.user]?.containsKey("p1") == true }
    }

    @Test
    fun theOptionSheetReportsTheArtistInTheBrowser() {
        FriendsGraph.signIn(server, "report@example.com")
        server.addStar("p3", "Rara")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ArtiProfileActivity::class.java).putExtra("artiId", "p3")
        val activity = Robolectric.buildActivity(ArtiProfileActivity::class.java, intent).setup().get()
        // Waits for the "More" button as well as the name, since the click below needs that node.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Rara") && compose.onAllNodes(hasContentDescription("More")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasContentDescription("More")).performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Report") }
        compose.onNodeWithText("Report").performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(activity).peekNextStartedActivity() != null }
        // The report page is started with its address in the "url" extra.
        val url = shadowOf(activity).nextStartedActivity.getStringExtra("url")!!
        // The email is url-encoded, with @ written as %40.
        assertTrue(url, url.contains("/report?starId=p3") && url.contains("email=report%40example.com"))
    }

    /** Add on an artist who is no friend opens the nickname sheet, whose Add makes her a friend at the server; Start chat then opens her room with its messages. */
    @Test
    fun addingTheArtistThenStartingAChatOpensHerRoom() {
        val fx = FriendsGraph.signIn(server, "add@example.com")
        server.addStar("p4", "Lulu")
        // The room id is built from the user id and the star id, the same form the chat opens.
        val room = "room-${fx.user}-p4"
        server.addFanChatRoom(room, "Lulu")
        // One second in the past, in UTC, so the message is older than now.
        val at = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(System.currentTimeMillis() - 1000)
        // The room's server messages hold one welcome text, which the chat screen should show.
        server.roomMessages[room] = mutableListOf(mapOf("messageId" to "m1", "roomId" to room, "userId" to "p4", "userType" to "star",
            "type" to "text", "content" to "welcome in", "createdAt" to at, "updatedAt" to at))
        val intent = Intent(ApplicationProvider.getApplicationContext(), ArtiProfileActivity::class.java).putExtra("artiId", "p4")
        val activity = Robolectric.buildActivity(ArtiProfileActivity::class.java, intent).setup().get()
        val add = activity.getString(R.string.arti_profile_add)
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Lulu") && shows(add) }
        compose.onNodeWithText(add).performClick()
        // The nickname sheet is taken as open once a node accepting text appears.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("Fan")
        // After typing, two enabled nodes read Add, the profile's and the sheet's. The last one in
        // the tree is the one clicked.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText(add) and isEnabled()).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasText(add)).onLast().performClick()
        val chat = activity.getString(R.string.fromm_credit_start_chat_dialog_positive)
        // Waits for both the Start chat button and the new friend on the server, so the chat opens
        // for a friend.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows(chat) && server.normalFriends[fx.user]?.containsKey("p4") == true }
        compose.onNodeWithText(chat).performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(activity).peekNextStartedActivity() != null }
        // Builds the chat activity from the intent the profile started.
        Robolectric.buildActivity(FanChatActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("welcome in") }
    }

    /**
     * Checks that opening a profile makes exactly one read of the star on the server.
     */
    @Test
    fun openingAProfileLoadsItOnce() {
        FriendsGraph.signIn(server, "once@example.com")
        server.addStar("p2", "Momo")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ArtiProfileActivity::class.java).putExtra("artiId", "p2")
        val activity = Robolectric.buildActivity(ArtiProfileActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[ArtiProfileViewModel::class.java]
        // Waits for loading to end as well as the name, so every load the screen starts has begun.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Momo") && !viewModel.state.value.showLoading }
        // Lets any remaining Compose work finish before the read count is checked.
        compose.waitForIdle()
        assertEquals(1, server.starReads["p2"])
    }
}
