package com.mimeza.fromm.feature.inappweb.browser

/**
 * Handles navigation and intent effects
 */
private fun handleBrowserEffect(
    effect: BrowserEffect,
    finish: () -> Unit,
    openBrowser: (String) -> Unit,
    openInAppBrowser: (String) -> Unit,
    openLiveRoom: (String) -> Unit,
) {
    when (effect) {
        // NavigateBack does not step back in history; it opens its url in the in-app browser.
        FinishBrowser -> finish()
        is OpenBrowser -> openBrowser(effect.url) // Open external browser
        is NavigateBack -> openInAppBrowser(effect.url)
        is OpenLiveRoom -> openLiveRoom(effect.param)
    }
}
