package friends

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.mimeza.fromm.feature.favorite.FavoriteActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import com.mimeza.fromm.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** The favourites screen lists the artists; leaving with a new pick asks first, and done stores the new set on the server. */
@RunWith(RobolectricTestRunner::class)
class FavoriteActivityTest {
    companion object {
        // Started before the app, whose graph takes the server's address as it starts.
        private val server = ApiServer(0).start()
        @JvmStatic @BeforeClass fun pointAtServer() { System.setProperty("api.baseUrl", server.baseUrl()) }
        @JvmStatic @AfterClass fun stopServer() { server.stop(); System.clearProperty("api.baseUrl") }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTappedArtistIsSavedAsFavourite() {
        val fx = FriendsGraph.signIn(server, "fav@example.com")
        server.addStar("f1", "Bora"); server.addStar("f2", "Ari")
        val activity = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("Ari")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ari").performClick()
        // Leaving with an unsaved pick asks first; cancelling stays.
        activity.onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("Leave without saving?")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(activity.getString(R.string.btn_cancel)).performClick()
        // The top bar's done button is enabled once the selection changed.
        compose.onNodeWithText(activity.getString(R.string.favorite_done)).performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); activity.isFinishing }
        assertEquals(listOf("f2"), server.favorites[fx.user]!!.keys.toList())
        assertTrue(activity.isFinishing)
    }
}
