package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.d_2
import textutil.PasswordCodec

/**
 * Caps the code at 6 chars before d_2.m is applied.
 */
fun reduceVerificationCodeChanged(code: TextFieldValue): MviTransform<VerifyEmailState> =
    MviTransform { state ->
        val truncatedCode = d_2.m(PasswordCodec.truncate(6, code.text))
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
