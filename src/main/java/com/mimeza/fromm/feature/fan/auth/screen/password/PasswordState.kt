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
     * NONE is the only value, so edits clear the error to NONE.
     */
    enum class ErrorType {
        NONE,
    }
}
