package com.mimeza.fromm.feature.fan.auth.screen.email

import android.util.Patterns
import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.data.datasource.network.body.RefreshTokenBody
import com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl
import com.mimeza.fromm.feature.fan.auth.route.Direction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class EmailViewModel @Inject constructor(
    analyticsLogger: analytics.Analytics,
    private val authRepository: repository.AuthRepository,
) : BaseViewModel<EmailState, EmailAction>(
    analyticsLogger = analyticsLogger,
    initialState = EmailState(),
) {

    override fun action(action: EmailAction) {
        launchInViewModelScope {
            when (action) {
                is OnScreenLoaded -> {
                    analyticsLogger.log(analytics.ScreenLoaded)
                }
                is OnBackPressed -> emitEffect(NavigateBack)
                is OnRetryClicked -> reduceState { copy(email = TextFieldValue("")) }
                is OnClickComplete -> validateEmailWithLoading(action.direction)
                is OnEmailTextFieldTextChanged -> {
                    val current = state.value as EmailState
                    state.update {
                        current.copy(
                            isCompleteButtonEnabled = Patterns.EMAIL_ADDRESS.matcher(action.email.text)
                                .matches(),
                            email = action.email,
                        )
                    }
                }
                is OnClickWechat -> {
                    // The direction is not read, so both flows emit the same effect.
                    emitEffect(OpenWechat)
                }
                is WxLoginSuccess -> {
                    (authRepository as AuthRepositoryImpl).onLoginSuccess(
                        RefreshTokenBody(
                            accessToken = action.accessToken
                        )
                    )
                    // Runs only after the token has been passed to the repository.
                    loginSuccess(action.accessToken)
                }
                is WxSaveRegTmpToken -> {
                    (authRepository as AuthRepositoryImpl).deviceId = action.regTmpToken
                }
            }
        }
    }

    /**
     * Loading is shown before the email is read and hidden after any effect, including when
     * nothing is emitted. Only empty text is skipped here; the pattern check lives in the enabled
     * flag.
     */
    private suspend fun validateEmailWithLoading(direction: Direction) {
        coroutineScope {
            reduceState { showLoading() }
            val email = (state.value as EmailState).email.text
            if (email.isNotEmpty()) {
                // Directions other than sign-in and sign-up emit no effect.
                when (direction) {
                    Direction.SIGN_IN -> {
                        emitEffect(ToPassword(email))
                    }
                    Direction.SIGN_UP -> {
                        emitEffect(ToVerifyEmail(email))
                    }
                    else -> {}
                }
            }
            reduceState { hideLoading() }
        }
    }

    private suspend fun loginSuccess(accessToken: String) {
    }
}
