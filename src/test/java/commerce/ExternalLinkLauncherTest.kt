/*
 * Takes ExternalLinkLauncher from the app component and replaces UiHelpers.wxApi with a proxy that
 * reports WeChat as installed and records each request it is sent. Opening the mini-program must
 * send exactly one WXLaunchMiniProgram.Req with the release program type. Opening a URL must start
 * an ACTION_VIEW intent for that URL, which is read back from the activity's Robolectric shadow.
 */
package commerce

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.ui.helpers.UiHelpers
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.fan.FanApplication
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The graph's link launcher opens the store mini-program through WeChat and other links as a view intent. */
@RunWith(RobolectricTestRunner::class)
class ExternalLinkLauncherTest {
    @Test
    fun sendsMiniProgramReqAndOpensLinks() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        val launcher = (app.generatedComponent() as AppComponent).externalLinkLauncherProvider.get() as ExternalLinkLauncher
        val sent = CopyOnWriteArrayList<WXLaunchMiniProgram.Req>()
        // Any IWXAPI method other than these two throws, so the test fails if the launcher calls
        // anything else. For sendReq the proxy returns the list add's true as the call's result.
        UiHelpers.wxApi = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
            when (m.name) {
                "isWXAppInstalled" -> true
                "sendReq" -> sent.add(args[0] as WXLaunchMiniProgram.Req)
                else -> throw UnsupportedOperationException(m.name)
            }
        } as IWXAPI
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        launcher.openWeChatMiniProgram(activity)
        // single() fails unless exactly one request was sent.
        assertEquals("pages/index/index?_token=", sent.single().path)
        assertEquals(WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE, sent.single().miniprogramType)

        launcher.openUrl(activity, "https://example.com/notice")
        // This is the intent the launcher started from this activity.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/notice", opened.dataString)
    }
}
