package settings

import com.mimeza.fromm.R
import com.mimeza.fromm.feature.teenmode.TeenModeActivity
import com.mimeza.fromm.data.datasource.datastore.TeenModePreferenceDataSource
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordMode
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordOnLaunchIntent
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordOnPinDigitIntent
import com.mimeza.fromm.feature.teenmode.screen.password.TeenModePasswordViewModel
import com.mimeza.fromm.feature.teenmode.screen.main.OnLaunch
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeMainViewModel
import com.mimeza.fromm.feature.teenmode.screen.main.ToVerifyPassword
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings opens teen mode; a PIN typed twice turns it on, a wrong PIN is refused, the right one turns it off. */
// A phone-sized screen: the page's button sits below its list of limits.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class TeenModeTest : SettingsTestBase() {
    private fun type(pin: String) = pin.forEach { tap(it.toString()) }

    @Test
    fun turnOnWithPinRefuseWrongUnlockWithRight() {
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
        // On, the page lists its limits: today's minutes left of the daily limit.
        waitFor(text(R.string.teen_mode_status_remaining, 40))
        tap(text(R.string.teen_mode_turn_off))
        waitFor(text(R.string.teen_mode_verify_password))
        type("9999")
        waitFor("Incorrect password.")
        type("1234")
        waitFor(text(R.string.teen_mode_turn_on))
    }

    /** Digits typed faster than they are handled keep their order: the same PIN twice turns teen mode on every time. */
    @Test
    fun quicklyTypedPinKeepsItsOrder() {
        val preferences = component.teenModePreferenceDataSourceProvider.get() as TeenModePreferenceDataSource
        repeat(10) {
            runBlocking { preferences.setEnabled(false) }
            val viewModel = TeenModePasswordViewModel(preferences)
            viewModel.processAction(PasswordOnLaunchIntent(PasswordMode.SET))
            "12341234".forEach { viewModel.processAction(PasswordOnPinDigitIntent(it)) }
            runBlocking { withTimeout(10_000) { while (!preferences.isEnabled()) delay(20) } }
        }
    }

    /** With a password stored, turning teen mode on asks for it even before the page has read its state. */
    @Test
    fun turningOnAsksForTheStoredPassword() {
        val preferences = component.teenModePreferenceDataSourceProvider.get() as TeenModePreferenceDataSource
        runBlocking { preferences.setPasswordHash("stored") }
        val viewModel = TeenModeMainViewModel(preferences)
        val effect = runBlocking {
            withTimeout(10_000) {
                val first = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }
                viewModel.action(OnLaunch)
                first.await()
            }
        }
        assertEquals(ToVerifyPassword, effect)
    }
}
