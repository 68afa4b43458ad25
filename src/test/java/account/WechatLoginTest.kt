/*
 * Simulates a WeChat sign-in reply and follows it through to home against a stub API server. An
 * open id is first bound to an account on the server. The reply is then sent through the SDK's
 * message channel, and Robolectric records the resulting intent instead of starting it. The test
 * launches WXEntryActivity with that intent, then polls until home starts. Last, it checks that
 * the stored token maps to the bound account.
 */
package account

import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import cn.selrevik.app.wxapi.WXEntryActivity
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.fan.auth.AuthActivity
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/**
 * WeChat answers the sign-in request by starting WXEntryActivity with its SendAuth reply;
 * the activity exchanges the code, broadcasts the token, and AuthActivity's receiver signs in and opens home.
 */
@RunWith(RobolectricTestRunner::class)
class WechatLoginTest {
    companion object {
        /**
         * Started once per class with an account and password registered.
         */
        private val server = ApiServer(0).start().apply { addUser("fan@example.com", "secret1") }

        @JvmStatic
        @BeforeClass
        fun pointAtServer() = System.setProperty("api.baseUrl", server.baseUrl()).let { }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Cleared after the class.
            System.clearProperty("api.baseUrl")
        }
    }

    @Test
    fun wechatReplySignsInAndOpensHome() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        // The code made for this open id will then resolve to the registered account.
        server.wechatUsers["wx-open-1"] = "fan@example.com" // bound by an earlier sign-in
        ActivityScenario.launch(AuthActivity::class.java).use {
            // The reply WeChat sends once the user agrees, built by the SDK's own message channel.
            val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = server.wechatCode("wx-open-1"); state = "wechat_login_for_fromm_fan" }
            // The SDK builds the intent and starts it from the app context; Robolectric only
            // records it.
            MMessageActV2.send(app, MMessageActV2.Args().apply {
                targetPkgName = app.packageName
                targetClassName = WXEntryActivity::class.java.name
                content = "weixin://sendresp"
                bundle = Bundle().also { resp.toBundle(it) }
            })
            // The recorded intent is taken back, given the wx_token_key extra, and launched as a
            // real activity below.
            val reply = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            ActivityScenario.launch<WXEntryActivity>(reply).use {
                // No compose rule here, so the test polls itself: up to 30 seconds, idling the
                // main looper and sleeping 50 ms between checks.
                val deadline = System.currentTimeMillis() + 30_000
                var home = false
                while (!home && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    // Drains every started intent each pass; once home has been seen the loop
                    // stops.
                    home = generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == FanHomeActivity::class.java.name }
                    Thread.sleep(50)
                }
                // Fails if home did not start before the deadline.
                assertEquals(true, home)
            }
        }
        val token = ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).getAccessToken()
        // The token the app stored must belong to the account bound to the open id.
        assertEquals("fan@example.com", server.userOf("Bearer $token"))
    }
}
