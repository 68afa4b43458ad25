package com.mimeza.fromm.feature.fan.settings.screen.alarm

import com.mimeza.fromm.domain.fan.usecases.common.AlarmPreviewedParam
import kotlinx.coroutines.flow.update

internal suspend fun AlarmViewModel.handleAlarmAction(action: AlarmAction) {
    when (action) {
        is OnLaunch -> {
            // OnLaunch only sets in-memory state and persists nothing.
            setAlarmPreviewed(action.isAlarmPreviewed)
        }

        is OnAlarmChecked -> {
            // The value is persisted before the state changes, so if the use case throws, the
            // shown value stays as it was.
            commonUseCase(AlarmPreviewedParam(action.checked))
            setAlarmPreviewed(action.checked)
        }

        AlarmAction.BackAction -> {
            // AlarmLifecycleEffects forwards this effect to its onEffect callback.
            emitEffect(AlarmEffect.Navigation)
        }
    }
}

internal fun AlarmViewModel.setAlarmPreviewed(isAlarmPreviewed: Boolean) {
    _state.update { it.copy(isAlarmPreviewed = isAlarmPreviewed) }
}
