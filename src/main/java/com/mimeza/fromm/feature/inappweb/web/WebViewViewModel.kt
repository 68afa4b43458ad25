/*
 * Turns in-app web page events into state changes and load effects. Each action is cast to
 * InAppWebEvent and handled in a viewModelScope coroutine: page events rewrite the flags through
 * reduceState, and LoadUrlEvent emits the current URL and cookies as LoadUrl.
 */
package com.mimeza.fromm.feature.inappweb.web

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import kotlinx.coroutines.launch

class WebViewViewModel(initialState: WebViewState) :
    BaseViewModel<WebViewState, MviAction, MviMarker>(initialState) {

    override suspend fun handleException(throwable: Throwable) {
    }

    override fun action(action: MviAction) {
        val event = action as InAppWebEvent
        viewModelScope.launch(dispatcher) {
            when (event) {
                PageErrorEvent -> reduceState { it.copy(showLoading = false, showError = true) }
                PageStartedEvent -> reduceState { it.copy(showLoading = true, showError = false) }
                // Leaves showError untouched, so an error set by PageErrorEvent stays shown after
                // the page finishes.
                PageFinishedEvent -> reduceState { it.copy(showLoading = false) }
                LoadUrlEvent -> {
                    val value = state.value
                    emitEffect(LoadUrl(value.url, value.cookieKeyValues))
                }
            }
        }
    }
}
