/*
 * Reads the url and cookies from the state's current value once, when called, and passes both to
 * the web view container.
 */
package com.mimeza.fromm.feature.inappweb.browser

import androidx.compose.runtime.State
import com.mimeza.fromm.feature.inappweb.WebViewContainer

/**
 * Loads the page with cookies
 */
private suspend fun loadPage(
    webViewContainer: WebViewContainer,
    state: State<InAppBrowserState>,
) {
    webViewContainer.setCookieAndLoadUrl(state.value.url, state.value.cookies)
}
