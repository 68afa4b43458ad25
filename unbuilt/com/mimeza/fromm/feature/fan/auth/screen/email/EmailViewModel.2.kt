package com.mimeza.fromm.feature.fan.auth.screen.email

import app.analytics.EventLogger
import androidx.compose.ui.text.font.p_2
import androidx.compose.ui.text.input.TextFieldValue
import auth.Resource
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataParam
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataWhenAuthorizedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import data.AuthRepository
import javax.inject.Inject

@HiltViewModel
class EmailViewModel @Inject constructor(
    private val analyticsLogger: EventLogger,
    fontParam: p_2,
    private val preLoadDataUseCase: PreLoadDataWhenAuthorizedUseCase,
    private val authRepository: AuthRepository,
) : BaseViewModel<EmailState, EmailAction>(
    initialState = EmailState(
        isLoading = false,
        isCompleteButtonEnabled = false,
        email = TextFieldValue(),
        errorType = EmailState.ErrorType.NONE
    )
) {

    override suspend fun onHandleException(throwable: Throwable) {
        checkMessage("onHandleException $throwable")
        emitEffect(EmailEffect.ShowErrorToast)
        reduceState { copy(isLoading = false) }
    }

    override fun action(action: EmailAction) {
        launchInViewModelScope {
            when (action) {
                is EmailAction.WxLogin -> loginSuccess(action.accessToken)
                else -> Unit
            }
        }
    }

    private suspend fun loginSuccess(accessToken: String) {
        // 加载数据
        val preLoadDataParam = PreLoadDataParam(PreLoadDataWhenAuthorizedUseCase.Param.AuthType.LOGIN)
        preLoadDataUseCase.invoke(preLoadDataParam)

        // 发送登录成功事件 (the access token is not carried into the result)
        emitEffect(EmailEffect.AuthorizedEffect(Resource("", "", "", "")))

        emitEffect(EmailEffect.UserLevelSwitchMap)
    }
}
