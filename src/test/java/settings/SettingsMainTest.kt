/*
 * Runs the settings flows through helpers from SettingsTestBase, namely sign-in, opening settings,
 * tapping and waiting by text, and the next started intent. Each test signs in, opens settings,
 * taps one row and checks what follows: a dialog, a started intent, or cleared local state.
 */
package settings

import android.content.Intent
import android.webkit.CookieManager
import com.mimeza.fromm.R
import com.mimeza.fromm.fan.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings shows the fan; restore finds nothing paid; log out clears local data and starts over at the splash.
 * The first commit's rows open the store's subscriptions and delete the web cookies. */
@RunWith(RobolectricTestRunner::class)
class SettingsMainTest : SettingsTestBase() {
    @Test
    fun restoreIsUnpaidAndLogOutStartsOver() {
        signIn()
        openSettings()
        // The fan's email on screen shows that settings has loaded the signed-in fan.
        waitFor("fan@example.com")
        tap(text(R.string.settings_restore_purchase))
        waitFor(text(R.string.settings_restore_purchase_none))
        // The result dialog must be dismissed before the log-out row can be tapped.
        tap(text(R.string.common_success_confirm))
        tap(text(R.string.settings_logout))
        assertEquals(SplashActivity::class.java.name, nextStarted().component?.className)
        // After log-out the stored local auth must be gone, so the suspend load returns null.
        assertNull(runBlocking { auth.loadLocalAuth() })
    }

    @Test
    fun cancelSubscriptionOpensTheStoreSubscriptions() {
        signIn()
        openSettings()
        tap(text(R.string.settings_subscription_cancellation))
        val intent = nextStarted()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The row opens the store's subscription page through a plain ACTION_VIEW intent.
        assertEquals("https://play.google.com/store/account/subscriptions", intent.dataString)
    }

    @Test
    fun deleteCookieRemovesTheWebCookies() {
        signIn()
        CookieManager.getInstance().setCookie("https://app.example", "session=1")
        // Confirming that the cookie is present first means the null found later proves it was
        // deleted.
        assertEquals("session=1", CookieManager.getInstance().getCookie("https://app.example"))
        openSettings()
        tap(text(R.string.settings_delete_cookie))
        // Deletion is polled for, since the check cannot assume it finished when the tap returned.
        until("the web cookies deleted") { CookieManager.getInstance().getCookie("https://app.example") == null }
    }
}
