/*
 * Drives TeenModePasswordViewModel over a real preferences DataStore in a temp file. PINs are
 * typed one digit at a time, and the first effect is the flow's outcome. runFlow launches a mode,
 * waits for the state to show it, then types each PIN, waiting for CONFIRM mode before the second.
 * The shared pref carries the stored hash and the enabled flag from one flow to the next, so the
 * second test sets a PIN before verifying against it.
 */
package com.mimeza.fromm.feature.teenmode.screen.password

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.datastore.TeenModePreferenceDataSource
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeenModePasswordViewModelTest {
    /**
     * The temp directory is new for each test instance, so tests never see each other's stored
     * PIN.
     */
    private val pref = TeenModePreferenceDataSource(
        PreferenceDataStoreFactory.create { File(Files.createTempDirectory("teen").toFile(), "t.preferences_pb") },
        ApplicationProvider.getApplicationContext(),
    )

    // Sends the digits one by one, each after the previous one has reached the state.
    private suspend fun type(vm: TeenModePasswordViewModel, pin: String) {
        // If a digit left the state unchanged, the wait below would time out after 30 seconds and
        // fail the test.
        for (c in pin) {
            val before = vm.state.value
            vm.processAction(PasswordOnPinDigitIntent(c))
            withTimeout(30000) { vm.state.first { it != before } }
        }
    }

    private suspend fun runFlow(mode: PasswordMode, vararg pins: String): PasswordEffect = runBlocking {
        val vm = TeenModePasswordViewModel(pref)
        // Subscribes before the launch intent, so an effect emitted at any step of the flow is
        // caught. Only the first effect is returned.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { vm.effects.first() }
        vm.processAction(PasswordOnLaunchIntent(mode))
        withTimeout(30000) { vm.state.first { (it as PasswordState).mode == mode } }
        // The page starts in SET mode, so a SET launch changes nothing visible: give its reset time to land before the first digit.
        delay(200)
        pins.forEachIndexed { i, pin ->
            // A second PIN is the confirmation: typed once the page has moved on to it.
            if (i > 0) withTimeout(30000) { vm.state.first { (it as PasswordState).mode == PasswordMode.CONFIRM } }
            type(vm, pin)
        }
        // The effect is awaited only after every PIN is typed, so a flow that ends early still
        // returns its first effect.
        withTimeout(30000) { effect.await() }
    }

    @Test
    fun pinTypedTwiceIsStoredAndTurnsTeenModeOn() = runBlocking {
        assertEquals(PasswordFlowFinished, runFlow(PasswordMode.SET, "1234", "1234"))
        assertTrue(pref.isEnabled())
        // Only the length of the stored hash is checked.
        assertEquals(64, pref.getPasswordHash().length)
    }

    @Test
    fun wrongPinIsRefusedAndTheStoredOneTurnsTeenModeOff() = runBlocking {
        runFlow(PasswordMode.SET, "1234", "1234")
        // A single wrong PIN in VERIFY mode ends with a message effect and leaves teen mode on.
        assertEquals(ShowMessage("Incorrect password."), runFlow(PasswordMode.VERIFY, "9999"))
        assertTrue(pref.isEnabled())
        val vm = TeenModePasswordViewModel(pref)
        val effect = async(start = CoroutineStart.UNDISPATCHED) { vm.effects.first() }
        vm.processAction(PasswordOnLaunchIntent(PasswordMode.VERIFY))
        withTimeout(30000) { vm.state.first { (it as PasswordState).mode == PasswordMode.VERIFY } }
        // Types 1 and 9, deletes one digit, then types 234, so the flow finishes only if
        // DeleteDigit removed the 9 and left 1234.
        type(vm, "19")
        vm.processAction(DeleteDigit)
        // Waits here directly because DeleteDigit is not sent through type.
        withTimeout(30000) { vm.state.first { (it as PasswordState).enteredPin == "1" } }
        type(vm, "234")
        assertEquals(PasswordFlowFinished, withTimeout(30000) { effect.await() })
        // The correct PIN entered in VERIFY mode turns teen mode off.
        assertFalse(pref.isEnabled())
    }
}
