package com.mimeza.fromm.feature.fan.auth.screen.password

import analytics.AnalyticsLogger
import analytics.ScreenEnteredEvent
import analytics.ScreenExitedEvent
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataParam
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataWhenAuthorizedUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataWhenAuthorizedUseCase.Param.AuthType
import com.mimeza.fromm.domain.fan.usecases.auth.ResetPasswordUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.SignInUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.SignUpUseCase
import app.errors.ErrorLogger
import app.errors.PasswordResetRequest
import app.errors.PasswordSignInRequest

internal class PasswordViewModel : BaseViewModel<PasswordState, PasswordEvent, PasswordAction, PasswordResult>() {

    // Successful password resets and sign-ins; the logger is notified from the second one on.
    private var retryCount = 0
    private var signInCount = 0

    /**
     * These must be assigned before the first action arrives; reading an unset one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authRepositoryUseCase: PreLoadDataWhenAuthorizedUseCase
    lateinit var analyticsLogger: AnalyticsLogger
    lateinit var errorLogger: ErrorLogger
    lateinit var signInUseCase: SignInUseCase
    lateinit var signUpUseCase: SignUpUseCase
    lateinit var resetPasswordUseCase: ResetPasswordUseCase

    override fun action(action: PasswordAction) {
        launchInViewModelScope {
            when (action) {
                OnScreenEntered -> analyticsLogger.log(ScreenEnteredEvent)

                OnScreenExited -> analyticsLogger.log(ScreenExitedEvent)

                OnClickBackButton -> emitEffect(NavigateBack)

                OnClickForgotPassword -> emitEffect(NavigateToForgotPassword)

                is OnClickConfirmButton -> {
                    reduce(DisableConfirmButton)
                    when (action.direction) {
                        AuthDirection.SignIn -> performSignIn(action.email, action.verifiedKey)
                        AuthDirection.SignUp -> {
                            // Sign-up and password renewal need a verified key; without one the
                            // action ends with no request sent.
                            val verifiedKey = action.verifiedKey ?: return@launchInViewModelScope
                            // Sign-up actions must carry isMarketingAgree, or the !! throws
                            // NullPointerException.
                            performSignUp(action.email, action.isMarketingAgree!!, verifiedKey)
                        }
                        AuthDirection.RenewPassword -> {
                            val verifiedKey = action.verifiedKey ?: return@launchInViewModelScope
                            performResetPassword(action.email, verifiedKey)
                        }
                    }
                }

                OnClickClearPassword -> reduce(ClearPasswordText)

                is OnPasswordTextFieldTextChanged -> {
                    // A new reducer is built for each text change with the latest password.
                    reduceState { PasswordReducerImpl(password = action.password).transform(it) }
                }
            }
        }
    }

    /**
     * Any error clears the typed password before the base handling runs.
     */
    override suspend fun onHandleException(throwable: Throwable) {
        reduce(ClearPasswordText)
        super.onHandleException(throwable)
    }

    private suspend fun performSignIn(
        email: String,
        verifiedKey: String?,
    ) {
        // The password is read once here, so typing after the tap does not change what is sent.
        val state = uiState.value
        executeRequests(
            { handleSignIn(email, state.password.text, verifiedKey) },
            onSuccess = {
                authRepositoryUseCase(PreLoadDataParam(authType = AuthType.LOGIN))
                if (++signInCount >= 2) {
                    errorLogger.handleError(PasswordSignInRequest)
                }
                emitEffect(PasswordRetryEffect)
            },
        )
    }

    private suspend fun performSignUp(
        email: String,
        isMarketingAgree: Boolean,
        verifiedKey: String,
    ) {
        val state = uiState.value
        // Sign-up calls its use case directly, so a failure reaches onHandleException only through
        // onFailure and still clears the password.
        signUpUseCase(email, state.password.text, isMarketingAgree, verifiedKey)
            .onSuccess {
                // Sign-up preloads with the LOGIN auth type too.
                authRepositoryUseCase(PreLoadDataParam(authType = AuthType.LOGIN))
                emitEffect(PasswordRetryEffect)
            }
            .onFailure { onHandleException(it) }
    }

    private suspend fun performResetPassword(
        currentEmail: String,
        verifiedKey: String,
    ) {
        val state = uiState.value
        // The reset request and the follow-up sign-in both send the same snapshot password; the
        // sign-in passes no verified key.
        executeRequests(
            { renewPassword(currentEmail, state.password.text, verifiedKey) },
            { handleSignIn(currentEmail, state.password.text, null) },
            onSuccess = {
                authRepositoryUseCase(PreLoadDataParam(authType = AuthType.LOGIN))
                if (++retryCount >= 2) {
                    errorLogger.handleError(PasswordResetRequest)
                }
                emitEffect(PasswordRetryEffect)
            },
        )
    }

    private suspend fun renewPassword(
        email: String,
        password: String,
        verifiedKey: String,
    ): Result<Unit> = resetPasswordUseCase(email, password, verifiedKey)

    private suspend fun handleSignIn(
        email: String,
        password: String,
        verifiedKey: String?,
    ): Result<Unit> = signInUseCase(email, password, verifiedKey)
}
