package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import java.util.UUID

/** Verify-email state changes the view model applies with reduceState. */
sealed class VerifyEmailStateReducer(private val reduce: (VerifyEmailState) -> VerifyEmailState) : MviTransform {
    override fun transform(intent: MviIntent): MviIntent = reduce(intent as VerifyEmailState)
}

/** A code was sent: a fresh timer key restarts the countdown, and the code and error are cleared. */
data object StartTimer : VerifyEmailStateReducer({ VerifyEmailState(UUID.randomUUID().toString(), TextFieldValue(), VerifyEmailState.ErrorType.NONE) })

data object FinishTimer : VerifyEmailStateReducer({ it.copy(errorType = VerifyEmailState.ErrorType.FINISH_TIMER) })

data object ShowInCorrectCodeError : VerifyEmailStateReducer({ it.copy(errorType = VerifyEmailState.ErrorType.WRONG_CODE) })

data object ShowCodeAlreadySentError : VerifyEmailStateReducer({ it.copy(errorType = VerifyEmailState.ErrorType.ALREADY_SENT) })

data object ShowCodeTimeOut : VerifyEmailStateReducer({ it.copy(errorType = VerifyEmailState.ErrorType.TIME_OUT) })
