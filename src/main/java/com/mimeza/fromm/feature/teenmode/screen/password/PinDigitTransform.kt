/*
 * Appends one typed digit to the PIN the current mode edits: confirmPin while confirming, and
 * enteredPin in every other mode. Each PIN is capped at four digits, so adding 5 to "1234" returns
 * the same state unchanged.
 */
package com.mimeza.fromm.feature.teenmode.screen.password

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform

internal class PinDigitTransform(
    private val digit: Char,
) : MviTransform {
    override fun transform(state: MviIntent): MviIntent {
        // The cast is unchecked, so any state other than PasswordState throws ClassCastException.
        val s = state as PasswordState
        val entered = s.enteredPin
        val confirm = s.confirmPin
        return when (s.mode) {
            PasswordMode.CONFIRM ->
                if (confirm.length < 4) s.copy(confirmPin = confirm + digit) else s
            else ->
                if (entered.length < 4) s.copy(enteredPin = entered + digit) else s
        }
    }
}
