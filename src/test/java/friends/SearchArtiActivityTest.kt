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
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextReplacement
import com.mimeza.fromm.feature.fan.profile.ArtiProfileActivity
import com.mimeza.fromm.feature.searcharti.SearchArtiActivity
import org.junit.Assert.assertFalse
import androidx.lifecycle.ViewModelProvider
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel

/** The search lists the artists; a query with no match leaves the grid empty; a found artist opens its profile, where a forbidden nickname is refused and a clean one adds the friend. */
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
        val search = Robolectric.buildActivity(SearchArtiActivity::class.java).setup()
        val activity = search.get()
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
        search.pause().stop().destroy()
        // On the profile the search opened (the first commit's ProfileScreen), add opens the nickname
        // input: a forbidden word is named and nothing is stored; a clean nickname adds the friend. The view model takes
        // each typed nickname on its own thread, and add sends the one it holds.
        server.forbiddenWords += "troll"
        val profile = Robolectric.buildActivity(ArtiProfileActivity::class.java, opened).setup().get()
        val viewModel = ViewModelProvider(profile)[ArtiProfileViewModel::class.java]
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.state.value.let { it.friend.arti.id == "a2" && !it.showLoading } }
        compose.onNodeWithText("Add").performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("trollface")
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.state.value.nicknameInput.nickname == "trollface" }
        compose.onAllNodes(hasText("Add") and hasClickAction()).onLast().performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("troll") && !viewModel.state.value.showLoading }
        assertFalse(server.normalFriends[fx.user]?.containsKey("a2") == true)
        compose.onNode(hasSetTextAction()).performTextReplacement("Neo")
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.state.value.nicknameInput.nickname == "Neo" }
        compose.onAllNodes(hasText("Add") and hasClickAction()).onLast().performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.normalFriends[fx.user]?.containsKey("a2") == true }
    }
}
