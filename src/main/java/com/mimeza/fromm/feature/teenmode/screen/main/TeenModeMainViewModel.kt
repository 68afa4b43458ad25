/*
 * Turns each main-screen intent into a TeenModeMainViewModelAction run in its own coroutine, and
 * answers any exception given to handleException with the UnknownErrorEffect.INSTANCE effect.
 */
package com.mimeza.fromm.feature.teenmode.screen.main

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.data.datasource.datastore.TeenModePreferenceDataSource
import kotlinx.coroutines.launch

internal class TeenModeMainViewModel(
    teenModePref: TeenModePreferenceDataSource
) : BaseViewModel<TeenModeMainState, TeenModeMainIntent, TeenModeMainEffect>(
    TeenModeMainState(false, false, 40, 0, 22, 6)
) {
    internal val preferenceDataSource = teenModePref

    override fun action(action: TeenModeMainIntent) {
        // Returns before the action finishes, and separate calls may run at the same time.
        viewModelScope.launch(dispatcher) {
            TeenModeMainViewModelAction(action, this@TeenModeMainViewModel).run()
        }
    }

    override suspend fun handleException(e: Throwable) {
        emitEffect(UnknownErrorEffect.INSTANCE)
    }
}
