package com.mimeza.fromm.feature.fan.auth.screen.welcome

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.launch

class WelcomeViewModel : BaseViewModel<WelcomeState, WelcomeAction, WelcomeEffect>(WelcomeState) {

    /**
     * Handles UI actions from the welcome screen.
     */
    override fun action(action: WelcomeAction) {
        // The action runs in a new coroutine on the base dispatcher, so the effect may be emitted
        // after action returns.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is WelcomeAction.Continue -> {
                    // WelcomeEffect is used as a value, so every Continue emits the same single
                    // instance.
                    emitEffect(WelcomeEffect)
                }
            }
        }
    }

    /**
     * Handles exceptions that occur during ViewModel operations.
     *
     * Logs the exception message for diagnostic purposes.
     */
    override suspend fun handleException(throwable: Throwable) {
        checkMessage("onHandleException $throwable")
    }
}
