package friends

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import com.mimeza.fromm.feature.fan.profile.ArtiProfileActivity
import com.mimeza.fromm.feature.searcharti.SearchArtiActivity
import org.junit.Assert.assertFalse
import androidx.lifecycle.ViewModelProvider
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.AddFriendClick
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.OnTextChanged

/** Job 38: the search lists the artists; a query with no match leaves the grid empty; a found artist opens its profile, where it is added as a friend. */
@RunWith(RobolectricTestRunner::class)
class SearchArtiActivityTest {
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
    fun aQueryFiltersTheArtistsAndAFoundOneIsAddedFromItsProfile() {
        val fx = FriendsGraph.signIn(server, "search@example.com")
        server.addStar("a1", "Aria"); server.addStar("a2", "Nana")
        val activity = Robolectric.buildActivity(SearchArtiActivity::class.java).setup().get()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Aria") && shows("Nana") }
        compose.onNode(hasSetTextAction()).performTextReplacement("zz")
        compose.waitForIdle()
        assertFalse(shows("Aria") || shows("Nana"))
        compose.onNode(hasSetTextAction()).performTextReplacement("nan")
        compose.waitUntil(10_000) { shows("Nana") }
        assertFalse(shows("Aria"))
        compose.onNodeWithText("Nana").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ArtiProfileActivity::class.java.name, opened.component?.className)
        assertEquals("a2", opened.getStringExtra("artiId"))
        // On the profile the search opened, the add-friend sheet's nickname and confirm add the friend.
        val profile = Robolectric.buildActivity(ArtiProfileActivity::class.java, opened).setup().get()
        val viewModel = ViewModelProvider(profile)[ArtiProfileViewModel::class.java]
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.state.value.let { it.friend.arti.id == "a2" && !it.showLoading } }
        viewModel.action(OnTextChanged("Neo", 3, 3))
        viewModel.action(AddFriendClick.Confirm)
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.normalFriends[fx.user]?.containsKey("a2") == true }
    }
}
