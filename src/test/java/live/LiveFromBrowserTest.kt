/*
 * Checks the hand-off from the in-app browser to live. The browser activity is opened at a page
 * URL, its WebView is found in the window's view tree, and the bridge registered there as "Fromm"
 * is called directly with a JSON join request. The test then takes the next activity the browser
 * started and checks that it targets LiveActivity with a FromJoin built from the JSON's fields.
 */
package live

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.feature.inappweb.AppJavascriptBridge
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserActivity
import com.mimeza.fromm.feature.live.LiveActivity
import live.room.model.FromJoin
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import webpush.ShadowWebViewFeature

/** A page in the in-app browser asks the "Fromm" bridge to join a live room: the browser starts LiveActivity with the room's param (LiveActivityTest runs its access screen from that param). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.webkit"], shadows = [ShadowWebViewFeature::class])
class LiveFromBrowserTest {
    /**
     * Used only for waitUntil's polling; no composable is checked.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Depth-first search: returns the view itself if it is a WebView, else the first WebView among
     * a ViewGroup's children in index order, or null when there is none.
     */
    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    @Test
    fun theBridgesJoinLiveRoomStartsLiveActivity() {
        val browser = Robolectric.buildActivity(InAppBrowserActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), InAppBrowserActivity::class.java).putExtra("url", "https://example.com/live")).setup().get()
        var web: WebView? = null
        // Polls until the WebView is attached and the bridge is registered, since both may be
        // added after setup; web is reassigned on every pass.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); web = browser.window.decorView.webView(); web != null && shadowOf(web).getJavascriptInterface("Fromm") != null }
        (shadowOf(web).getJavascriptInterface("Fromm") as AppJavascriptBridge).joinLiveRoom("""{"channelId":"channel-1","liveRoomId":"room-1","profileUrl":"","channelPath":"home"}""")
        var intent: Intent? = null
        // nextStartedActivity takes the intent off the shadow's queue, so the loop stops at the
        // first one started.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); intent = shadowOf(browser).nextStartedActivity; intent != null }
        assertEquals(LiveActivity::class.java.name, intent!!.component!!.className)
        // The JSON's channelPath becomes FromJoin's second argument and profileUrl its last; the
        // check relies on FromJoin comparing by value.
        assertEquals(FromJoin("channel-1", "home", "room-1", ""), intent!!.getSerializableExtra("live_param"))
    }
}
