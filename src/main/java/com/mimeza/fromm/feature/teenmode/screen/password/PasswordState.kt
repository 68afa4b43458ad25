/*
 * Holds the screen mode, the first PIN typed and the confirmation PIN, and serves as the generic
 * MVI state that the view model and PinDigitTransform read and copy.
 */
package com.mimeza.fromm.feature.teenmode.screen.password

import com.mimeza.fromm.core.architecture.mvi.MviIntent

internal data class PasswordState(
    val mode: PasswordMode,
    val enteredPin: String,
    val confirmPin: String,
) : MviIntent {
    override fun hashCode(): Int =
        ((mode.hashCode() * 31 + enteredPin.hashCode()) * 31 + confirmPin.hashCode()) * 31

    /**
     * The printed class name and the errorMessage entry are fixed text, not taken from any field.
     */
    override fun toString(): String =
        "TeenModePasswordState(mode=$mode, enteredPin=$enteredPin, confirmPin=$confirmPin, errorMessage=null)"

    companion object {
        /**
         * Typed as MviIntent so the result fits where a generic state is expected.
         */
        fun of(
            mode: PasswordMode,
            enteredPin: String,
            confirmPin: String,
        ): MviIntent =
            PasswordState(
                mode = mode,
                enteredPin = enteredPin,
                confirmPin = confirmPin,
            )
    }
}
