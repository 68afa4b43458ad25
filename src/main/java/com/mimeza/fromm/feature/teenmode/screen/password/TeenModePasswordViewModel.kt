/*
 * Runs the teen mode PIN flow. Each intent is handled in a coroutine on a single-lane dispatcher,
 * and digits change the state through PinDigitTransform. When a four-digit PIN is complete, the
 * step for the mode runs. SET moves to CONFIRM. CONFIRM compares the two PINs and stores a salted
 * SHA-256 hash. Any other mode checks the PIN against the stored hash and flips the enabled flag.
 * Results go out as effects, and failed checks clear the PIN.
 */
package com.mimeza.fromm.feature.teenmode.screen.password

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.data.datasource.datastore.TeenModePreferenceDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import java.security.MessageDigest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

@HiltViewModel
internal class TeenModePasswordViewModel
    @Inject
    constructor(
        private val teenModePref: TeenModePreferenceDataSource,
    ) : BaseViewModel<MviIntent, PasswordIntent, PasswordEffect>(PasswordState(PasswordMode.SET, "", "")) {
        // Every action reaching this handler must be a PasswordIntent; the cast throws otherwise.
        override fun handleIntent(action: MviAction) {
            processAction(action as PasswordIntent)
        }

        // Whatever the failure, the typed PIN is reset through ClearPinIntent.
        override suspend fun handleException(e: Throwable) {
            reduceState(ClearPinIntent.INSTANCE)
        }

        // SHA-256 hex digest of the PIN salted with the device UUID.
        private fun hashPin(pin: String): String {
            val raw = pin + teenModePref.getDeviceUUID()
            val bytes =
                MessageDigest
                    .getInstance("SHA-256")
                    .digest(raw.toByteArray(Charsets.UTF_8))
            // The 32 digest bytes become 64 lowercase hex characters, two per byte, with the
            // leading zero kept for values such as 0x0a.
            return bytes.joinToString("") { "%02x".format(it) }
        }

        // One intent at a time, in the order they come: digits typed quickly keep their order.
        private val inOrder = Dispatchers.IO.limitedParallelism(1)

        fun processAction(action: PasswordIntent) {
            // If dispatcher is itself a coroutine dispatcher, inOrder comes later in the sum and
            // so replaces it in the combined context.
            viewModelScope.launch(dispatcher + inOrder) {
                when (action) {
                    is PasswordOnLaunchIntent -> {
                        state.update {
                            PasswordState.of(action.mode, "", "")
                        }
                    }
                    is PasswordOnPinDigitIntent -> {
                        // The checks below see the PIN this digit made, even when the next digit
                        // has already been added.
                        val s = state.updateAndGet {
                            PinDigitTransform(action.digit).transform(it)
                        } as PasswordState
                        val entered = s.enteredPin
                        val confirm = s.confirmPin
                        // The mode is read from the state after this digit, so the digit that
                        // fills enteredPin in SET is checked here before the mode switches.
                        when (s.mode) {
                            PasswordMode.SET ->
                                if (entered.length == 4) {
                                    // Keeps the four digits as enteredPin and empties confirmPin,
                                    // so the next digits fill confirmPin instead.
                                    state.update {
                                        PasswordState.of(PasswordMode.CONFIRM, entered, "")
                                    }
                                }

                            PasswordMode.CONFIRM -> {
                                if (confirm.length != 4) return@launch
                                // For example, entered 1234 with confirm 1234 stores the hash,
                                // enables teen mode and finishes. A confirm of 1243 clears the PIN
                                // and shows the mismatch message.
                                if (entered == confirm) {
                                    teenModePref.setPasswordHash(hashPin(confirm))
                                    teenModePref.setEnabled(true)
                                    emitEffect(PasswordFlowFinished)
                                } else {
                                    reduceState(ClearPinIntent.INSTANCE)
                                    emitEffect(ShowMessage("Passwords do not match. Please try again."))
                                }
                            }

                            else -> {
                                if (entered.length != 4) return@launch
                                // The typed PIN is hashed with the same device UUID salt, so it
                                // matches only while getDeviceUUID returns the value used when the
                                // PIN was set.
                                val expected = teenModePref.getPasswordHash()
                                if (hashPin(entered) != expected) {
                                    reduceState(ClearPinIntent.INSTANCE)
                                    emitEffect(ShowMessage("Incorrect password."))
                                } else {
                                    // A correct PIN inverts the enabled flag, so this path turns
                                    // teen mode off when it is on and on when it is off.
                                    val disable = teenModePref.isEnabled()
                                    teenModePref.setEnabled(!disable)
                                    emitEffect(PasswordFlowFinished)
                                }
                            }
                        }
                    }
                    DeleteDigit -> reduceState(DeleteDigitIntent.INSTANCE)
                    SubmitPressed -> emitEffect(PinAccepted)
                    ToggleTapped -> emitEffect(ToggleEnabledChanged)
                }
            }
        }
    }
