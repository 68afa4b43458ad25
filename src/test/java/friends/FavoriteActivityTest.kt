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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 39: the favourites screen lists the artists; a tapped artist and done store the new set on the server. */
@RunWith(RobolectricTestRunner::class)
class FavoriteActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun pointAtServer() { System.setProperty("api.baseUrl", FriendsGraph.server.baseUrl()) }
        @JvmStatic @AfterClass fun stopServer() { FriendsGraph.server.stop(); System.clearProperty("api.baseUrl") }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTappedArtistIsSavedAsFavourite() {
        val fx = FriendsGraph.signIn("fav@example.com")
        FriendsGraph.server.addStar("f1", "Bora"); FriendsGraph.server.addStar("f2", "Ari")
        val activity = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("Ari")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ari").performClick()
        // The top bar's done button shows the artists' count and is enabled once the selection changed.
        compose.onNodeWithText("2").performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); activity.isFinishing }
        assertEquals(listOf("f2"), FriendsGraph.server.favorites[fx.user]!!.keys.toList())
        assertTrue(activity.isFinishing)
    }
}
