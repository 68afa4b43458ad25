package com.mimeza.fromm.feature.fan.settings.screen.global

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.domain.fan.usecases.common.EnabledParam
import com.mimeza.fromm.domain.fan.usecases.common.SetChinaOptimizationUseCase
import kotlinx.coroutines.flow.update

internal class GlobalSettingViewModel(
    private val useCase: SetChinaOptimizationUseCase,
) : BaseViewModel<GlobalSettingState, GlobalSettingAction, MviMarker>(GlobalSettingState(false)) {

    override fun action(action: GlobalSettingAction) {
        launchInViewModelScope {
            when (action) {
                is OnLaunch ->
                    state.update { GlobalSettingState(action.enabled) }

                // Declining the dialog lands here, undoing the value set by OnClickToggle.
                OnToggle -> {
                    // The toggled value is taken from the state read before the update.
                    val toggled = !state.value.isChinaOptimizationOn
                    state.update { GlobalSettingState(toggled) }
                }

                is OnClickToggle -> {
                    // State is set before Refresh so OnSync, sent from the dialog, reads the
                    // chosen value.
                    state.update { GlobalSettingState(action.enabled) }
                    emitEffect(GlobalSettingEffect.Refresh)
                }

                OnSync -> {
                    // The reset is emitted only after the use case returns; if it throws, none
                    // follows.
                    useCase(EnabledParam(state.value.isChinaOptimizationOn))
                    emitEffect(GlobalSettingReset)
                }

                OnRetry ->
                    emitEffect(GlobalSettingEffect.Retry)

                OnClickBack -> emitEffect(GlobalSettingBack)
            }
        }
    }

    override suspend fun handleException(throwable: Throwable) {
        checkMessage("onHandleException $throwable")
        // Only OnSync can fail: the choice was not stored, so the switch goes back and the error
        // dialog shows.
        state.update { GlobalSettingState(!it.isChinaOptimizationOn) }
        emitEffect(GlobalSettingEffect.CloseDialog)
    }
}
