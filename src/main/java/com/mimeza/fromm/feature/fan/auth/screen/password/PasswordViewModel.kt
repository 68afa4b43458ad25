/*
 * Runs the password step of fan sign-in, sign-up and password reset. Actions come in through
 * handleIntent and each runs in a coroutine on viewModelScope. Input changes go through
 * reduceState, and one-shot results go out through emitEffect. Each confirm flow shows loading,
 * calls its auth use case and, on success, preloads data and emits Authorized before the
 * completion effect. Failures either set an error in PasswordState or emit PasswordBackEffect.
 * Apart from PasswordState, the only mutable state is signUpCount, which lives as long as the view
 * model.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password

import app.analytics.EventLogger
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.domain.fan.usecases.auth.AuthSuccess4
import com.mimeza.fromm.domain.fan.usecases.auth.DeviceIdIncorrectFailure
import com.mimeza.fromm.domain.fan.usecases.auth.InvalidCredentialsFailure
import com.mimeza.fromm.domain.fan.usecases.auth.EmailLoginParam
import com.mimeza.fromm.domain.fan.usecases.auth.LoginSuccess
import com.mimeza.fromm.domain.fan.usecases.auth.PerformLoginUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.PerformResetPasswordUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.PerformSignUpUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataWhenAuthorizedUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.ResetPasswordSuccess
import com.mimeza.fromm.domain.fan.usecases.auth.SendCodeFailure
import com.mimeza.fromm.domain.fan.usecases.auth.SignUpParam
import com.mimeza.fromm.domain.fan.usecases.auth.UpdateMarketingInfoUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.UserNotRegisteredFailure
import com.mimeza.fromm.domain.fan.usecases.auth.UsernameLoginParam
import com.mimeza.fromm.domain.fan.usecases.auth.VerifyCodeFailure
import app.errors.ErrorLogger
import app.errors.PasswordSignUpRequest
import kotlinx.coroutines.launch

/**
 * The starting state has an empty field, a disabled button and no error, and both password checks
 * are false until the first text change is reduced.
 */
class PasswordViewModel(
    private val analyticsLogger: EventLogger,
    private val signInUseCase: PerformLoginUseCase,
    private val preLoadDataUseCase: PreLoadDataWhenAuthorizedUseCase,
    private val resetPasswordUseCase: PerformResetPasswordUseCase,
    private val signUpUseCase: PerformSignUpUseCase,
    private val diagnosticsLogger: ErrorLogger,
    private val updateMarketingInfoUseCase: UpdateMarketingInfoUseCase,
) : BaseViewModel<PasswordState, PasswordAction, PasswordEvent>(
    PasswordState(
        password = TextFieldValue(),
        isCompleteButtonEnabled = false,
        isLoading = false,
        errorType = PasswordState.ErrorType.NONE,
        isPasswordLengthValid = false,
        isPasswordFormatValid = false,
    )
) {

    /**
     * Counts successful sign-ups in this instance only; nothing resets it.
     */
    private var signUpCount = 0

    /**
     * The cast runs on the caller's thread before any coroutine is launched, so a
     * non-PasswordAction intent throws here.
     */
    override fun handleIntent(intent: MviAction) = dispatchAction(intent as PasswordAction)

    /**
     * Any exception from an action hides the loading indicator and shows the unknown-error
     * dialog, so the screen is never left loading.
     */
    override suspend fun handleException(throwable: Throwable) {
        checkMessage("onHandleException $throwable")
        reduceState(HideLoading)
        emitEffect(PasswordBackEffect)
    }

    fun dispatchAction(action: PasswordAction) {
        // Each action gets its own coroutine, so a slow confirm request does not hold back text
        // updates.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is OnClickConfirmButton -> {
                    // The button is disabled before any request starts; none of these flows
                    // re-enables it.
                    reduceState(DisableConfirmButton)
                    // The password comes from the current state at click time, not from the
                    // action.
                    val password = state.value.password.text
                    when (action.direction) {
                        Direction.SIGN_IN -> performSignIn(action.email, password)
                        Direction.SIGN_UP -> {
                            // With no verified key the coroutine ends here, before loading is
                            // shown.
                            val verifiedKey = action.verifiedKey ?: return@launch
                            // A null consent flag counts as false.
                            performSignUp(action.email, verifiedKey, action.isMarketingAgree == true)
                        }
                        Direction.RESET_PASSWORD -> {
                            val verifiedKey = action.verifiedKey ?: return@launch
                            performResetPassword(action.email, password, verifiedKey)
                        }
                    }
                }

                is OnPasswordTextFieldTextChanged -> reduceState(reducePasswordTextChanged(action.password))
            }
        }
    }

    private suspend fun performSignIn(email: String, password: String) {
        reduceState(ShowLoading)

        // On success, handleSignIn has already emitted Authorized, so preloading and navigation
        // happen only after it returns true.
        if (handleSignIn(email, password, "")) {
            preLoadDataUseCase.invoke(
                PreLoadDataWhenAuthorizedUseCase.Param(PreLoadDataWhenAuthorizedUseCase.Param.AuthType.LOGIN)
            )
            // The data is loaded: the screen goes on to home.
            emitEffect(PasswordSubmitEvent)
        }

        // Runs whichever steps ran; a thrown exception skips it, but
        // handleException hides loading instead.
        reduceState(HideLoading)
    }

    /**
     * The && short-circuits, so sign-in is attempted only when the reset returned true.
     */
    private suspend fun performResetPassword(email: String, password: String, verifiedKey: String) {
        reduceState(ShowLoading)

        // The reset request and the follow-up sign-in send the same password; the sign-in passes
        // no verified key.
        if (renewPassword(email, password, verifiedKey) && handleSignIn(email, password, "")) {
            preLoadDataUseCase.invoke(
                PreLoadDataWhenAuthorizedUseCase.Param(PreLoadDataWhenAuthorizedUseCase.Param.AuthType.LOGIN)
            )
            // The data is loaded: the screen goes on to home.
            emitEffect(PasswordSubmitEvent)
        }

        reduceState(HideLoading)
    }

    private suspend fun performSignUp(email: String, tokenPayload: String, isMarketingAgree: Boolean) {
        reduceState(ShowLoading)

        // Sign-up reads the password from state again rather than taking it as a parameter.
        val passwordText = state.value.password.text
        val param = PerformSignUpUseCase.Param(email, passwordText, tokenPayload)
        // tokenPayload is the verified key from the confirm action.
        val response = signUpUseCase.invoke(param)

        // Only AuthSuccess4, SendCodeFailure and VerifyCodeFailure are matched. Any other result
        // emits nothing and just reaches HideLoading.
        when (response) {
            is AuthSuccess4 -> {
                preLoadDataUseCase.invoke(
                    PreLoadDataWhenAuthorizedUseCase.Param(PreLoadDataWhenAuthorizedUseCase.Param.AuthType.SIGN_UP)
                )
                // The terms page's marketing tick is the new fan's consent.
                updateMarketingInfoUseCase(SignUpParam(isMarketingAgree, null, null, null))
                // Report a diagnostic once sign-up has succeeded more than once in this view model
                signUpCount++
                if (signUpCount >= 2) {
                    // First success: signUpCount becomes 1 and nothing is logged. Second success:
                    // it becomes 2 and PasswordSignUpRequest is logged. Every later success logs
                    // again.
                    diagnosticsLogger.handleError(PasswordSignUpRequest)
                }
                // Authorized is emitted before SignUpCompletedEffect, so collectors see the auth
                // resource before the completion signal.
                emitEffect(Authorized(response.authResource))
                emitEffect(SignUpCompletedEffect)
            }
            // Both code failures lead to the same back effect.
            SendCodeFailure, VerifyCodeFailure -> {
                emitEffect(PasswordBackEffect)
            }
        }

        reduceState(HideLoading)
    }

    private suspend fun handleSignIn(
        email: String,
        password: String,
        tokenPayload: String
    ): Boolean {
        val param = UsernameLoginParam(email, password, tokenPayload)
        // Maps each login result to a Boolean. Only LoginSuccess returns true.
        return when (val lr = signInUseCase(param)) {
            // Returns false with no state change or effect. The caller still hides loading.
            DeviceIdIncorrectFailure -> false
            is LoginSuccess -> {
                emitEffect(Authorized(lr.resource))
                true
            }
            InvalidCredentialsFailure -> {
                // Keeps the user on this screen with the error shown in state.
                reduceState(ShowInvalidCredentialsError)
                false
            }
            UserNotRegisteredFailure -> {
                reduceState(ShowUserNotRegisteredError)
                false
            }
            // UnknownLoginFailure
            else -> {
                // Any result not matched above emits the back effect.
                emitEffect(PasswordBackEffect)
                false
            }
        }
    }

    private suspend fun renewPassword(email: String, password: String, tokenPayload: String): Boolean {
        // The new password travels with the verified key in the reset request.
        val param = EmailLoginParam(email, password, tokenPayload)
        // Returns true only on ResetPasswordSuccess; a failure (ResetPasswordFailure) also shows
        // the unknown-error dialog.
        return when (resetPasswordUseCase(param)) {
            // Any other result makes renewPassword return false, so the reset flow never calls
            // handleSignIn.
            ResetPasswordSuccess -> true
            else -> {
                emitEffect(PasswordBackEffect)
                false
            }
        }
    }
}
