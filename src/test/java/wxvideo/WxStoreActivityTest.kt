package wxvideo

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.R
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.wxstore.WxStoreActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import stubs.server.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Opening the store shows its first page, the server's merch artists. */
@RunWith(RobolectricTestRunner::class)
class WxStoreActivityTest {
    companion object {
        // Started before the app, whose graph takes the server's address as it starts.
        private val server = ApiServer(0).start()

        @JvmStatic
        @BeforeClass
        fun pointAtServer() {
            System.setProperty("api.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("api.baseUrl")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun storeShowsArtistsFromTheServer() {
        val fx = FanServerFixture(server = server).apply { server.addMerchArti("a1", "Bora", null) }
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        // The fixture's signed-in session, handed to the graph's token storage.
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        Robolectric.buildActivity(WxStoreActivity::class.java).setup()
        compose.onNodeWithText(app.getString(R.string.artist_select_title)).assertExists()
        compose.waitUntil(30_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Bora")).fetchSemanticsNodes().isNotEmpty() }
        // Bora has no artispace: its plan list says so and goes back to the artists.
        compose.onNodeWithText("Bora").performClick()
        compose.waitUntil(30_000) { compose.onAllNodes(androidx.compose.ui.test.hasText(app.getString(R.string.error_title_common))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.button_confirm_common)).performClick()
        compose.onNodeWithText(app.getString(R.string.artist_select_title)).assertExists()
    }
}
