/*
 * Holds the version screen's state, which starts with empty version strings, and maps each action
 * to either a state update or a one-off effect, handled in a coroutine on viewModelScope using
 * dispatcher.
 */
package com.mimeza.fromm.feature.fan.settings.screen.version

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class VersionViewModel : BaseViewModel<VersionState, VersionAction, VersionEvent>(
    initialState = VersionState(
        currentVersion = "",
        latestVersion = ""
    )
) {
    override fun handleIntent(action: MviAction) {
        // Any action that is not a VersionAction throws ClassCastException here.
        action as VersionAction
        viewModelScope.launch(dispatcher) {
            when (action) {
                is OnLaunch -> state.update {
                    VersionState(
                        currentVersion = "1.2.5",
                        latestVersion = action.latestVersion
                    )
                }

                BackAction -> emitEffect(NavigateBackEffect)
                RetryAction -> {
                    emitEffect(CheckUpdateAction)
                }
            }
        }
    }

    override suspend fun handleException(throwable: Throwable) = Unit
}
