package wxvideo

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.R
import com.mimeza.fromm.data.datasource.di.EncryptedPreferencesTest
import com.mimeza.fromm.data.datasource.firebase.FirebaseModule
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.feature.inappweb.InAppWebFeature
import com.mimeza.fromm.feature.wxstore.WxStoreActivity
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's graph, as FanApplication hands it to activities. */
class StoreTestApp : Application(), GeneratedComponentManager<Any> {
    val component by lazy { AppComponent(ApplicationContextModule(this), FirebaseModule()) }
    override fun generatedComponent(): Any = component
}

/** Opening the store shows its first page, the server's merch artists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StoreTestApp::class)
class WxStoreActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun storeShowsArtistsFromTheServer() {
        EncryptedPreferencesTest().installSoftwareKeyStore() // the graph's session store is encrypted
        val fx = FanServerFixture().apply { server.addMerchArti("a1", "Bora", null) }
        System.setProperty("api.baseUrl", fx.server.baseUrl())
        try {
            val app = ApplicationProvider.getApplicationContext<StoreTestApp>()
            // The fixture's signed-in session, handed to the graph's token storage.
            (app.component.tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
            // ActivityInjector case 20 sets this from graph provider 55 once both are in; the store's
            // first page opens no web page.
            Robolectric.buildActivity(WxStoreActivity::class.java).apply {
                get().setTheme(R.style.AppTheme)
                get().inAppWebFeature = object : InAppWebFeature {
                    override val browserRepo: repositories.ChannelRepository get() = throw UnsupportedOperationException("not read by the store")
                    override fun open(context: Context, url: String) = Unit
                }
            }.setup()
            compose.onNodeWithText(app.getString(R.string.artist_select_title)).assertExists()
            compose.waitUntil(30_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Bora")).fetchSemanticsNodes().isNotEmpty() }
        } finally {
            fx.server.stop()
            System.clearProperty("api.baseUrl")
        }
    }
}
