/*
 * Holds what the screen renders: an optional timer key, the entered code with its selection, and
 * the current error kind.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.core.architecture.mvi.MviIntent

data class VerifyEmailState(
    val timerKey: String?,
    val code: TextFieldValue,
    val errorType: ErrorType
) : MviIntent {
    enum class ErrorType {
        NONE,
        FINISH_TIMER,
        WRONG_CODE,
        ALREADY_SENT,
        TIME_OUT,
    }
}
