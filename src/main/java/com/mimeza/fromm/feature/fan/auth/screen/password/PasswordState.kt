package com.mimeza.fromm.feature.fan.auth.screen.password

import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.core.architecture.mvi.MviIntent

data class PasswordState(
    val password: TextFieldValue,
    val isCompleteButtonEnabled: Boolean,
    val isLoading: Boolean,
    val isPasswordTextVisible: Boolean = false,
    val errorType: ErrorType,
    val isPasswordLengthValid: Boolean,
    val isPasswordFormatValid: Boolean,
) : MviIntent {
    /**
     * Edits clear the error to NONE; a refused sign-in sets INCORRECT or USER_NOT_REGISTERED.
     */
    enum class ErrorType {
        NONE,
        INCORRECT,
        USER_NOT_REGISTERED,
    }
}
