/*
 * Launches the splash with China optimisation switched on in the app's persistent preferences. It
 * checks the consent dialog and the URL its web view loaded, then agrees. After that it checks the
 * stored consent flag and a push registration id written to shared preferences. A second launch in
 * the same test must start sign-in with no tap, which relies on the flag written during the first
 * launch.
 */
package start

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.datastore.FanPersistentPreferenceDataSource
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.fan.R
import com.mimeza.fromm.fan.ui.splash.SplashActivity
import com.mimeza.fromm.feature.fan.auth.AuthActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/**
 * With China optimisation on, agreeing to the privacy policy (whose
 * page the dialog loads) stores the consent and starts JPush; the next launch skips the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    companion object {
        private val server = ApiServer(0).start()

        @JvmStatic
        @BeforeClass
        fun startServer() = System.setProperty("api.baseUrl", server.baseUrl()).let { }

        @JvmStatic
        @AfterClass
        fun clearServer() {
            System.clearProperty("api.baseUrl")
            server.stop()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<FanApplication>()
    /**
     * This preferences file is read before and after agreeing: the registration id must be absent
     * until consent is given.
     */
    private val jpush = app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE)

    /**
     * Searches the view tree depth-first and returns the first WebView it finds, or null if there
     * is none.
     */
    private fun webViewIn(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    /**
     * Idles the main looper on each poll so that work posted from worker threads runs. It only
     * waits: the started intent stays queued.
     */
    private fun awaitStartedActivity() =
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(app).peekNextStartedActivity() != null }

    @Test
    fun agreeingIsStoredAndStartsPush() {
        val persistent = (app.generatedComponent() as AppComponent).persistentPreferenceDataSourceProvider.get() as FanPersistentPreferenceDataSource
        // Set before the launch so the splash reads China optimisation as on from the start.
        runBlocking { persistent.setChinaOptimizationEnabled(true) }
        ActivityScenario.launch(SplashActivity::class.java).use { scenario ->
            compose.onNodeWithText(app.getString(R.string.agree)).assertExists()
            // Only the end of the URL is compared, so the check holds whatever port the server
            // picked.
            scenario.onActivity { assertTrue(shadowOf(webViewIn(it.window.decorView)!!).lastLoadedUrl.endsWith("/terms/privacy")) }
            assertNull(jpush.getString("registration_id", null))
            compose.onNodeWithText(app.getString(R.string.agree)).performClick()
            awaitStartedActivity()
        }
        assertTrue(app.getSharedPreferences("fromm_privacy_prefs", 0).getBoolean("privacy_policy_agreed", false))
        assertNotNull(jpush.getString("registration_id", null))
        // Consumes the first started intent so that the second launch's wait sees only its own.
        shadowOf(app).nextStartedActivity

        // The next launch goes straight on to sign-in.
        ActivityScenario.launch(SplashActivity::class.java).use { awaitStartedActivity() }
        assertEquals(AuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
