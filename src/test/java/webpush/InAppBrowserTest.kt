/*
 * Exercises the in-app browser under Robolectric through its WebViewClient and its JavaScript
 * bridge, with no API server. The main test launches the activity and finds its WebView. It then
 * calls the client's page callbacks and checks the view model's page status, opens a composer
 * whose board fetch fails, and reports a load error. Next it checks link handling: http(s) links
 * stay in the WebView, market: links start an activity, and an intent: link to an absent package
 * starts that package's market page. It ends by using the bridge to open an outside URL and close
 * the browser.
 */
package webpush

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.fan.R
import com.mimeza.fromm.fan.ui.splash.BrowserWebViewClient
import com.mimeza.fromm.feature.inappweb.AppJavascriptBridge
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserActivity
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserViewModel
import com.mimeza.fromm.feature.inappweb.browser.PageStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The in-app browser as the app opens it, its page state, errors, links and the page's "Fromm" bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.webkit"], shadows = [ShadowWebViewFeature::class])
class InAppBrowserTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A minimal main-frame GET request with a user gesture, used to call the client's callbacks
     * directly.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Depth-first search of the view tree for the first WebView, or null if there is none.
     */
    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    @Test
    fun pageStateErrorLinksAndBridge() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        val intent = Intent(app, InAppBrowserActivity::class.java).putExtra("url", "https://example.com/page")
        ActivityScenario.launch<InAppBrowserActivity>(intent).use { scenario ->
            lateinit var vm: InAppBrowserViewModel
            lateinit var web: WebView
            scenario.onActivity { vm = ViewModelProvider(it)[InAppBrowserViewModel::class.java]; web = it.window.decorView.webView()!! }
            // Waits until the WebView has been asked to load the url extra, so the activity has
            // finished its setup before the client is read.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(web).lastLoadedUrl == "https://example.com/page" }
            val client = web.webViewClient
            // The page callbacks are called by hand, and each one must move the view model's
            // status: LOADING after onPageStarted, LOADED after onPageFinished.
            client.onPageStarted(web, "https://example.com/page", null)
            assertEquals(PageStatus.LOADING, vm.stateFlow.value.pageStatus)
            client.onPageFinished(web, "https://example.com/page")
            assertEquals(PageStatus.LOADED, vm.stateFlow.value.pageStatus)
            // A composer whose boards can't be fetched (no API server here) says so in a dialog.
            val bridge = shadowOf(web).getJavascriptInterface("Fromm") as AppJavascriptBridge
            bridge.openPostFanFeed("""{"channelId":"ch1","isMembershipUser":false,"hasMembership":false,"boardId":7}""")
            // Each poll idles the main looper so the failed board request can reach the UI as the
            // common error dialog.
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText(app.getString(R.string.error_title_common)).fetchSemanticsNodes().isNotEmpty() }
            // Pressing OK dismisses the dialog, and the spinner must be off afterwards.
            compose.onNodeWithText(app.getString(R.string.button_ok)).performClick()
            assertEquals(false, vm.stateFlow.value.showLoading)
            // A host-lookup failure on the main frame is what the no-network placeholder checked
            // below must answer.
            client.onReceivedError(web, request("https://example.com/page"), object : WebResourceError() {
                override fun getErrorCode() = ERROR_HOST_LOOKUP
                override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
            })
            // The first commit's placeholder stands where the page was: a network error, with a way back.
            compose.onNodeWithText(app.getString(R.string.inappweb_no_network)).assertExists()

            // http(s) stays in the page; market:// goes to the store; an intent: link with no app falls back to its store page.
            assertEquals(false, client.shouldOverrideUrlLoading(web, request("https://example.com/next")))
            // Registers a store activity that handles ACTION_VIEW for the market scheme, so
            // market: links can resolve.
            val store = ComponentName("com.android.vending", "Store")
            shadowOf(app.packageManager).addActivityIfNotPresent(store)
            shadowOf(app.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market")
            })
            // With checkActivities on, starting an activity that nothing handles throws. The
            // intent: link's package c.d therefore counts as missing, and the client falls back to
            // its market page.
            shadowOf(app).checkActivities(true)
            assertTrue(client.shouldOverrideUrlLoading(web, request("market://details?id=a.b")))
            assertEquals("market://details?id=a.b", shadowOf(app).nextStartedActivity.dataString)
            assertTrue(client.shouldOverrideUrlLoading(web, request("intent://scan/#Intent;scheme=zxing;package=c.d;end")))
            // The fallback is the market details page for the package named in the intent: link.
            assertEquals("market://details?id=c.d", shadowOf(app).nextStartedActivity.dataString)
            // Turned off again so the later start from openBrowser is not checked against
            // registered activities.
            shadowOf(app).checkActivities(false)

            // The page's script calls the bridge it knows as "Fromm".
            val page = shadowOf(web).getJavascriptInterface("Fromm") as AppJavascriptBridge
            // openBrowser must start a view of the given URL, and closeInAppBrowser must finish
            // the activity, which the test waits for through the WebView's context.
            page.openBrowser("https://other.example/")
            page.closeInAppBrowser()
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); (web.context as Activity).isFinishing }
            assertEquals("https://other.example/", shadowOf(app).nextStartedActivity.dataString)
        }
    }

    /** An intent: link to a missing app, on a device with no store, is taken by the browser, not a crash. */
    @Test
    fun intentLinkWithNoAppAndNoStoreDoesNotCrash() {
        // A plain activity with no store registered and checkActivities on, so neither the intent:
        // link's app nor a market page can be resolved.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.application).checkActivities(true)
        // true means BrowserWebViewClient takes the link even though nothing can open it, and the
        // call returns rather than throwing.
        assertTrue(BrowserWebViewClient(1, Unit).shouldOverrideUrlLoading(WebView(activity), request("intent://scan/#Intent;scheme=zxing;package=c.d;end")))
    }
}
