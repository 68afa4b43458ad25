/*
 * The view model starts from AlarmState(false) and handles each action in a coroutine that it
 * launches in viewModelScope on the dispatcher. handleAlarmAction does the work there, and the
 * handleException override does nothing.
 */
package com.mimeza.fromm.feature.fan.settings.screen.alarm

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.fan.usecases.common.ChangeAlarmPreviewedUseCase
import kotlinx.coroutines.launch

class AlarmViewModel(
    val commonUseCase: ChangeAlarmPreviewedUseCase,
) : BaseViewModel<AlarmState, AlarmAction, BackAction>(AlarmState(false)) {
    override fun action(action: AlarmAction) {
        // Each action gets its own coroutine, so action returns at once and several actions may
        // run at the same time.
        viewModelScope.launch(dispatcher) {
            handleAlarmAction(action)
        }
    }

    override suspend fun handleException(e: Throwable) = Unit
}
