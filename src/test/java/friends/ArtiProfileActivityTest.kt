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
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.feature.fan.profile.ArtiProfileActivity
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileClick
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel

/** Job 35: an artist's profile shows its name; following it (the favourite toggle) is stored on the server. */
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
