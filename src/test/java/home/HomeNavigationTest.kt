/*
 * Drives the real home activity under Robolectric against one stub API server that the whole class
 * shares. The companion starts the server, points the api.baseUrl system property at it before any
 * test and clears it once all tests are done. Every test goes through fromHome. It stores a token
 * for a fixture fan, launches home and dismisses the popup that has an OK button. Then it runs the
 * test's own tap and polls the activities that were started until the expected class appears.
 */
package home

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import com.mimeza.fromm.feature.fan.settings.SettingsActivity
import com.mimeza.fromm.feature.favorite.FavoriteActivity
import com.mimeza.fromm.feature.frienddetail.FriendDetailActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** From the first commit's home page, the header's settings button opens settings and its menu the favourites; the button under the rooms opens friend detail. */
@RunWith(RobolectricTestRunner::class)
class HomeNavigationTest {
    companion object {
        private val server = ApiServer(0).start()

        @JvmStatic
        @BeforeClass
        fun pointAtServer() = System.setProperty("api.baseUrl", server.baseUrl()).let { }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Cleared after the server stops, so code that runs later in the same JVM does not
            // read this class's base URL.
            System.clearProperty("api.baseUrl")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<FanApplication>()

    /** Signs a fan in, opens home, closes its launch popup, taps [click] and waits until [target] is started. */
    private fun fromHome(target: Class<*>, click: () -> Unit) {
        // Passing the class's server makes the fixture register its fan on the same server the app
        // is pointed at.
        val fx = FanServerFixture(server = server)
        val component = app.generatedComponent() as AppComponent
        (component.tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        ActivityScenario.launch(FanHomeActivity::class.java).use {
            // Each poll idles the main looper so work posted to the main thread runs between
            // checks. Nothing is tapped until a node reading OK exists, for up to 30 seconds.
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("OK")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("OK").performClick()
            click()
            compose.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idle()
                // Drains started intents until one targets the expected class. generateSequence
                // ends at the first null, and any intents drained before the match are dropped.
                generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == target.name }
            }
        }
    }

    @Test
    fun settingsButtonOpensSettings() = fromHome(SettingsActivity::class.java) { compose.onAllNodes(hasClickAction()).onFirst().performClick() }

    @Test
    fun menuOpensFavorites() = fromHome(FavoriteActivity::class.java) {
        // Index 1 is taken to be the header menu, so this also depends on the order of the
        // clickable nodes. Its item is then found by its string resource.
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.onNodeWithText(app.getString(com.mimeza.fromm.R.string.favorite_count_title)).performClick()
    }

    @Test
    fun friendsButtonOpensFriendDetail() = fromHome(FriendDetailActivity::class.java) { compose.onNodeWithText(app.getString(com.mimeza.fromm.R.string.home_friends)).performClick() }
}
