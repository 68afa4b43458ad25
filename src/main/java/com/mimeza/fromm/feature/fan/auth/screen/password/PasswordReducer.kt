/*
 * Builds the MviTransform that applies a password edit to PasswordState, shortening the text and
 * recomputing the validity flags and the button state.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.core.architecture.mvi.MviTransform

fun reducePasswordTextChanged(password: TextFieldValue): MviTransform =
    MviTransform { intent ->
        val state = intent as PasswordState
        // Caps the input at 20 characters, so a 25-char paste keeps only its first 20.
        val truncatedPassword = password.text.take(20)
        val originalSelection = password.selection
        // Clamps the selection end to the shortened length, so an end of 25 becomes 20.
        val updatedPassword = password.copy(
            text = truncatedPassword,
            selection = TextRange(originalSelection.start, originalSelection.end.coerceAtMost(truncatedPassword.length)),
        )

        // Accepts only ASCII letters and digits, and the empty string also matches.
        val isValidFormat = truncatedPassword.matches(Regex("[A-Za-z0-9]*"))
        // The button needs both checks: "abc12345" enables it, "abc 1234" does not.
        val isValidLength = updatedPassword.text.length >= 8

        state.copy(
            password = updatedPassword,
            isCompleteButtonEnabled = isValidFormat && isValidLength,
            errorType = PasswordState.ErrorType.NONE,
            isPasswordLengthValid = isValidLength,
            isPasswordFormatValid = isValidFormat,
        )
    }
