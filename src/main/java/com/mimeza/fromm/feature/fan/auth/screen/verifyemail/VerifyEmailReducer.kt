package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.core.architecture.mvi.MviTransform

/**
 * Caps the code at 6 chars, then keeps only its digits.
 */
fun reduceVerificationCodeChanged(code: TextFieldValue): MviTransform =
    MviTransform { intent ->
        val state = intent as VerifyEmailState
        val truncatedCode = code.text.take(6).filter { it.isDigit() }
        val originalSelection = code.selection
        val updatedCode = code.copy(
            text = truncatedCode,
            selection = TextRange(originalSelection.start, originalSelection.end.coerceAtMost(code.text.length)),
        )

        // An expired timer keeps its error while the code is edited.
        if (state.errorType == VerifyEmailState.ErrorType.FINISH_TIMER) {
            state.copy(code = updatedCode)
        } else {
            // Every other error is cleared as soon as the code changes.
            state.copy(code = updatedCode, errorType = VerifyEmailState.ErrorType.NONE)
        }
    }
