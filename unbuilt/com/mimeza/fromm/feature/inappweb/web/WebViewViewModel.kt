package com.mimeza.fromm.feature.inappweb.web

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import kotlinx.coroutines.launch

class WebViewViewModel(initialState: WebViewState) :
    BaseViewModel<WebViewState>(initialState) {

    override suspend fun handleException(throwable: Throwable) {
    }

    override fun action(action: MviAction) {
        // Only InAppWebEvent is accepted; any other action throws ClassCastException.
        val event = action as InAppWebEvent
        viewModelScope.launch(dispatcher) {
            when (event) {
                // Loading is cleared so the error view is not covered by the spinner.
                PageErrorEvent -> updateState { it.copy(showLoading = false, showError = true) }
                PageStartedEvent -> updateState { it.copy(showLoading = true, showError = false) }
                // showError is left as is, so an error reported earlier stays visible.
                PageFinishedEvent -> updateState { it.copy(showLoading = false) }
                // Reads the state when the coroutine runs, so the latest URL and cookies are sent.
                LoadUrlEvent -> {
                    val value = uiState.value
                    emitSideEffect(LoadUrl(value.url, value.cookieKeyValues))
                }
            }
        }
    }
}
