package com.mimeza.fromm.feature.inappweb.browser

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.mimeza.fromm.feature.inappweb.WebViewContainer

/**
 * Apply force dark on the webview
 */
private fun applyForceDark(webViewContainer: WebViewContainer, isDarkMode: Boolean) {
    val webView = webViewContainer.webView
    // If FORCE_DARK is unsupported, the settings stay untouched. Otherwise dark mode turns it on and
    // light mode off.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        if (isDarkMode) {
            WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
        } else {
            WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_OFF)
        }
    }
}
