package com.mimeza.fromm.feature.fan.settings.screen.global

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.domain.fan.usecases.common.SetChinaOptimizationUseCase
import kotlinx.coroutines.launch

class GlobalSettingViewModel(
    val useCase: SetChinaOptimizationUseCase
) : BaseViewModel<GlobalSettingState>(GlobalSettingState(false)) {

    override fun handleIntent(action: MviAction) {
        // Any other MviAction type fails this cast with ClassCastException.
        this.action(action as GlobalSettingAction)
    }

    fun action(action: GlobalSettingAction) {
        // Each action runs in its own coroutine, so actions may overlap.
        viewModelScope.launch(dispatcher) {
            action.executeIn(this@GlobalSettingViewModel)
        }
    }

    override suspend fun handleException(e: Throwable) {
        BaseViewModel.log("onHandleException $e")
        emitEffect(BatchTranslateParam.OnActionError)
    }

}
