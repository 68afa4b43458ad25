/*
 * View model for the email step of sign-in and sign-up. Each action is handled in its own
 * coroutine, which updates EmailState or emits one-shot EmailEffects. Typing updates the email and
 * the button state. Completing routes to the password or verify-email step, depending on
 * direction. The Wechat actions store a token on the repository and then preload data before
 * reporting success.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

import androidx.compose.ui.text.input.TextFieldValue
import app.analytics.EventLogger
import auth.Resource
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataParam
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataWhenAuthorizedUseCase
import com.mimeza.fromm.feature.fan.auth.route.Direction
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

class EmailViewModel(
    private val analyticsLogger: EventLogger,
    private val emailValidator: (CharSequence) -> Boolean,
    private val preLoadDataUseCase: PreLoadDataWhenAuthorizedUseCase,
    private val authRepository: AuthRepository,
) : BaseViewModel<EmailState, EmailAction, EmailEffect>(
    initialState = EmailState(
        isLoading = false,
        isCompleteButtonEnabled = false,
        email = TextFieldValue(),
        errorType = EmailState.ErrorType.NONE
    )
) {

    /**
     * A failure is logged, the user sees an error toast, and loading is cleared so the screen is
     * never left stuck in a spinner.
     */
    override suspend fun handleException(throwable: Throwable) {
        checkMessage("onHandleException $throwable")
        emitEffect(ShowErrorToast)
        reduceState { it.copy(isLoading = false) }
    }

    override fun action(action: EmailAction) {
        // Each action runs in a separate coroutine, so two quick actions may interleave.
        launchInViewModelScope {
            when (action) {
                is OnScreenLoaded -> {
                    analyticsLogger.logEvent(EmailScreenLoaded)
                }
                is OnBackPressed -> emitEffect(NavigateBack)
                is OnRetryClicked -> reduceState { it.copy(email = TextFieldValue("")) }
                is OnClickComplete -> validateEmailWithLoading(action.direction)
                is OnEmailTextFieldTextChanged -> {
                    // The button state is recomputed from the full text on every change, so
                    // deleting a character that breaks the format disables it again.
                    state.update {
                        it.copy(
                            isCompleteButtonEnabled = emailValidator(action.email.text),
                            email = action.email,
                        )
                    }
                }
                is OnClickWechat -> {
                    emitEffect(OpenWechat)
                }
                is WxLoginSuccess -> {
                    // The token is applied before loginSuccess, so the preload below runs with it
                    // already set.
                    authRepository.applyPresetAccessToken(action.accessToken)
                    loginSuccess(action.accessToken)
                }
                is WxSaveRegTmpToken -> {
                    (authRepository as AuthRepositoryImpl).deviceId = action.regTmpToken
                }
            }
        }
    }

    private suspend fun validateEmailWithLoading(direction: Direction) {
        coroutineScope {
            reduceState { it.copy(isLoading = true) }
            val email = state.value.email.text
            if (email.isNotEmpty()) {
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
            reduceState { it.copy(isLoading = false) }
        }
    }

    private suspend fun loginSuccess(accessToken: String) {
        // 加载数据
        val preLoadDataParam = PreLoadDataParam(PreLoadDataWhenAuthorizedUseCase.Param.AuthType.LOGIN)
        // This suspends until the preload finishes, so Authorized is emitted only afterwards. If
        // the preload throws, neither effect below is emitted.
        preLoadDataUseCase.invoke(preLoadDataParam)

        // 发送登录成功事件 (the access token is not carried into the result)
        emitEffect(Authorized(Resource("", "", "", "")))

        // Always comes after Authorized, so collectors see the two effects in that order.
        emitEffect(UserLevelSwitchMap)
    }
}
