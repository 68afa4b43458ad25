package com.mimeza.fromm.feature.fan.settings.screen.alarm

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.domain.fan.usecases.common.ChangeAlarmPreviewedUseCase
import kotlinx.coroutines.launch

class AlarmViewModel(
    val commonUseCase: ChangeAlarmPreviewedUseCase,
) : BaseViewModel<AlarmState>(AlarmState(false)) {
    override fun action(action: MviAction) {
        // A non-AlarmAction throws here, in the caller, before any coroutine starts.
        action as AlarmAction
        viewModelScope.launch(dispatcher) {
            // Only OnAlarmChecked reaches the use case. Other actions launch a coroutine that does
            // nothing.
            if (action is OnAlarmChecked) {
                commonUseCase(action.isChecked)
            }
        }
    }

    override suspend fun handleException(e: Throwable) = Unit
}
