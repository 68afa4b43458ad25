/*
 * Drives an email verification code screen by turning intents into code sends, code checks and
 * login. Each intent runs in a coroutine that calls a use case and maps its result to either a
 * state reduction, for messages shown inline, or a one-off effect for popups and navigation.
 * Typing the sixth digit triggers verification, and the Direction passed with the intent decides
 * both the code type and what a successful check leads to. Every login path goes through
 * loginSuccess, which applies no token itself, so callers set the access token on the repository
 * before calling it.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

import app.analytics.EventLogger
import auth.Resource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.domain.fan.usecases.auth.InvalidEmailError
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataWhenAuthorizedUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.SendCodeFailure
import com.mimeza.fromm.domain.fan.usecases.auth.SendCodeNetworkError
import com.mimeza.fromm.domain.fan.usecases.auth.SendCodeRateLimited
import com.mimeza.fromm.domain.fan.usecases.auth.SendCodeSuccess
import com.mimeza.fromm.domain.fan.usecases.auth.SendCodeUnexpectedResult
import com.mimeza.fromm.domain.fan.usecases.auth.SendCodeUnknownError
import com.mimeza.fromm.domain.fan.usecases.auth.SendEmailVerificationCodeParam
import com.mimeza.fromm.domain.fan.usecases.auth.SendEmailVerificationCodeUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.UnknownAuthError
import com.mimeza.fromm.domain.fan.usecases.auth.VerifyCodeIncorrectError
import com.mimeza.fromm.domain.fan.usecases.auth.VerifyCodeSuccess
import com.mimeza.fromm.domain.fan.usecases.auth.VerifyCodeTimeoutError
import com.mimeza.fromm.domain.fan.usecases.auth.VerifyEmailCodeParam
import com.mimeza.fromm.domain.fan.usecases.auth.VerifyEmailVerificationCodeUseCase
import com.mimeza.fromm.feature.fan.auth.route.Direction
import kotlinx.coroutines.launch

class VerifyEmailViewModel(
    private val analyticsLogger: EventLogger,
    private val preLoadDataUseCase: PreLoadDataWhenAuthorizedUseCase,
    private val sendCodeUseCase: SendEmailVerificationCodeUseCase,
    private val verifyCodeUseCase: VerifyEmailVerificationCodeUseCase,
    private val authRepository: AuthRepository,
) : BaseViewModel<VerifyEmailState, VerifyEmailIntent, VerifyEmailEffect>(
    initialState = VerifyEmailState(
        null,
        TextFieldValue(),
        VerifyEmailState.ErrorType.NONE
    )
) {

    /**
     * Logs the throwable through checkMessage, then emits the same generic ErrorSignals effect
     * used for SendCodeFailure and UnknownAuthError.
     */
    override suspend fun handleException(throwable: Throwable) {
        checkMessage("onHandleException $throwable")
        emitEffect(ErrorSignals)
    }

    override fun action(action: VerifyEmailIntent) {
        // Each intent gets its own coroutine on viewModelScope with dispatcher, so the work is
        // cancelled along with the view model.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is OnCreate -> sendCode(action.verifyCodeType, action.email)
                is OnClickResendButton -> sendCode(action.verifyCodeType, action.email)
                is OnCodeChanged -> {
                    // The state is reduced before the length check, so the check reads the stored
                    // code text rather than action.code; for example, entering a sixth digit makes
                    // the text length 6 and starts verifyCode.
                    reduceState(reduceVerificationCodeChanged(action.code))
                    // The code is checked once all six digits are in.
                    val code = state.value.code.text
                    if (code.length == 6) verifyCode(action.direction, code, action.email)
                }
                is WxLoginSuccess -> {
                    // The token goes into the repository before loginSuccess, so the preload there
                    // runs with it already set.
                    authRepository.applyPresetAccessToken(action.accessToken)
                    loginSuccess(action.accessToken)
                }
                is WxSaveRegTmpToken -> (authRepository as AuthRepositoryImpl).deviceId = action.regTmpToken
                // OnTimerFinished is matched as an object, without is, and only reduces state to
                // stop the timer.
                OnTimerFinished -> reduceState(FinishTimer)
            }
        }
    }

    /**
     * Every send result maps to one reaction. Only success and rate limiting change state, with
     * rate limiting shown inline; network, unknown, failure and unexpected results become one-off
     * effects.
     */
    private suspend fun sendCode(type: AuthRepository.VerifyCodeType, email: String) {
        val state = state.value
        val param = SendEmailVerificationCodeParam(type, email)
        when (val result = sendCodeUseCase(param)) {
            SendCodeSuccess -> {
                // On success the state takes a new timer key, and a separate effect starts the
                // countdown.
                reduceState(StartTimer)
                emitEffect(ShowCountDownEffect)
            }

            SendCodeNetworkError -> {
                emitEffect(ShowNetworkErrorPopupEffect)
            }

            SendCodeRateLimited -> {
                reduceState(ShowCodeAlreadySentError)
            }

            // An unknown send error is shown to the user as the email-not-found effect.
            SendCodeUnknownError -> {
                emitEffect(ShowEmailNotFoundEffect)
            }

            SendCodeFailure -> {
                emitEffect(ErrorSignals)
            }

			SendCodeUnexpectedResult -> {
				emitEffect(HttpRequestNotFoundExceptionManagerEffect)
			}
        }
    }

    private suspend fun verifyCode(
        direction: Direction,
        inputCode: String,
        email: String,
    ) {
        // Any direction other than SIGN_UP asks for a password-reset code. This matches the
        // RESET_PASSWORD branch below.
        val param = VerifyEmailCodeParam(
            verifyCodeType = when (direction) {
                Direction.SIGN_UP -> AuthRepository.VerifyCodeType.SIGN_UP
                else -> AuthRepository.VerifyCodeType.PASSWORD_RESET
            },
            email = email,
            code = inputCode
        )
        // An incorrect or timed-out code becomes state so it can be shown next to the input, while
        // an invalid email reuses the network error popup.
        when (val result = verifyCodeUseCase(param)) {
            is VerifyCodeSuccess -> {
                when(direction) {
                    // A successful check with SIGN_IN emits nothing and changes no state.
                    Direction.SIGN_IN -> Unit
                    Direction.SIGN_UP -> {
                        val sessionInfo = result
                        // Without an access token the sign-up continues with the temporary token
                        if (sessionInfo.accessToken.isNullOrEmpty()) {
                            emitEffect(ToPasswordForSignUp(sessionInfo.tmpToken!!))
                        } else {
                            // With an access token, sign-up skips the password step and logs in
                            // directly, setting the token first as the WxLoginSuccess branch does.
                            authRepository.applyPresetAccessToken(sessionInfo.accessToken)
                            loginSuccess(sessionInfo.accessToken!!)
                        }
                    }

                    Direction.RESET_PASSWORD -> {
                        // A password reset always continues to the new password screen, carrying
                        // the temporary token from the verify result.
                        emitEffect(ToPasswordForResetPassword(result.tmpToken!!))
                    }
                }
            }

            VerifyCodeIncorrectError -> {
                reduceState(ShowInCorrectCodeError)
            }

            VerifyCodeTimeoutError -> {
                reduceState(ShowCodeTimeOut)
            }

            InvalidEmailError -> emitEffect(ShowNetworkErrorPopupEffect)

            UnknownAuthError -> emitEffect(ErrorSignals)
        }

    }

    /**
     * The preload is awaited first, so Authorized and then LoginSuccessEffect are emitted
     * only after it returns.
     */
    private suspend fun loginSuccess(accessToken: String) {
        // Both callers, the Wx login and a sign-up that returns a token, request the preload with
        // the LOGIN auth type.
        val param = PreLoadDataWhenAuthorizedUseCase.Param(PreLoadDataWhenAuthorizedUseCase.Param.AuthType.LOGIN)
        preLoadDataUseCase(param)
        // Authorized is emitted before LoginSuccessEffect, so collectors see the authorization
        // first.
        emitEffect(Authorized(Resource("", "", "", "")))
        emitEffect(LoginSuccessEffect)
    }
}
