/*
 * Runs WxPayActivity end to end against a stub API server, with a logged-in token and a proxy
 * IWXAPI standing in for WeChat. The server's base URL is put in the api.baseUrl system property
 * before the tests and cleared after them. In the first test the proxy records the PayReq. When
 * WXPayEntryActivity is opened, the proxy hands it the PayResp held in answer, so a cancel shows
 * the verify error and only ERR_OK shows success. The second test reports WeChat as absent and
 * checks that pressing back until the page finishes leaves the order unpaid.
 */
package commerce

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.ui.helpers.UiHelpers
import cn.selrevik.app.wxapi.WXPayEntryActivity
import com.mimeza.fromm.R
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.fan.wxpay.WxPayActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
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

/**
 * WeChat Pay from WxPayActivity: the order is created and its PayReq sent; the payment stays unpaid
 * until WeChat's answer, which a test delivers to WXPayEntryActivity, reaches the result screen.
 */
@RunWith(RobolectricTestRunner::class)
class WxPayFlowTest {
    /**
     * One server for the whole class, started when the companion loads. Both tests share it, so
     * each uses its own goods id (7 and 8) and its order lookups do not match the other test's
     * order.
     */
    companion object {
        private val server = ApiServer(0).start()

        /**
         * .let { } turns setProperty's String result into Unit, because JUnit needs a void static
         * method here.
         */
        @JvmStatic
        @BeforeClass
        fun pointAtServer() = System.setProperty("api.baseUrl", server.baseUrl()).let { }

        /**
         * Runs once after all tests, so the property stays set for every test in the class.
         */
        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("api.baseUrl")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A new list and answer for each test instance, so every test starts with no requests and no
     * answer.
     */
    private val sent = CopyOnWriteArrayList<PayReq>()
    /**
     * Stays null until deliver sets it. While it is null, handleIntent returns false and calls no
     * handler.
     */
    private var answer: PayResp? = null

    /** A phone with WeChat: requests are recorded; an opened callback intent gets the test's answer. */
    private val wxApi = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
        when (m.name) {
            "isWXAppInstalled" -> true
            "sendReq" -> sent.add(args[0] as PayReq)
            "handleIntent" -> answer?.let { (args[1] as IWXAPIEventHandler).onResp(it); true } ?: false
            else -> throw UnsupportedOperationException(m.name)
        }
    } as IWXAPI

    /**
     * Idles the main looper on each poll so posted UI work runs before the text check. Fails after
     * 30 seconds.
     */
    private fun shows(text: String) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The answer must be set before the activity starts. The empty Intent only launches
     * WXPayEntryActivity, and the PayResp itself comes from the proxy.
     */
    private fun deliver(errCode: Int, prepayId: String) {
        answer = PayResp().apply { this.errCode = errCode; this.prepayId = prepayId }
        Robolectric.buildActivity(WXPayEntryActivity::class.java, Intent()).setup()
    }

    @Test
    fun payReqIsSentAndOnlyWeChatsAnswerPays() {
        val fx = FanServerFixture(server = server).apply { server.addGoods(7, 1) }
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        // Set before the activity starts, so the page's sendReq reaches the recording proxy.
        UiHelpers.wxApi = wxApi
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WxPayActivity.start(host, "7", "1", "Arti", "Plan", "9.99", "month")
        // nextStartedActivity is the intent that start() fired from host.
        Robolectric.buildActivity(WxPayActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        // sent is read only after the page reaches this text. single() then requires that exactly
        // one PayReq went out.
        shows(app.getString(R.string.alipay_payment_verification_in_progress))
        val prepayId = sent.single().prepayId
        // The order stays unpaid while WeChat has not answered.
        assertEquals(false, server.wxOrders[prepayId]!!["paid"])
        // A cancel for this prepay id is delivered first, then ERR_OK for the same id, so success
        // can come only from the second answer.
        deliver(BaseResp.ErrCode.ERR_USER_CANCEL, prepayId)
        shows(app.getString(R.string.alipay_payment_verify_error))
        deliver(BaseResp.ErrCode.ERR_OK, prepayId)
        shows(app.getString(R.string.fan_payment_success))
        // The result screen also shows the prepay id.
        shows(prepayId)
    }

    /** Without WeChat the order is not paid and the page stays; back then leaves it (the page's ConfirmClickHandler, once no payment runs). */
    @Test
    fun backLeavesThePageOnceNoPaymentRuns() {
        val fx = FanServerFixture(server = server).apply { server.addGoods(8, 1) }
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        // Only isWXAppInstalled is answered, with false. Any other WeChat call throws.
        UiHelpers.wxApi = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, _ ->
            if (m.name == "isWXAppInstalled") false else throw UnsupportedOperationException(m.name)
        } as IWXAPI
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WxPayActivity.start(host, "8", "1", "Arti", "Plan", "9.99", "month")
        val page = Robolectric.buildActivity(WxPayActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // Polls until the server holds an order for goods 8, idling the looper each time so the
        // page's work runs.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.wxOrders.values.any { it["goodsId"] == 8L } }
        // The page is still open after its order exists.
        assertEquals(false, page.isFinishing)
        // Back is ignored while the payment still runs, so it is tried until the page goes.
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Each poll presses back and idles the looper, so the press is repeated until the page
            // starts finishing.
            page.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            page.isFinishing
        }
        // The predicate form of single() fails if more than one order for goods 8 exists. That
        // order must be unpaid.
        assertEquals(false, server.wxOrders.values.single { it["goodsId"] == 8L }["paid"])
    }
}
