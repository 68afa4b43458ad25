package com.mimeza.fromm.feature.inappweb.browser

/**
 * Effect carrying the url to open; equality compares the url.
 */
internal data class OpenInAppBrowser(val url: String) : BrowserEffect
