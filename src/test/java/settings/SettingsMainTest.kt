package settings

import com.mimeza.fromm.R
import com.mimeza.fromm.fan.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 40: settings shows the fan; restore finds nothing paid; log out clears local data and starts over at the splash. */
@RunWith(RobolectricTestRunner::class)
class SettingsMainTest : SettingsTestBase() {
    @Test
    fun restoreIsUnpaidAndLogOutStartsOver() {
        signIn()
        openSettings()
        waitFor("fan@example.com")
        tap(text(R.string.settings_restore_purchase))
        waitFor(text(R.string.settings_restore_purchase_none))
        tap(text(R.string.common_success_confirm))
        tap(text(R.string.settings_logout))
        assertEquals(SplashActivity::class.java.name, nextStarted().component?.className)
        assertNull(runBlocking { auth.loadLocalAuth() })
    }
}
