/*
 * Holds one immutable snapshot of the email step: the typed text with its selection, the loading
 * and button flags, and one error kind.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.core.architecture.mvi.MviIntent

data class EmailState(
    val isLoading: Boolean,
    val isCompleteButtonEnabled: Boolean,
    val email: TextFieldValue,
    val errorType: ErrorType
): MviIntent {

    enum class ErrorType {
        NONE,
        NOT_VALID,
        ALREADY_EXIST,
    }
}
