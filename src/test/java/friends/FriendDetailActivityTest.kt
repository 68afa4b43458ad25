/*
 * Runs the friend detail screen under Robolectric against a stub API server and checks both what
 * it shows and what it asks the server to change. Each test signs a fan in through FriendsGraph
 * and seeds the server with artists, friendships and subscriptions. It then builds the activity
 * and polls the Compose tree, idling the main looper on every poll so that posted work runs.
 * Navigation is read from the shadow activity's queue of started intents, and server effects from
 * the server's maps. Both tests share one server, so each signs in with its own address.
 */
package friends

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isEnabled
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
import androidx.compose.ui.test.onNodeWithContentDescription
import com.mimeza.fromm.feature.fan.profile.ArtiProfileActivity
import com.mimeza.fromm.feature.frienddetail.FriendDetailActivity
import com.mimeza.fromm.feature.searcharti.SearchArtiActivity
import com.mimeza.fromm.feature.ticket.TicketActivity
import androidx.lifecycle.ViewModelProvider
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileClick
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel

/** Friend detail lists the fan's friends; a friend opens its profile, where goodbye ends the friendship; add friend opens the search; managing the ticket opens the ticket page. */
@RunWith(RobolectricTestRunner::class)
class FriendDetailActivityTest {
    /**
     * The companion holds the single server both tests share, so whatever one test seeds stays on
     * it for the other.
     */
    companion object {
        // Started before the app, whose graph takes the server's address as it starts.
        private val server = ApiServer(0).start()
        @JvmStatic @BeforeClass fun pointAtServer() { System.setProperty("api.baseUrl", server.baseUrl()) }
        /**
         * Clearing the property after stopping keeps a stopped server's address from lingering for
         * later classes in the same JVM.
         */
        @JvmStatic @AfterClass fun stopServer() { server.stop(); System.clearProperty("api.baseUrl") }
    }

    /**
     * An empty compose rule sets no content of its own; it finds whatever Compose hierarchy the
     * Robolectric-built activity installs.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * True when one or more nodes carry exactly this text; unlike onNodeWithText it neither throws
     * on zero nor on several matches, so it can sit inside waitUntil polls.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun friendsAreListedAndAGoodbyeOnTheProfileEndsTheFriendship() {
        // fx.user is the key the server's maps are read with below.
        val fx = FriendsGraph.signIn(server, "detail@example.com")
        server.addStar("d1", "Mina"); server.addNormalFriend(fx.user, "d1")
        server.addSubscription("t5", "ticket.five", "Five", 5)
        // The ticket runs from now to one day later, since 86_400_000 ms is 24 hours.
        server.setUsingTicket(fx.user, "t5", System.currentTimeMillis(), System.currentTimeMillis() + 86_400_000L, true)
        val activity = Robolectric.buildActivity(FriendDetailActivity::class.java).setup().get()
        // Without idling the main looper on each poll, work posted there, such as the list load,
        // would never reach the UI; the wait fails after 30 s.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Mina") }
        compose.onNodeWithText("Mina").performClick()
        // peekNextStartedActivity leaves the intent queued; nextStartedActivity on the next line
        // removes it, so each later peek sees only a newer launch.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(activity).peekNextStartedActivity() != null }
        val profile = shadowOf(activity).nextStartedActivity
        // Pairing class name with the artiId extra checks both in one assertion.
        assertEquals(ArtiProfileActivity::class.java.name to "d1", profile.component?.className to profile.getStringExtra("artiId"))
        // The add button is found by its content description, not by text.
        compose.onNodeWithContentDescription("add friend").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SearchArtiActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The fan's ticket is shown; managing it opens the ticket page.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Five") }
        // The earlier intents were already taken off the queue, so the peek below can only see the
        // launch this click makes.
        compose.onNodeWithText("Manage subscription").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(TicketActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Goodbye, confirmed on the friend's profile, ends the friendship at the server.
        val opened = Robolectric.buildActivity(ArtiProfileActivity::class.java, profile).setup().get()
        // The activity is the ViewModelStoreOwner, so the provider returns the instance the screen
        // already uses rather than a new one.
        val viewModel = ViewModelProvider(opened)[ArtiProfileViewModel::class.java]
        // The action is sent only after the state holds friend d1 and loading has ended, so it
        // does not act on a state that is still loading.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.state.value.let { it.friend.arti.id == "d1" && !it.showLoading } }
        // The confirmation goes straight to the view model rather than through a dialog on screen.
        viewModel.action(ArtiProfileClick.ConfirmGoodbye)
        // == false holds only when the fan's map exists and lacks d1; a missing map reads null and
        // the wait goes on.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.normalFriends[fx.user]?.containsKey("d1") == false }
    }

    // Tall enough that the friends' rows are not under the page's bottom button.
    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    fun aSmallerNextTicketAsksWhoSaysGoodbyeAndReservesIt() {
        val fx = FriendsGraph.signIn(server, "fewer@example.com")
        server.addStar("g1", "Gina"); server.addNormalFriend(fx.user, "g1")
        server.addStar("g2", "Hana"); server.addNormalFriend(fx.user, "g2")
        server.addSubscription("t2", "ticket.two", "Two", 2); server.addSubscription("t1", "ticket.one", "One", 1)
        // Two friends on ticket t2, with t1 set as the next ticket, are what should make the
        // screen ask who says goodbye.
        server.setUsingTicket(fx.user, "t2", System.currentTimeMillis(), System.currentTimeMillis() + 86_400_000L, true, nextSubscriptionId = "t1")
        // Only the activity's Compose UI is queried, so the controller is not kept.
        Robolectric.buildActivity(FriendDetailActivity::class.java).setup()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Choose who says goodbye") }
        compose.onNodeWithText("Choose who says goodbye").performClick()
        // The first commit's goodbye page: leaving is enabled once the friends who stay fit the next ticket.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Gina") && shows("Hana") && shows("Leave") }
        // Before anyone is picked, leaving stays disabled.
        compose.onNodeWithText("Leave").assertIsNotEnabled()
        // Picking Gina leaves only Hana staying.
        compose.onNodeWithText("Gina").performClick()
        // The and-matcher waits for the enabled state itself, not just for the button's text.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("Leave") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Leave").performClick()
        // Comparing with setOf("g1") requires exactly Gina to be reserved, and nobody else.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.goodbyeReserved[fx.user] == setOf("g1") }
    }
}
