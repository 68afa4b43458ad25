package com.mimeza.fromm.feature.inappweb.browser

import app.bridge.BridgeUtils
import com.mimeza.fromm.feature.inappweb.WebViewContainer
import webcompat.WebSettingsHelper

/**
 * Apply force dark on the webview
 */
private fun applyForceDark(webViewContainer: WebViewContainer, isDarkMode: Boolean) {
    val webView = webViewContainer.webView
    // If FORCE_DARK is unsupported, the settings stay untouched. Otherwise dark mode passes 2 and
    // light mode passes 0.
    if (BridgeUtils.isFeatureEnabled("FORCE_DARK")) {
        if (isDarkMode) {
            WebSettingsHelper.setForceDark(webView.settings, 2)
        } else {
            WebSettingsHelper.setForceDark(webView.settings, 0)
        }
    }
}
