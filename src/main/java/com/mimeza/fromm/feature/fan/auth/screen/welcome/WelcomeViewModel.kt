package com.mimeza.fromm.feature.fan.auth.screen.welcome

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.launch

class WelcomeViewModel : BaseViewModel<WelcomeState, WelcomeIntent, WelcomeEffect>(WelcomeState.INSTANCE) {

    /**
     * Handles UI actions from the welcome screen.
     */
    override fun action(action: WelcomeIntent) {
        // The action runs in a new coroutine on the base dispatcher, so the effect may be emitted
        // after action returns.
        viewModelScope.launch(dispatcher) {
            when (action) {
                Continue -> {
                    // Every Continue emits the same single Complete instance.
                    emitEffect(WelcomeEffect.Complete)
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
