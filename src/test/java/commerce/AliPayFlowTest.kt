package commerce

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.R
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.fan.alipay.AliPayActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/**
 * Alipay from AliPayActivity: the order is created and handed to the Alipay SDK's PayTask.payV2.
 * With no Alipay app or service to reach, the SDK answers a failure: the result screen shows it and
 * the order stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class AliPayFlowTest {
    companion object {
        private val server = ApiServer(0).start()

        @JvmStatic
        @BeforeClass
        fun pointAtServer() = System.setProperty("api.baseUrl", server.baseUrl()).let { }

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
    fun unanswerablePaymentIsReportedAndStaysUnpaid() {
        val fx = FanServerFixture(server = server).apply { server.addGoods(7, 1) }
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AliPayActivity.start(host, "7", "1", "Arti", "Plan", "9.99", "month")
        Robolectric.buildActivity(AliPayActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText(app.getString(R.string.alipay_result_failure_title))).fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(7L, server.aliOrders.values.single()["goodsId"])
        assertNotEquals("9000", server.aliOrders.values.single()["code"])
        // The SDK's answer was reported: the call's answer type is one Moshi reads.
        assertEquals("failed", server.aliOrders.values.single()["status"])
    }
}
