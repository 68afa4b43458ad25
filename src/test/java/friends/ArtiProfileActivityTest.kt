package friends

import android.os.Looper
import androidx.compose.ui.test.hasText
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
import com.mimeza.fromm.feature.fan.profile.ArtiProfileActivity
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileClick
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel

/** Job 35: an artist's profile (the first commit's ProfileScreen) shows its name; following it (the favourite toggle) is stored on the server; its option sheet reports the artist in the in-app browser. */
@RunWith(RobolectricTestRunner::class)
class ArtiProfileActivityTest {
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
    fun profileIsShownAndFollowingIsStored() {
        val fx = FriendsGraph.signIn(server, "arti@example.com")
        server.addStar("p1", "Pola")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ArtiProfileActivity::class.java).putExtra("artiId", "p1")
        val activity = Robolectric.buildActivity(ArtiProfileActivity::class.java, intent).setup().get()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Pola") }
        // The profile screen's view model, as the activity holds it.
        ViewModelProvider(activity)[ArtiProfileViewModel::class.java].action(ArtiProfileClick.Favorite)
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.favorites[fx.user]?.containsKey("p1") == true }
    }

    @Test
    fun theOptionSheetReportsTheArtistInTheBrowser() {
        FriendsGraph.signIn(server, "report@example.com")
        server.addStar("p3", "Rara")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ArtiProfileActivity::class.java).putExtra("artiId", "p3")
        val activity = Robolectric.buildActivity(ArtiProfileActivity::class.java, intent).setup().get()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Rara") && compose.onAllNodes(hasContentDescription("More")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasContentDescription("More")).performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Report") }
        compose.onNodeWithText("Report").performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(activity).peekNextStartedActivity() != null }
        val url = shadowOf(activity).nextStartedActivity.getStringExtra("url")!!
        assertTrue(url, url.contains("/report?starId=p3") && url.contains("email=report%40example.com"))
    }

    @Test
    fun openingAProfileLoadsItOnce() {
        FriendsGraph.signIn(server, "once@example.com")
        server.addStar("p2", "Momo")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ArtiProfileActivity::class.java).putExtra("artiId", "p2")
        val activity = Robolectric.buildActivity(ArtiProfileActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[ArtiProfileViewModel::class.java]
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Momo") && !viewModel.state.value.showLoading }
        compose.waitForIdle()
        assertEquals(1, server.starReads["p2"])
    }
}
