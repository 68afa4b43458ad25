package com.mimeza.fromm.feature.inappweb.browser

import live.LiveParam

/**
 * Handles navigation and intent effects
 */
internal fun handleBrowserEffect(
    effect: BrowserEffect,
    finish: () -> Unit,
    openBrowser: (String) -> Unit,
    openInAppBrowser: (String) -> Unit,
    openLiveRoom: (LiveParam) -> Unit,
) {
    when (effect) {
        // OpenInAppBrowser does not step back in history; it opens its url in a new in-app browser.
        FinishBrowser -> finish()
        is OpenBrowser -> openBrowser(effect.url) // Open external browser
        is OpenInAppBrowser -> openInAppBrowser(effect.url)
        is OpenLiveRoom -> openLiveRoom(effect.param)
    }
}
