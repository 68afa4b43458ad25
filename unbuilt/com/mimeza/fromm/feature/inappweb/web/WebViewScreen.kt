/*
 * Private suspend helpers that hand a WebViewState's url and cookies to a CommonWebView, pass each
 * view-model effect to a callback, and forward actions to the view model's handle.
 */
package com.mimeza.fromm.feature.inappweb.web

import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.platform.web.CommonWebView

private suspend inline fun loadPage(
    webView: CommonWebView,
    state: WebViewState,
) {
    webView.setCookieAndLoadUrl(webView, state.url, state.cookies)
}

// Hands every effect emitted by the view model to the given block.
private suspend fun BaseViewModel.collectEffects(block: suspend (MviMarker) -> Unit) =
    effects.collect { effect ->
        block(effect)
    }

/**
 * Inlined, so callers pay no call overhead beyond handle itself.
 */
private suspend inline fun BaseViewModel.launchAction(action: MviAction) = handle(action)
