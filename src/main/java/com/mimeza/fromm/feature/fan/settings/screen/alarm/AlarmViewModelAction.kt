/*
 * Reduces alarm actions on the view model: launch and toggle both end by replacing state with the
 * new previewed flag, and back becomes a one-off effect.
 */
package com.mimeza.fromm.feature.fan.settings.screen.alarm

import com.mimeza.fromm.domain.fan.usecases.common.AlarmPreviewedParam

internal suspend fun AlarmViewModel.handleAlarmAction(action: AlarmAction) {
    when (action) {
        is OnLaunch -> {
            setAlarmPreviewed(action.isAlarmPreviewed)
        }

        is OnAlarmChecked -> {
            // Persisted first; if this suspend use case throws, setAlarmPreviewed is skipped and
            // state keeps the old value.
            commonUseCase(AlarmPreviewedParam(action.checked))
            setAlarmPreviewed(action.checked)
        }

        BackAction.INSTANCE -> {
            emitEffect(BackAction.INSTANCE)
        }
    }
}

internal fun AlarmViewModel.setAlarmPreviewed(isAlarmPreviewed: Boolean) {
    reduceState { AlarmState(isAlarmPreviewed) }
}
