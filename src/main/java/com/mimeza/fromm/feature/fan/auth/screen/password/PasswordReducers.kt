package com.mimeza.fromm.feature.fan.auth.screen.password

import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform

/** Password screen state changes the view model applies with reduceState. */
sealed class PasswordReducer(private val reduce: (PasswordState) -> PasswordState) : MviTransform {
    override fun transform(intent: MviIntent): MviIntent = reduce(intent as PasswordState)
}

data object ShowLoading : PasswordReducer({ it.copy(isLoading = true) })

data object HideLoading : PasswordReducer({ it.copy(isLoading = false) })

/** Empties the field, so the confirm button and both checks go off with it. */
data object ClearPasswordText : PasswordReducer({
    it.copy(password = TextFieldValue(), isCompleteButtonEnabled = false, isPasswordLengthValid = false, isPasswordFormatValid = false)
})

/** Stops a second tap from sending the request again while one runs. */
data object DisableConfirmButton : PasswordReducer({ it.copy(isCompleteButtonEnabled = false) })

data object ShowInvalidCredentialsError : PasswordReducer({ it.copy(errorType = PasswordState.ErrorType.INCORRECT) })

data object ShowUserNotRegisteredError : PasswordReducer({ it.copy(errorType = PasswordState.ErrorType.USER_NOT_REGISTERED) })

/** A request failed in a way the screen cannot name; it shows the unknown-error dialog. */
data object PasswordBackEffect : PasswordEvent

/** Signed in and the user's data is loaded; the flow goes on to home. */
data object PasswordSubmitEvent : PasswordEvent

/** Sign-up finished; the flow goes on to the phone step. */
data object SignUpCompletedEffect : PasswordEvent


/** The forgot-password link was tapped; the flow goes to the reset code for this email. */
data class ToResetPassword(val email: String) : PasswordEvent
