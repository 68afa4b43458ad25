/*
 * Forwards a settings screen action unchanged to the view model's handleIntent.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel

internal fun BaseViewModel<*, *, MainSettingAction>.handleAction(
    action: MainSettingAction,
) {
    handleIntent(action)
}
