package settings

import com.mimeza.fromm.R
import com.mimeza.fromm.feature.teenmode.TeenModeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 47: settings opens teen mode; a PIN typed twice turns it on, a wrong PIN is refused, the right one turns it off. */
@RunWith(RobolectricTestRunner::class)
class TeenModeTest : SettingsTestBase() {
    private fun type(pin: String) = pin.forEach { tap(it.toString()) }

    @Test
    fun job47TurnOnWithPinRefuseWrongUnlockWithRight() {
        signIn()
        openSettings()
        tap(text(R.string.settings_teen_mode))
        val opened = nextStarted()
        assertEquals(TeenModeActivity::class.java.name, opened.component?.className)
        Robolectric.buildActivity(TeenModeActivity::class.java, opened).setup()
        tap(text(R.string.teen_mode_turn_on))
        waitFor(text(R.string.teen_mode_set_password))
        type("1234")
        waitFor(text(R.string.teen_mode_confirm_password))
        type("1234")
        waitFor(text(R.string.teen_mode_on))
        tap(text(R.string.teen_mode_turn_off))
        waitFor(text(R.string.teen_mode_verify_password))
        type("9999")
        waitFor("Incorrect password.")
        type("1234")
        waitFor(text(R.string.teen_mode_off))
    }
}
