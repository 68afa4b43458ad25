package friends

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import androidx.appcompat.app.AppCompatActivity
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.fan.profile.ArtiProfileActivity
import navigation.ProfileLauncher

/** The best friend's auto-renewal setting (the first commit's best friend page), opened as the expiry notification opens it, turns renewal on at the server and then shows it on; home lists a best friend, whose goodbye (confirmed, then on its page) ends the friendship there. */
@RunWith(RobolectricTestRunner::class)
class BestFriendActivityTest {
    companion object {
        // Started before the app, whose graph takes the server's address as it starts.
        private val server = ApiServer(0).start()
        @JvmStatic @BeforeClass fun pointAtServer() { System.setProperty("api.baseUrl", server.baseUrl()) }
        @JvmStatic @AfterClass fun stopServer() { server.stop(); System.clearProperty("api.baseUrl") }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun renewalIsTurnedOnFromTheSetting() {
        val fx = FriendsGraph.signIn(server, "bff@example.com")
        server.addStar("b1", "Bibi"); server.addBestFriend(fx.user, "b1")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ProfileLauncher().launchArtiProfile(host, "b1")
        Robolectric.buildActivity(ArtiProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val renew = host.getString(R.string.best_friend_info_renewal_accept)
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows(renew) }
        compose.onNodeWithText(renew).performClick()
        // The confirmation dialog repeats the label on its confirm button.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText(renew)).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasText(renew))[1].performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.bestFriends[fx.user]!!["b1"]!!["isAutoRenewal"] == true }
        // The page shows the renewal on: its card no longer offers to renew.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); !shows(renew) }
    }

    @Test
    fun aBestFriendOfOverADaySaysGoodbyeAtTheServer() {
        val fx = FriendsGraph.signIn(server, "bye@example.com")
        server.addStar("b2", "Bobo"); server.addBestFriend(fx.user, "b2")
        // Goodbye opens a day after the friendship began.
        server.bestFriends[fx.user]!!["b2"]!!["startAt"] = java.time.Instant.now().minus(java.time.Duration.ofDays(2)).toString()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ProfileLauncher().openArtiProfileFromChat(host, "b2", false, null)
        Robolectric.buildActivity(ArtiProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val remove = host.getString(R.string.profile_remove)
        val more = host.getString(R.string.arti_profile_more)
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Bobo") && compose.onAllNodes(hasContentDescription(more)).fetchSemanticsNodes().isNotEmpty() }
        // Goodbye is in the profile's option sheet.
        compose.onNode(hasContentDescription(more)).performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows(remove) }
        compose.onNodeWithText(remove).performClick()
        // The confirm dialog, whose Remove opens the goodbye page.
        val cancel = host.getString(R.string.cancel)
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows(cancel) && compose.onAllNodes(hasText(remove)).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText(remove).performClick()
        // The goodbye page's own button, once the profile has gone.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows(remove) && compose.onAllNodes(hasContentDescription(more)).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText(remove).performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.bestFriends[fx.user]?.containsKey("b2") == false }
    }

    @Test
    fun homeListsABestFriendAndDropsHerOnReturnAfterTheGoodbye() {
        val fx = FriendsGraph.signIn(server, "home@example.com")
        server.addStar("b3", "Coco"); server.addBestFriend(fx.user, "b3")
        androidx.test.core.app.ActivityScenario.launch(com.mimeza.fromm.feature.fan.home.FanHomeActivity::class.java).use {
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Coco") }
            // Her profile, opened over home, ends the friendship at the server; home comes back to the front.
            it.moveToState(androidx.lifecycle.Lifecycle.State.STARTED)
            server.bestFriends[fx.user]!!.remove("b3")
            it.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); !shows("Coco") }
        }
    }
}
