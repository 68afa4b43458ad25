/*
 * Drives the fan app's store screens in Robolectric against one ApiServer shared by the whole
 * class. The server is reached through the api.baseUrl system property, set before the tests and
 * cleared after them. Each test seeds the server through a FanServerFixture and copies that
 * fixture's access token into the app graph's TokenStorage, so the activities call the server as
 * that user. It then walks the Compose UI by visible text, with shows and click polling until each
 * text appears. Purchases end in a started WxPayActivity intent, and the mini-program path ends in
 * a request captured by a proxy IWXAPI.
 */
package commerce

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.R
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.fan.wxpay.WxPayActivity
import com.mimeza.fromm.feature.wxstore.WxStoreActivity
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
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ActivityScenario
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import app.ui.helpers.UiHelpers
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** The store from home's subscriptions tab and from its first page: an artist's goods, the goods detail and its VIP discount lead to WeChat Pay. */
@RunWith(RobolectricTestRunner::class)
class WxStoreGoodsTest {
    companion object {
        private val server = ApiServer(0).start()

        @JvmStatic
        @BeforeClass
        fun pointAtServer() = System.setProperty("api.baseUrl", server.baseUrl()).let { }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Cleared so later test classes do not inherit the base URL of a server that has
            // stopped.
            System.clearProperty("api.baseUrl")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Polls for up to 30 s, idling the main looper before each look so queued work and
     * recompositions run; waitUntil throws if the text never shows.
     */
    private fun shows(text: String) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) {
        shows(text)
        // onNodeWithText needs exactly one match, so this click fails if the text shows on more
        // than one node.
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun goodsDetailAndVipDiscountOpenWeChatPayFromThePaymentSheet() {
        val fx = FanServerFixture(server = server).apply {
            server.addMerchArti("a1", "Bora", null)
            server.addArtispace("a1", "Bora", null)
            server.addMerchProduct("a1", "p1", "Bora VIP", "DISCOUNT", "s1", 99.0)
            server.addArtispace("s1", "Bora space", 99.0, listOf("pass1" to "Bora pass"))
            // Goods id 7 and price 88.0 are what the WxPayActivity intent must carry at the end,
            // as "7" and "88"; listing two channels is why the sheet also offers Alipay.
            server.addEffectivePlan("pass1", 7, 1, 88.0, listOf("wechat", "alipay"))
        }
        // The activities read the token from the app graph's TokenStorage, not the fixture's, so
        // the fixture's access token is copied there with a 3600 lifetime and the fixture user.
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        // The activity is kept so its shadow can report the next started activity at the end.
        val store = Robolectric.buildActivity(WxStoreActivity::class.java).setup().get()

        click("Bora")
        click("Bora VIP")
        click("Bora pass")
        click(app.getString(R.string.goods_detail_buy_button))
        // 88 is the effective plan's price; waiting for it means the plan has loaded before the
        // agreement is ticked.
        shows("88")
        compose.onNodeWithContentDescription("agreement checkbox").performClick()
        // The button takes the click only once the agreement is in the page's state.
        compose.waitUntil(30_000) {
            // The click is repeated on each poll until the WeChat option appears, so a click that
            // comes before the agreement state is ignored and retried without a fixed delay.
            click(app.getString(R.string.vip_discount_button))
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText(app.getString(R.string.payment_method_wechat))).fetchSemanticsNodes().isNotEmpty()
        }
        // Two channels: the payment sheet offers both, and WeChat Pay is picked.
        shows(app.getString(R.string.payment_method_alipay))
        click(app.getString(R.string.payment_method_wechat))
        shadowOf(Looper.getMainLooper()).idle()
        val pay = shadowOf(store).nextStartedActivity
        assertEquals(WxPayActivity::class.java.name, pay.component?.className)
        // Extras carry the seeded plan's goods id and price as text: 7 becomes "7" and 88.0
        // becomes "88".
        assertEquals("7", pay.getStringExtra("extra_goods_id"))
        assertEquals("88", pay.getStringExtra("extra_price_text"))
    }

    /** A plan that has not loaded offers no purchase: the page shows the buy button only once the plan is in. */
    @Test
    fun aPlanNotLoadedOffersNoPurchase() {
        // Same path as the first test, but with no addEffectivePlan for pass2, so the plan never
        // loads.
        val fx = FanServerFixture(server = server).apply {
            server.addMerchArti("a2", "Mina", null)
            server.addArtispace("a2", "Mina", null)
            server.addMerchProduct("a2", "p2", "Mina VIP", "DISCOUNT", "s2", 99.0)
            server.addArtispace("s2", "Mina space", 99.0, listOf("pass2" to "Mina pass"))
        }
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        Robolectric.buildActivity(WxStoreActivity::class.java).setup()

        click("Mina")
        click("Mina VIP")
        click("Mina pass")
        click(app.getString(R.string.goods_detail_buy_button))
        // Checked right after confirming, with no wait, so the assertion holds the page as it
        // stands at that moment.
        click(app.getString(R.string.button_confirm_common))
        assertEquals(0, compose.onAllNodes(hasText(app.getString(R.string.vip_discount_button))).fetchSemanticsNodes().size)
    }

    /** Home's store tab shows the fan's subscriptions; its button opens the WX store, its top-bar action the mini-program. */
    @Test
    fun storeTabListsSubscriptionsAndOpensTheStore() {
        // The ticket is titled Bora VIP on star s1, the name the subscriptions tab is waited for
        // below.
        val fx = FanServerFixture(server = server).apply { server.addStar("s1", "Bora"); server.addTicket("fan@example.com", 5, "s1", "Bora VIP", 30) }
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        ActivityScenario.launch(FanHomeActivity::class.java).use { scenario ->
            shows("OK")
            // A dialog with OK is dismissed first; the tab is then found by its title, onFirst
            // taking the first of the nodes that share it.
            compose.onNodeWithText("OK").performClick()
            compose.onAllNodes(hasText(app.getString(R.string.subscription_manage_title))).onFirst().performClick()
            shows("Bora VIP")
            compose.onNodeWithText(app.getString(R.string.subscription_manage_button)).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The started activity is checked through the activity's shadow inside onActivity,
            // where the scenario hands over the activity.
            scenario.onActivity { assertEquals(WxStoreActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className) }
            // A WeChat that is installed and takes the request.
            val sent = CopyOnWriteArrayList<WXLaunchMiniProgram.Req>()
            // isWXAppInstalled answers true; any other call is taken as a mini-program launch, and
            // its first argument is recorded.
            UiHelpers.wxApi = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
                if (m.name == "isWXAppInstalled") true else sent.add(args[0] as WXLaunchMiniProgram.Req)
            } as IWXAPI
            compose.onNodeWithContentDescription("open mini program").performClick()
            // single() fails unless exactly one request was sent, and only the path before any
            // query string is compared.
            assertEquals("pages/index/index", sent.single().path.substringBefore("?"))
        }
    }
}
