/*
 * A stub API server starts when the class loads, and api.baseUrl points the app at it until the
 * class ends. The first test launches the splash, taps disagree and checks the outcome. The second
 * test sends intents to the scheme trampoline, either a link URI as data or a "notification"
 * bundle of string extras. It passes each through throughTrampoline and keeps the one intent aimed
 * at the expected screen.
 */
package webpush

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.fan.R
import com.mimeza.fromm.fan.ui.scheme.SchemeProcessActivity
import com.mimeza.fromm.fan.ui.splash.SplashActivity
import com.mimeza.fromm.feature.fan.profile.ArtiProfileActivity
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** Declining consent at the first start, and links and notification actions through the trampoline. */
@RunWith(RobolectricTestRunner::class)
class StartLinksTest {
    companion object {
        private val server = ApiServer(0).start()

        @JvmStatic @BeforeClass
        fun pointAtServer() = System.setProperty("api.baseUrl", server.baseUrl()).let {}

        @JvmStatic @AfterClass
        fun stopServer() = System.clearProperty("api.baseUrl").let { server.stop() }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun decliningConsentClosesTheAppAndStoresNothing() {
        ActivityScenario.launch(SplashActivity::class.java).use { scenario ->
            lateinit var splash: Activity
            scenario.onActivity { splash = it }
            compose.onNodeWithText(app.getString(R.string.disagree)).performClick()
            // Runs the work the click posted on the main thread before the checks.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(true, splash.isFinishing)
            // Null means the splash started no other activity.
            assertNull(shadowOf(app).peekNextStartedActivity())
            // With a default of false, this passes both when the key was never written and when
            // false was stored.
            assertFalse(app.getSharedPreferences("fromm_privacy_prefs", 0).getBoolean("privacy_policy_agreed", false))
        }
    }

    private fun link(uri: String) = Intent(app, SchemeProcessActivity::class.java).setData(Uri.parse(uri))

    /**
     * Each pair becomes a string extra in the bundle. For example, "action" to "channel" gives the
     * bundle entry action=channel.
     */
    private fun notification(vararg extras: Pair<String, String>) = Intent(app, SchemeProcessActivity::class.java)
        .putExtra("notification", Bundle().apply { extras.forEach { (k, v) -> putString(k, v) } })

    /**
     * single throws unless exactly one intent targets the class, so a missing or doubled screen
     * fails.
     */
    private fun List<Intent>.opened(activity: Class<*>) = single { it.component?.className == activity.name }

    @Test
    fun linksAndNotificationActionsOpenTheirScreens() {
        signIn(server)
        // star1 matches the starId of the last notification, which must arrive as the profile's
        // artiId.
        server.addStar("star1", "Star")
        assertEquals("https://example.com/o", throughTrampoline(link("app://outlink?url=https://example.com/o"))
            .single { it.action == Intent.ACTION_VIEW }.dataString)
        assertEquals("https://example.com/w", throughTrampoline(link("app://inappweb?url=https://example.com/w"))
            .opened(InAppBrowserActivity::class.java).getStringExtra("url"))
        // A channel action opens the in-app browser, while a promotion below leaves the app
        // through ACTION_VIEW.
        assertEquals("https://example.com/c", throughTrampoline(notification("action" to "channel", "url" to "https://example.com/c"))
            .opened(InAppBrowserActivity::class.java).getStringExtra("url"))
        assertEquals("https://example.com/p", throughTrampoline(notification("action" to "promotion", "url" to "https://example.com/p"))
            .single { it.action == Intent.ACTION_VIEW }.dataString)
        assertEquals("star1", throughTrampoline(notification("action" to "bff_expire", "starId" to "star1"))
            .opened(ArtiProfileActivity::class.java).getStringExtra("artiId"))
    }
}
